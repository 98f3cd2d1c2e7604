/*
 * Keeps one HTTP header as a name and a value, and toString writes it in the form it takes in a
 * request. Each setter marks its variable's flag bit, which isInitialized$ and applyDefaults$
 * read, and the slot methods place both variables after those of FXBase.
 */
package javafx.io.http;

import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;

/**
 * One HTTP header, a name and its value. Bits in VFLGS$0: name 0x1, value 0x2.
 */
@Public
public class HttpHeader extends FXBase implements FXObject {
    public static int VCNT$ = -1;
    public static int VOFF$name = 0;
    public static int VOFF$value = 1;
    int VFLGS$0 = 0;

    /**
     * The header's name.
     */
    @Public
    @SourceName("name")
    public String $name = "";

    /**
     * The header's value.
     */
    @Public
    @SourceName("value")
    public String $value = "";

    /**
     * The header as it stands in a request, "name: value".
     */
    @Override
    @Public
    public String toString() {
        // For name Accept and value text/xml this gives "Accept: text/xml"; with both defaults
        // left empty it gives ": ".
        return get$name() + ": " + get$value();
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            // Counted once and cached, with name and value in the last two slots. For example,
            // with 5 slots in FXBase they get slots 5 and 6.
            VCNT$ = FXBase.VCNT$() + 2;
            VOFF$name = VCNT$ - 2;
            VOFF$value = VCNT$ - 1;
        }
        return VCNT$;
    }

    public int count$() {
        return VCNT$();
    }

    @Public
    public String get$name() {
        return $name;
    }

    @Public
    public String set$name(String varNewValue$) {
        $name = varNewValue$;
        VFLGS$0 |= 1;
        return $name;
    }

    @Public
    public ObjectVariable<String> loc$name() {
        return ObjectVariable.make($name);
    }

    @Public
    public String get$value() {
        return $value;
    }

    @Public
    public String set$value(String varNewValue$) {
        $value = varNewValue$;
        VFLGS$0 |= 2;
        return $value;
    }

    @Public
    public ObjectVariable<String> loc$value() {
        return ObjectVariable.make($value);
    }

    @Override
    public boolean isInitialized$(int varNum$) {
        // Local index 0 is name, tested against bit 1, and index 1 is value, tested against bit 2;
        // lower slots go to FXBase.
        int varLocalNum$ = varNum$ - (VCNT$ - 2);
        if (varLocalNum$ < 0) {
            return super.isInitialized$(varNum$);
        }
        return (VFLGS$0 & 1 << (varLocalNum$ & 0x1f)) != 0;
    }

    @Override
    public void applyDefaults$(int varNum$) {
        switch (varNum$ - VCNT$) {
            case -2:
                // Setting an unset variable to its own value only marks its flag, so a later call
                // does not apply the default again.
                if ((VFLGS$0 & 1) == 0) {
                    set$name($name);
                }
                return;
            case -1:
                if ((VFLGS$0 & 2) == 0) {
                    set$value($value);
                }
                return;
            default:
                super.applyDefaults$(varNum$);
                return;
        }
    }

    @Override
    public Location loc$(int varNum$) {
        switch (varNum$ - VCNT$) {
            case -2:
                return loc$name();
            case -1:
                return loc$value();
            default:
                return super.loc$(varNum$);
        }
    }

    public HttpHeader(boolean dummy) {
        super(dummy);
    }
}
