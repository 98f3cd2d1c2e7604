/*
 * Streams an Atom document through a PullParser and hands each finished entry and feed to
 * callbacks the script supplies. parse keeps a stack with one factory-made object per open element
 * and sends each event to the top object's fromXML. On each end tag it attaches a category to the
 * entry or feed around it, or fires onEntry or onFeed. The three variables sit after FeedTask's in
 * the runtime's variable numbering, and flags holds one initialized bit per variable. onFeed and
 * onEntry can move from plain fields into ObjectVariable locations, and from then on every read
 * and write goes through the location.
 */
package javafx.data.feed.atom;

import com.sun.javafx.data.pull.impl.StreamException;
import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Protected;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicInitable;
import com.sun.javafx.runtime.annotation.ScriptPrivate;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;

import java.io.InputStream;
import java.util.LinkedList;

import javafx.data.feed.FeedTask;
import javafx.data.pull.Event;
import javafx.data.pull.PullParser;

@Public public class AtomTask extends FeedTask implements FXObject {
    /**
     * Total variable count including FeedTask's; it is -1 until VCNT$() first computes it.
     */
    public static int VCNT$ = -1;
    /**
     * Placeholder offsets; VCNT$() replaces them with the absolute numbers of the three variables.
     */
    public static int VOFF$onFeed = 0;
    public static int VOFF$onEntry = 1;
    public static int VOFF$factory = 2;
    
    /**
     * Bit 0x1 is onFeed, 0x2 onEntry and 0x4 factory. Each setter sets its bit, and applyDefaults$
     * only fills variables whose bit is still clear.
     */
    int flags = 0;

    @Override
    public int count$() {
        return VCNT$();
    }
    
    @SourceName(value="onFeed")
    @Public
    public Function1<Void, ? super Feed> $onFeed = null;
    @SourceName(value="onFeed") 
    @Public
    public ObjectVariable<Function1<Void, ? super Feed>> loc$onFeed = null;
    
    @Public
    public Function1<Void, ? super Feed> get$onFeed() {
        if (this.loc$onFeed != null) {
            return this.loc$onFeed.get();
        }
        else {
            return this.$onFeed;
        }
    }
    
    @Public
    public Function1<Void, ? super Feed> set$onFeed(Function1<Void, ? super Feed> onFeed$new) {
        if (this.loc$onFeed != null) {
            onFeed$new = this.loc$onFeed.set(onFeed$new);
            flags |= 0x1;
            return onFeed$new;
        }
        else {
            this.$onFeed = onFeed$new;
            flags |= 0x1;
        }
        
        return (this.$onFeed);
    }
    
    @Public
    public ObjectVariable<Function1<Void, ? super Feed>> loc$onFeed() {
        if (this.loc$onFeed != null) {
            return this.loc$onFeed;
        }
        else {
            // On the first call the field becomes a location. An initialized value is carried
            // over, and an unset one yields an empty variable. $onFeed is then nulled because get
            // and set consult only the location from here on.
            this.loc$onFeed=((flags & 0x1) == 0) ? (ObjectVariable.make ()) : (ObjectVariable.make(this.$onFeed));
            this.$onFeed = null;
            return this.loc$onFeed;
        }
    }

    @SourceName(value="onEntry")
    @Public
    public Function1<Void, ? super Entry> $onEntry = null;
    @SourceName(value="onEntry") 
    @Public
    public ObjectVariable<Function1<Void, ? super Entry>> loc$onEntry = null;
    
    @Public
    public Function1<Void, ? super Entry> get$onEntry() {
        if (this.loc$onEntry != null) {
            return this.loc$onEntry.get();
        }
        else {
            return this.$onEntry;
        }
    }
    
    @Public
    public Function1<Void, ? super Entry> set$onEntry(Function1<Void, ? super Entry> onEntry$new) {
        if (this.loc$onEntry != null) {
            onEntry$new = this.loc$onEntry.set(onEntry$new);
            flags |= 0x2;
            return onEntry$new;
        }
        else {
            this.$onEntry = onEntry$new;
            flags |= 0x2;
        }
        
        return (this.$onEntry);
    }
    
    @Public
    public ObjectVariable<Function1<Void, ? super Entry>> loc$onEntry() {
        if (this.loc$onEntry != null) {
            return this.loc$onEntry;
        }
        else {
            // Same field-to-location move as loc$onFeed, keyed on bit 0x2.
            this.loc$onEntry=((flags & 0x2) == 0) ? (ObjectVariable.make ()) : (ObjectVariable.make(this.$onEntry));
            this.$onEntry = null;
            return this.loc$onEntry;
        }
    }

    @SourceName(value="factory")
    @ScriptPrivate 
    @PublicInitable 
    public Factory $factory = null;

    @ScriptPrivate @PublicInitable
    public Factory get$factory() {
        return this.$factory;
    }
    
    @ScriptPrivate @PublicInitable
    public Factory set$factory(Factory factory$new) {
        this.$factory = factory$new;
        flags |= 0x4;
        return (this.$factory);
    }
    
    @ScriptPrivate @PublicInitable
    public ObjectVariable<Factory> loc$factory() {
        // Wraps the current factory in a variable but leaves $factory in place, and get$factory
        // keeps reading the field, so writes to the returned variable are not seen by parse.
        return ObjectVariable.make(this.$factory);
    }

    /**
     * Reads the feed with a PullParser. Each element start opens the object the factory makes for
     * it (none for an element that is not read), and each event goes to the innermost open
     * element's fromXML. As an element ends, a category joins the feed or entry around it, an
     * entry is handed to onEntry and the feed to onFeed.
     */
    @Override @Protected public void parse(InputStream input) throws StreamException {
        // Open elements with the innermost at the head. If create returns null, that null is still
        // pushed, so each end tag pops the entry its own start tag pushed.
        final LinkedList<Atom> open = new LinkedList<Atom>();
        final PullParser parser = new PullParser();
        parser.set$input(input);
        parser.set$onEvent((Event event) -> {
            if (event.get$type() == PullParser.get$START_ELEMENT()) {
                // Pushing comes before fromXML so that a new object receives its own start event.
                open.push(get$factory().create(event.get$name()));
            }
            Atom element = open.peek();
            if (element != null) {
                // Only the innermost object sees an event. Enclosing objects get nothing from
                // their children, and events under a null entry are dropped.
                element.fromXML(parser);
            }
            if (event.get$type() == PullParser.get$END_ELEMENT()) {
                // Popping comes after fromXML, so the element handles its own end event, for
                // example a Category setting its text, before it is attached or passed on.
                open.pop();
                Atom parent = open.peek();
                // A category whose parent is neither an Entry nor a Feed is dropped, as is any
                // other element type. Each entry goes to onEntry as soon as it closes, before the
                // feed's end tag arrives.
                if (element instanceof Category && parent instanceof Entry) {
                    ((Entry) parent).loc$categories().insert((Category) element);
                } else if (element instanceof Category && parent instanceof Feed) {
                    ((Feed) parent).loc$categories().insert((Category) element);
                } else if (element instanceof Entry && get$onEntry() != null) {
                    get$onEntry().invoke((Entry) element);
                } else if (element instanceof Feed && get$onFeed() != null) {
                    get$onFeed().invoke((Feed) element);
                }
            }
            return null;
        });
        // Runs the whole document; all of the work happens inside the handler above.
        parser.parse();
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            // Places the three variables last. For example, if FeedTask has 5 variables, the count
            // is 8 and onFeed, onEntry and factory are numbered 5, 6 and 7.
            VCNT$ = FeedTask.VCNT$() + 3;
            VOFF$onFeed = VCNT$ - 3;
            VOFF$onEntry = VCNT$ - 2;
            VOFF$factory = VCNT$ - 1;
        }
        
        return VCNT$;
    }
    
    @Override public boolean isInitialized$(int varNum) {
        // Reads the static VCNT$ field that VCNT$() fills in. With a count of 8, varNum 6 gives n
        // = 1 and tests bit 0x2 (onEntry), while varNum 4 goes to FeedTask.
        final int n = varNum - (VCNT$ - 3);
        if (n < 0) return super.isInitialized$(varNum);
        final int m = n & 31;
        return (flags & (1 << m)) != 0;
    }
    
    @Override public void applyDefaults$(int varNum) {
        // Offsets against the total: -3 is onFeed, -2 is onEntry and -1 is factory; any other
        // number belongs to FeedTask.
        switch (varNum - VCNT$) {
            case -3: {
                if ((flags & 0x1) == 0) {
                    set$onFeed(null);
                }
                return;
            }
            case -2: {
                if ((flags & 0x2) == 0) {
                    set$onEntry(null);
                }
                return;
            }
            case -1: {
                if ((flags & 0x4) == 0) {
                    // Only factory gets a non-null default, a fresh Factory. A factory set before
                    // initialization keeps its bit and is not replaced.
                    set$factory(new Factory());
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
        switch (varNum - VCNT$) {
            case -3: {
                return this.loc$onFeed();
            }
            case -2: {
                return this.loc$onEntry();
            }
            case -1: {
                return this.loc$factory();
            }
            
            default: {
                return super.loc$(varNum);
            }
        }
    }
    
    @Override public void initialize$() {
        // Triggers are installed first, then defaults are applied to the variables still unset,
        // then the object is completed.
        this.addTriggers$();
        this.applyDefaults$();
        this.complete$();
    }
    public AtomTask() {
        // Defers to the non-initializing constructor and then runs initialize$ exactly once.
        this(false);
        initialize$();
    }
    
    
    public AtomTask(boolean dummy) {
        // Skips initialize$, so a caller can set variables first; their flag bits then protect
        // them from the defaults.
        super(dummy);
    }
}
