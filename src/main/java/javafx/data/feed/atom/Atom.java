package javafx.data.feed.atom;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Protected;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;

import javafx.data.pull.PullParser;

/**
 * Base of the Atom element objects, with the names of Atom's elements and attributes.
 */
@Public
public abstract class Atom extends FXBase implements FXObject {
    /**
     * Atom adds no instance variables, so its count is FXBase's.
     */
    public static int VCNT$ = -1;

    @Static
    @Def
    @Public
    @SourceName("FEED")
    public static String $FEED = "feed";

    @Static
    @Def
    @Public
    @SourceName("ENTRY")
    public static String $ENTRY = "entry";

    @Static
    @Def
    @Public
    @SourceName("CATEGORY")
    public static String $CATEGORY = "category";

    @Static
    @Def
    @Public
    @SourceName("TERM")
    public static String $TERM = "term";

    @Static
    @Def
    @Public
    @SourceName("SCHEME")
    public static String $SCHEME = "scheme";

    @Static
    @Def
    @Public
    @SourceName("LABEL")
    public static String $LABEL = "label";

    /**
     * The name an element or attribute is written with. Atom's names are written unprefixed, in
     * the feed's default namespace, so each name maps to itself.
     */
    @Protected
    public String map(String name) {
        // Entry and Feed write their tags through map, so an override here changes both the
        // opening and the closing tag.
        return name;
    }

    /**
     * Takes the <![CDATA[ and ]]> markers off text that still carries them, as when a CDATA
     * section reached the element as escaped text; any other text, null included, is returned
     * as it is.
     */
    @Protected
    public String stripCDATA(String text) {
        // Null is tested as empty text, so it misses the marker check and is returned as null.
        String trimmed = text != null ? text.trim() : "";
        if (trimmed.startsWith("<![CDATA[") && trimmed.endsWith("]]>")) {
            // 9 is the length of "<![CDATA[" and 3 the length of "]]>". So " <![CDATA[Hi]]> "
            // gives "Hi". Stripped text loses its outer spaces, while text returned as it is keeps
            // them.
            return trimmed.substring(9, trimmed.length() - 3);
        }
        return text;
    }

    /**
     * The element written back as XML.
     */
    @Protected
    public abstract String toXML();

    /**
     * Called with each pull event while inside this element. An element that holds only other
     * elements reads nothing itself: the feed task hands its children to it.
     */
    @Protected
    public void fromXML(PullParser parser) {
    }

    @Static
    @Def
    @Public
    public static String get$FEED() {
        return $FEED;
    }

    @Static
    @Def
    @Public
    public static String get$ENTRY() {
        return $ENTRY;
    }

    @Static
    @Def
    @Public
    public static String get$CATEGORY() {
        return $CATEGORY;
    }

    @Static
    @Def
    @Public
    public static String get$TERM() {
        return $TERM;
    }

    @Static
    @Def
    @Public
    public static String get$SCHEME() {
        return $SCHEME;
    }

    @Static
    @Def
    @Public
    public static String get$LABEL() {
        return $LABEL;
    }

    /**
     * Atom adds no variables, so this is FXBase's count, worked out once.
     */
    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$();
        }
        return VCNT$;
    }

    public int count$() {
        return VCNT$();
    }

    public Atom(boolean dummy) {
        super(dummy);
    }
}
