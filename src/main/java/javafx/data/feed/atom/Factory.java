package javafx.data.feed.atom;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;

/**
 * Makes the Atom element objects that an AtomTask fills while it reads a feed.
 */
@Public
public class Factory extends FXBase implements FXObject {
    /**
     * Factory adds no variables, so its count is FXBase's.
     */
    public static int VCNT$ = -1;

    /**
     * A new element object for an element name: a Feed, an Entry or a Category. Any other name
     * gives null, as its element holds nothing that is read.
     */
    @Public
    public Atom create(String name) {
        // The constant is the receiver of equals, so a null name matches nothing and gives null
        // instead of throwing.
        if (Atom.get$FEED().equals(name)) {
            return new Feed();
        }
        if (Atom.get$ENTRY().equals(name)) {
            return new Entry();
        }
        if (Atom.get$CATEGORY().equals(name)) {
            return new Category();
        }
        // Names other than feed, entry and category, such as term or label, get no object.
        return null;
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = FXBase.VCNT$();
        }
        return VCNT$;
    }

    public int count$() {
        return VCNT$();
    }

    public Factory() {
        this(false);
        initialize$();
    }

    public Factory(boolean dummy) {
        super(dummy);
    }
}
