/*
 * Represents an Atom category element, with term, scheme and label attributes plus its text,
 * filled from pull-parser events and written back out as XML. fromXML is driven one event at a
 * time. The start event resets a private text buffer and reads the attributes, text and CDATA
 * events append to the buffer, and the end event moves the buffered text into text and drops the
 * buffer. The four string variables default to "" and can move from plain fields into
 * ObjectVariable locations. VCNT$(), isInitialized$, applyDefaults$ and loc$ map variable numbers
 * onto the five variables placed after Atom's.
 */
package javafx.data.feed.atom;

import com.sun.javafx.runtime.Checks;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Protected;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;

import javafx.data.pull.Event;
import javafx.data.pull.PullParser;

@Public public class Category extends Atom implements FXObject {
    /**
     * Total variable count including Atom's; it is -1 until VCNT$() first computes it.
     */
    public static int VCNT$ = -1;
    public static int VOFF$term = 0;
    public static int VOFF$scheme = 1;
    public static int VOFF$label = 2;
    public static int VOFF$text = 3;
    /**
     * Placeholder offsets that VCNT$() replaces with absolute variable numbers.
     */
    public static int VOFF$javafx$data$feed$atom$Category$textBuffer = 4;
    
    /**
     * Bits 0x1 term, 0x2 scheme, 0x4 label, 0x8 text and 0x10 textBuffer. A setter sets its bit,
     * and applyDefaults$ skips any variable whose bit is already set.
     */
    int flags = 0;

    @Override
    public int count$() {
        return VCNT$();
    }
    
    @SourceName(value="term")
    @Public
    public String $term = "";
    @SourceName(value="term") 
    @Public
    public ObjectVariable<String> loc$term = null;
    
    @Public
    public String get$term() {
        if (this.loc$term != null) {
            return this.loc$term.get();
        }
        else {
            return this.$term;
        }
    }
    
    @Public
    public String set$term(String term$new) {
        // Once a location exists, the write goes through it and the method returns the location's
        // result. In both branches bit 0x1 marks term as initialized, even for null.
        if (this.loc$term != null) {
            term$new = this.loc$term.set(term$new);
            flags |= 0x1;
            return term$new;
        }
        else {
            this.$term = term$new;
            flags |= 0x1;
        }
        
        return (this.$term);
    }
    
    @Public
    public ObjectVariable<String> loc$term() {
        if (this.loc$term != null) {
            return this.loc$term;
        }
        else {
            // makeWithDefault records "" as the value that setDefault restores in applyDefaults$.
            // The current field value is carried over only if bit 0x1 shows it was set.
            this.loc$term=((flags & 0x1) == 0) ? (ObjectVariable.makeWithDefault (""))  : (ObjectVariable.makeWithDefault ("", this.$term));
            this.$term = null;
            return this.loc$term;
        }
    }

    @SourceName(value="scheme")
    @Public
    public String $scheme = "";
    @SourceName(value="scheme") 
    @Public
    public ObjectVariable<String> loc$scheme = null;
    
    @Public
    public String get$scheme() {
        if (this.loc$scheme != null) {
            return this.loc$scheme.get();
        }
        else {
            return this.$scheme;
        }
    }
    
    @Public
    public String set$scheme(String scheme$new) {
        // Same pattern as set$term, keyed on bit 0x2.
        if (this.loc$scheme != null) {
            scheme$new = this.loc$scheme.set(scheme$new);
            flags |= 0x2;
            return scheme$new;
        }
        else {
            this.$scheme = scheme$new;
            flags |= 0x2;
        }
        
        return (this.$scheme);
    }
    
    @Public
    public ObjectVariable<String> loc$scheme() {
        if (this.loc$scheme != null) {
            return this.loc$scheme;
        }
        else {
            // Same move as loc$term: "" is the restorable default, and the field value is carried
            // only when bit 0x2 is set.
            this.loc$scheme=((flags & 0x2) == 0) ? (ObjectVariable.makeWithDefault (""))  : (ObjectVariable.makeWithDefault ("", this.$scheme));
            this.$scheme = null;
            return this.loc$scheme;
        }
    }

    @SourceName(value="label")
    @Public
    public String $label = "";
    @SourceName(value="label") 
    @Public
    public ObjectVariable<String> loc$label = null;
    
    @Public
    public String get$label() {
        if (this.loc$label != null) {
            return this.loc$label.get();
        }
        else {
            return this.$label;
        }
    }
    
    @Public
    public String set$label(String label$new) {
        // Same pattern as set$term, keyed on bit 0x4.
        if (this.loc$label != null) {
            label$new = this.loc$label.set(label$new);
            flags |= 0x4;
            return label$new;
        }
        else {
            this.$label = label$new;
            flags |= 0x4;
        }
        
        return (this.$label);
    }
    
    @Public
    public ObjectVariable<String> loc$label() {
        if (this.loc$label != null) {
            return this.loc$label;
        }
        else {
            // Same move as loc$term, keyed on bit 0x4.
            this.loc$label=((flags & 0x4) == 0) ? (ObjectVariable.makeWithDefault (""))  : (ObjectVariable.makeWithDefault ("", this.$label));
            this.$label = null;
            return this.loc$label;
        }
    }

    @SourceName(value="text")
    @Public
    public String $text = "";
    @SourceName(value="text") 
    @Public
    public ObjectVariable<String> loc$text = null;
    
    @Public
    public String get$text() {
        if (this.loc$text != null) {
            return this.loc$text.get();
        }
        else {
            return this.$text;
        }
    }
    
    @Public
    public String set$text(String text$new) {
        // Same pattern as set$term, keyed on bit 0x8. fromXML calls this at each end event.
        if (this.loc$text != null) {
            text$new = this.loc$text.set(text$new);
            flags |= 0x8;
            return text$new;
        }
        else {
            this.$text = text$new;
            flags |= 0x8;
        }
        
        return (this.$text);
    }
    
    @Public
    public ObjectVariable<String> loc$text() {
        if (this.loc$text != null) {
            return this.loc$text;
        }
        else {
            // Same move as loc$term, keyed on bit 0x8.
            this.loc$text=((flags & 0x8) == 0) ? (ObjectVariable.makeWithDefault (""))  : (ObjectVariable.makeWithDefault ("", this.$text));
            this.$text = null;
            return this.loc$text;
        }
    }

    @SourceName(value="textBuffer")
    @ScriptPrivate 
    public StringBuffer $javafx$data$feed$atom$Category$textBuffer = null;

    @ScriptPrivate
    public StringBuffer get$javafx$data$feed$atom$Category$textBuffer() {
        return this.$javafx$data$feed$atom$Category$textBuffer;
    }
    
    @ScriptPrivate
    public StringBuffer set$javafx$data$feed$atom$Category$textBuffer(StringBuffer textBuffer$new) {
        this.$javafx$data$feed$atom$Category$textBuffer = textBuffer$new;
        flags |= 0x10;
        return (this.$javafx$data$feed$atom$Category$textBuffer);
    }
    
    @ScriptPrivate
    public ObjectVariable<StringBuffer> loc$javafx$data$feed$atom$Category$textBuffer() {
        // Wraps the current buffer in a new variable but does not replace the field, so writes to
        // the returned variable do not reach fromXML.
        return ObjectVariable.make(this.$javafx$data$feed$atom$Category$textBuffer);
    }

    /**
     * Builds <name term='..' scheme='..' label='..'>text</name>, with each element and attribute
     * name passed through map. An attribute is left out only when its value is null. With term
     * "a", scheme null and label "", only term='a' and label='' appear. Values and text are
     * escaped.
     */
    @Override @Protected public String toXML() {
        // Checks.isNull alone decides whether an attribute appears, so the "" defaults still
        // produce attributes.
        String termXml = Checks.isNull(get$term()) ? "" : String.format(" %s='%s'", map(Atom.get$TERM()), escape(get$term()));
        String schemeXml = Checks.isNull(get$scheme()) ? "" : String.format(" %s='%s'", map(Atom.get$SCHEME()), escape(get$scheme()));
        String labelXml = Checks.isNull(get$label()) ? "" : String.format(" %s='%s'", map(Atom.get$LABEL()), escape(get$label()));
        // The same mapped name opens and closes the element. If text is null, escape returns null
        // and String.format prints it as "null".
        return String.format("<%s%s%s%s>%s</%s>", map(Atom.get$CATEGORY()), termXml, schemeXml, labelXml, escape(get$text()), map(Atom.get$CATEGORY()));
    }

    /**
     * The value with &, <, >, " and ' written as entities; null stays null.
     */
    private static String escape(String value) {
        // The ampersand is replaced first so the entities added afterwards are not escaped again:
        // "<" becomes "&lt;", not "&amp;lt;".
        return value == null ? null : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    @Override @Protected public void fromXML(final PullParser parser) {
        // With no parser or no event the type is 0, which matches a branch only if one of the
        // parser's event constants is 0.
        Event event = parser != null ? parser.get$event() : null;
        int type = event != null ? event.get$type() : 0;
        if (type == PullParser.get$START_ELEMENT()) {
            // Each start event begins a fresh buffer and overwrites all three attributes from this
            // event, discarding anything left from earlier use of the object.
            set$javafx$data$feed$atom$Category$textBuffer(new StringBuffer());
            set$term(event != null ? event.getAttributeValue(Atom.get$TERM()) : null);
            set$scheme(event != null ? event.getAttributeValue(Atom.get$SCHEME()) : null);
            set$label(event != null ? event.getAttributeValue(Atom.get$LABEL()) : null);
        }
        else if (type == PullParser.get$TEXT() || type == PullParser.get$CDATA()) {
            String characters = event != null ? event.get$text() : null;
            // Text arriving before the start event or after the end event finds no buffer and is
            // dropped.
            if (get$javafx$data$feed$atom$Category$textBuffer() != null) {
                // StringBuffer.append with a null String appends the four characters "null".
                get$javafx$data$feed$atom$Category$textBuffer().append(characters);
            }
        }
        else if (type == PullParser.get$END_ELEMENT()) {
            // The text and CDATA pieces are joined in arrival order and passed through stripCDATA
            // before being stored. With no buffer, null is passed instead.
            set$text(stripCDATA(get$javafx$data$feed$atom$Category$textBuffer() != null ? get$javafx$data$feed$atom$Category$textBuffer().toString() : null));
            // Clearing the buffer ends collection, so stray text events after the end are ignored.
            set$javafx$data$feed$atom$Category$textBuffer(null);
        }
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            // Places the five variables last. For example, if Atom has 6 variables, the count is
            // 11, term is 6 and textBuffer is 10.
            VCNT$ = Atom.VCNT$() + 5;
            VOFF$term = VCNT$ - 5;
            VOFF$scheme = VCNT$ - 4;
            VOFF$label = VCNT$ - 3;
            VOFF$text = VCNT$ - 2;
            VOFF$javafx$data$feed$atom$Category$textBuffer = VCNT$ - 1;
        }
        
        return VCNT$;
    }
    
    @Override public boolean isInitialized$(int varNum) {
        // With a count of 11, varNum 9 gives n = 3 and tests bit 0x8 (text), while varNum 5 gives
        // n = -1 and goes to Atom.
        final int n = varNum - (VCNT$ - 5);
        if (n < 0) return super.isInitialized$(varNum);
        final int m = n & 31;
        return (flags & (1 << m)) != 0;
    }
    
    @Override public void applyDefaults$(int varNum) {
        // Offsets against the total: -5 term, -4 scheme, -3 label, -2 text and -1 textBuffer;
        // other numbers belong to Atom.
        switch (varNum - VCNT$) {
            case -5: {
                if ((flags & 0x1) == 0) {
                    // If a location exists, it is reset to its "" default. Otherwise the field's
                    // current value is written back, which sets bit 0x1 without changing the
                    // value.
                    if (loc$term != null) {
                        loc$term.setDefault();
                    }
                    else {
                        set$term($term);
                    }
                }
                return;
            }
            case -4: {
                if ((flags & 0x2) == 0) {
                    if (loc$scheme != null) {
                        loc$scheme.setDefault();
                    }
                    else {
                        set$scheme($scheme);
                    }
                }
                return;
            }
            case -3: {
                if ((flags & 0x4) == 0) {
                    if (loc$label != null) {
                        loc$label.setDefault();
                    }
                    else {
                        set$label($label);
                    }
                }
                return;
            }
            case -2: {
                if ((flags & 0x8) == 0) {
                    if (loc$text != null) {
                        loc$text.setDefault();
                    }
                    else {
                        set$text($text);
                    }
                }
                return;
            }
            case -1: {
                if ((flags & 0x10) == 0) {
                    // Writes the buffer's own value back onto itself, normally null, only to set
                    // bit 0x10.
                    set$javafx$data$feed$atom$Category$textBuffer($javafx$data$feed$atom$Category$textBuffer);
                }
                return;
            }
            
            default: {
                super.applyDefaults$(varNum);
                return;
            }
        }
    }
    
    @Override public Location loc$(int varNum) {
        // Returns the location for a variable number. For the four strings this moves the value
        // into an ObjectVariable for good.
        switch (varNum - VCNT$) {
            case -5: {
                return this.loc$term();
            }
            case -4: {
                return this.loc$scheme();
            }
            case -3: {
                return this.loc$label();
            }
            case -2: {
                return this.loc$text();
            }
            case -1: {
                return this.loc$javafx$data$feed$atom$Category$textBuffer();
            }
            
            default: {
                return super.loc$(varNum);
            }
        }
    }
    
    @Override public void initialize$() {
        // Triggers are installed first, then defaults for variables whose bits are clear, then
        // completion.
        this.addTriggers$();
        this.applyDefaults$();
        this.complete$();
    }
    public Category() {
        // Defers to the non-initializing constructor and then runs initialize$ once.
        this(false);
        initialize$();
    }
    
    
    public Category(boolean dummy) {
        // Skips initialize$, so values can be set first and keep their flag bits through
        // applyDefaults$.
        super(dummy);
    }
}
