/*
 * Holds one reported pull event as four variables. type is always set; an element start also sets
 * a name and attributes, an element end sets a name, and text or CDATA sets the characters.
 * PullParser makes a new Event for each reported event and sets only the fields its type uses, so
 * the others keep their defaults. Each setter records its variable in a flag bit, which
 * isInitialized$ reads and applyDefaults$ consults.
 */
package javafx.data.pull;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.IntVariable;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;

import java.util.Map;

/**
 * One event of a document read by a PullParser. Bits in VFLGS$0 run from type 0x1 to
 * attributes 0x8.
 */
@Public
public class Event extends FXBase implements FXObject {
    public static int VCNT$ = -1;
    public static int VOFF$type = 0;
    public static int VOFF$name = 1;
    public static int VOFF$text = 2;
    public static int VOFF$attributes = 3;
    int VFLGS$0 = 0;

    /**
     * The event's type, one of PullParser's START_ELEMENT, END_ELEMENT, TEXT and CDATA.
     */
    @Public
    @SourceName("type")
    public int $type = 0;

    /**
     * The element's name, for an element start or end.
     */
    @Public
    @SourceName("name")
    public String $name = "";

    /**
     * The characters, for text and CDATA.
     */
    @Public
    @SourceName("text")
    public String $text = "";

    /**
     * The element's attributes by name, for an element start.
     */
    @com.sun.javafx.runtime.annotation.Package
    @SourceName("attributes")
    public Map<String, String> $attributes = null;

    /**
     * The value of the element's attribute with this name, or null when it has none.
     */
    @Public
    public String getAttributeValue(String name) {
        // Gives null when the event has no attribute map, as for anything but an element start,
        // and also when the map has no entry for the name.
        return get$attributes() != null ? get$attributes().get(name) : null;
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            // Counted once and cached, with the four variables in the last four slots. For
            // example, with 5 slots in FXBase the count is 9, and type, name, text and attributes
            // get slots 5 to 8.
            VCNT$ = FXBase.VCNT$() + 4;
            VOFF$type = VCNT$ - 4;
            VOFF$name = VCNT$ - 3;
            VOFF$text = VCNT$ - 2;
            VOFF$attributes = VCNT$ - 1;
        }
        return VCNT$;
    }

    public int count$() {
        return VCNT$();
    }

    @Public
    public int get$type() {
        return $type;
    }

    @Public
    public int set$type(int varNewValue$) {
        $type = varNewValue$;
        VFLGS$0 |= 0x1;
        return $type;
    }

    @Public
    public IntVariable loc$type() {
        return IntVariable.make($type);
    }

    @Public
    public String get$name() {
        return $name;
    }

    @Public
    public String set$name(String varNewValue$) {
        $name = varNewValue$;
        VFLGS$0 |= 0x2;
        return $name;
    }

    @Public
    public ObjectVariable<String> loc$name() {
        return ObjectVariable.make($name);
    }

    @Public
    public String get$text() {
        return $text;
    }

    @Public
    public String set$text(String varNewValue$) {
        $text = varNewValue$;
        VFLGS$0 |= 0x4;
        return $text;
    }

    @Public
    public ObjectVariable<String> loc$text() {
        return ObjectVariable.make($text);
    }

    @com.sun.javafx.runtime.annotation.Package
    public Map<String, String> get$attributes() {
        return $attributes;
    }

    @com.sun.javafx.runtime.annotation.Package
    public Map<String, String> set$attributes(Map<String, String> varNewValue$) {
        $attributes = varNewValue$;
        VFLGS$0 |= 0x8;
        return $attributes;
    }

    @com.sun.javafx.runtime.annotation.Package
    public ObjectVariable<Map<String, String>> loc$attributes() {
        return ObjectVariable.make($attributes);
    }

    @Override
    public boolean isInitialized$(int varNum$) {
        // The local index runs from 0 for type to 3 for attributes, matching bits 0x1 to 0x8, and
        // slots below it go to FXBase. The & 0x1f keeps the shift within an int's 32 bits.
        int varLocalNum$ = varNum$ - (VCNT$ - 4);
        if (varLocalNum$ < 0) {
            return super.isInitialized$(varNum$);
        }
        return (VFLGS$0 & 1 << (varLocalNum$ & 0x1f)) != 0;
    }

    @Override
    public void applyDefaults$(int varNum$) {
        // Cases run from -4 for type to -1 for attributes. Each unset variable is set to its own
        // current value, which only marks its flag.
        switch (varNum$ - VCNT$) {
            case -4:
                if ((VFLGS$0 & 0x1) == 0) {
                    set$type($type);
                }
                return;
            case -3:
                if ((VFLGS$0 & 0x2) == 0) {
                    set$name($name);
                }
                return;
            case -2:
                if ((VFLGS$0 & 0x4) == 0) {
                    set$text($text);
                }
                return;
            case -1:
                if ((VFLGS$0 & 0x8) == 0) {
                    set$attributes($attributes);
                }
                return;
            default:
                super.applyDefaults$(varNum$);
                return;
        }
    }

    @Override
    public Location loc$(int varNum$) {
        // Uses the same offsets as applyDefaults$; any other slot is resolved by FXBase.
        switch (varNum$ - VCNT$) {
            case -4:
                return loc$type();
            case -3:
                return loc$name();
            case -2:
                return loc$text();
            case -1:
                return loc$attributes();
            default:
                return super.loc$(varNum$);
        }
    }

    /**
     * Runs initialize$ after the base constructor; the boolean constructor below does not call it.
     */
    public Event() {
        this(false);
        initialize$();
    }

    public Event(boolean dummy) {
        super(dummy);
    }
}
