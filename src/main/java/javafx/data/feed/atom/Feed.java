package javafx.data.feed.atom;

import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.TypeInfo;
import com.sun.javafx.runtime.annotation.Protected;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.SequenceVariable;
import com.sun.javafx.runtime.sequence.Sequence;
import com.sun.javafx.runtime.sequence.Sequences;

/**
 * An Atom feed, with the categories read directly inside it.
 */
@Public
public class Feed extends Atom implements FXObject {
    /**
     * Feed adds one variable, categories, which takes number VCNT$ - 1.
     */
    public static int VCNT$ = -1;
    public static int VOFF$categories = 0;

    /**
     * The categories, in the order they were read.
     */
    @Public
    @SourceName("categories")
    public SequenceVariable<Category> loc$categories = SequenceVariable.make(TypeInfo.getTypeInfo());

    /**
     * Builds <feed> with each category's XML inside.
     */
    @Override
    @Protected
    public String toXML() {
        StringBuilder xml = new StringBuilder();
        Sequence<? extends Category> categories = loc$categories().getAsSequence();
        int size = Sequences.size(categories);
        for (int i = 0; i < size; i++) {
            xml.append(categories.get(i).toXML());
        }
        // Both tags go through map. With no categories the result is "<feed></feed>".
        return String.format("<%s>%s</%s>", map(Atom.get$FEED()), xml, map(Atom.get$FEED()));
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            VCNT$ = Atom.VCNT$() + 1;
            VOFF$categories = VCNT$ - 1;
        }
        return VCNT$;
    }

    public int count$() {
        return VCNT$();
    }

    @Public
    public SequenceVariable<Category> loc$categories() {
        return loc$categories;
    }

    /**
     * categories is a sequence made with the object and has no flag bit, so it has no default to
     * apply.
     */
    @Override
    public void applyDefaults$(int varNum$) {
        // -1 is categories. Every other number goes to Atom.
        if (varNum$ - VCNT$ != -1) {
            super.applyDefaults$(varNum$);
        }
    }

    @Override
    public Location loc$(int varNum$) {
        return varNum$ - VCNT$ == -1 ? loc$categories() : super.loc$(varNum$);
    }

    /**
     * initialize$ runs after the dummy constructor has built the object. The dummy constructor
     * alone leaves it to the caller.
     */
    public Feed() {
        this(false);
        initialize$();
    }

    public Feed(boolean dummy) {
        super(dummy);
    }
}
