/*
 * Reads an XML stream from input in one call to parse. Each element start, element end, text or
 * CDATA becomes a new Event, which is stored as the parser's event and then handed to onEvent. The
 * callback therefore sees events in document order, and after parse returns, event holds the last
 * one reported. The four type constants take their values from the StAX XMLStreamConstants, so an
 * Event's type compares directly with what the reader returns.
 */
package javafx.data.pull;

import com.sun.javafx.data.pull.impl.StreamException;
import com.sun.javafx.data.pull.impl.StreamReader;
import com.sun.javafx.data.pull.ukit.xml.XMLInputFactoryImp;
import com.sun.javafx.functions.Function1;
import com.sun.javafx.runtime.FXBase;
import com.sun.javafx.runtime.FXObject;
import com.sun.javafx.runtime.annotation.Def;
import com.sun.javafx.runtime.annotation.Public;
import com.sun.javafx.runtime.annotation.PublicReadable;
import com.sun.javafx.runtime.annotation.SourceName;
import com.sun.javafx.runtime.annotation.Static;
import com.sun.javafx.runtime.location.Location;
import com.sun.javafx.runtime.location.ObjectVariable;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.stream.XMLStreamConstants;

/**
 * Reads an XML document and reports its elements and text as events. Bits in VFLGS$0:
 * input 0x1, event 0x2, onEvent 0x4.
 */
@Public
public class PullParser extends FXBase implements FXObject {
    public static int VCNT$ = -1;
    public static int VOFF$input = 0;
    public static int VOFF$event = 1;
    public static int VOFF$onEvent = 2;
    int VFLGS$0 = 0;

    /**
     * The document to read.
     */
    @Public
    @SourceName("input")
    public InputStream $input = null;

    /**
     * The event being reported; onEvent gets the same one.
     */
    @PublicReadable
    @SourceName("event")
    public Event $event = null;

    /**
     * The callback invoked with each event, in document order.
     */
    @Public
    @SourceName("onEvent")
    public Function1<Void, ? super Event> $onEvent = null;

    /**
     * An element starts.
     */
    @Static
    @Def
    @Public
    @SourceName("START_ELEMENT")
    public static int $START_ELEMENT = XMLStreamConstants.START_ELEMENT;

    /**
     * An element ends.
     */
    @Static
    @Def
    @Public
    @SourceName("END_ELEMENT")
    public static int $END_ELEMENT = XMLStreamConstants.END_ELEMENT;

    /**
     * Characters of text.
     */
    @Static
    @Def
    @Public
    @SourceName("TEXT")
    public static int $TEXT = XMLStreamConstants.CHARACTERS;

    /**
     * The characters of a CDATA section.
     */
    @Static
    @Def
    @Public
    @SourceName("CDATA")
    public static int $CDATA = XMLStreamConstants.CDATA;

    /**
     * Reads the whole input. Each element start, element end, text and CDATA becomes the event
     * and is handed to onEvent; anything else in the document is passed over. A malformed
     * document stops the reading with a StreamException.
     */
    @Public
    public void parse() throws StreamException {
        // The reader is made from input as it stands when parse is called, so input has to be set
        // beforehand.
        StreamReader reader = new XMLInputFactoryImp().createStreamReader(get$input());
        // Loops until the reader reports the end of the document; a StreamException from the
        // reader ends the loop and leaves parse.
        for (int type; (type = reader.next()) != XMLStreamConstants.END_DOCUMENT; ) {
            // Whitespace that the reader reports as SPACE is folded into TEXT, so callers see it
            // like any other characters.
            if (type == XMLStreamConstants.SPACE) {
                type = get$TEXT();
            }
            // Each event is a new object, so a callback that keeps one is not affected by later
            // events.
            Event event = new Event();
            event.set$type(type);
            if (type == get$START_ELEMENT()) {
                // A LinkedHashMap keeps attributes in document order, and an element with no
                // attributes gets an empty map rather than null.
                Map<String, String> attributes = new LinkedHashMap<String, String>();
                for (int i = 0; i < reader.getAttributeCount(); i++) {
                    attributes.put(reader.getAttributeName(i), reader.getAttributeValue(i));
                }
                event.set$attributes(attributes);
                event.set$name(reader.getName());
            } else if (type == get$END_ELEMENT()) {
                event.set$name(reader.getName());
            } else if (type == get$TEXT() || type == get$CDATA()) {
                event.set$text(reader.getText());
            } else {
                // Any other type is dropped, so neither event nor onEvent sees it.
                continue;
            }
            // event is updated before the callback runs, so onEvent gets the same object that
            // event holds. With no callback, events are still recorded, each one replacing the
            // last.
            set$event(event);
            if (get$onEvent() != null) {
                get$onEvent().invoke(event);
            }
        }
    }

    @Static
    @Def
    @Public
    public static int get$START_ELEMENT() {
        return $START_ELEMENT;
    }

    @Static
    @Def
    @Public
    public static int get$END_ELEMENT() {
        return $END_ELEMENT;
    }

    @Static
    @Def
    @Public
    public static int get$TEXT() {
        return $TEXT;
    }

    @Static
    @Def
    @Public
    public static int get$CDATA() {
        return $CDATA;
    }

    public static int VCNT$() {
        if (VCNT$ == -1) {
            // Counted once and cached. For example, with 5 slots in FXBase the count is 8, and
            // input, event and onEvent get slots 5, 6 and 7.
            VCNT$ = FXBase.VCNT$() + 3;
            VOFF$input = VCNT$ - 3;
            VOFF$event = VCNT$ - 2;
            VOFF$onEvent = VCNT$ - 1;
        }
        return VCNT$;
    }

    public int count$() {
        return VCNT$();
    }

    @Public
    public InputStream get$input() {
        return $input;
    }

    @Public
    public InputStream set$input(InputStream varNewValue$) {
        $input = varNewValue$;
        VFLGS$0 |= 0x1;
        return $input;
    }

    @Public
    public ObjectVariable<InputStream> loc$input() {
        return ObjectVariable.make($input);
    }

    @PublicReadable
    public Event get$event() {
        return $event;
    }

    @PublicReadable
    public Event set$event(Event varNewValue$) {
        $event = varNewValue$;
        VFLGS$0 |= 0x2;
        return $event;
    }

    @PublicReadable
    public ObjectVariable<Event> loc$event() {
        return ObjectVariable.make($event);
    }

    @Public
    public Function1<Void, ? super Event> get$onEvent() {
        return $onEvent;
    }

    @Public
    public Function1<Void, ? super Event> set$onEvent(Function1<Void, ? super Event> varNewValue$) {
        $onEvent = varNewValue$;
        VFLGS$0 |= 0x4;
        return $onEvent;
    }

    @Public
    public ObjectVariable<Function1<Void, ? super Event>> loc$onEvent() {
        return ObjectVariable.make($onEvent);
    }

    @Override
    public boolean isInitialized$(int varNum$) {
        // Local indexes 0 to 2 map to bits 0x1, 0x2 and 0x4, and slots below them belong to
        // FXBase.
        int varLocalNum$ = varNum$ - (VCNT$ - 3);
        if (varLocalNum$ < 0) {
            return super.isInitialized$(varNum$);
        }
        return (VFLGS$0 & 1 << (varLocalNum$ & 0x1f)) != 0;
    }

    @Override
    public void applyDefaults$(int varNum$) {
        switch (varNum$ - VCNT$) {
            case -3:
                // An unset variable is set to its own value, which only marks its flag, so the
                // default is applied once.
                if ((VFLGS$0 & 0x1) == 0) {
                    set$input($input);
                }
                return;
            case -2:
                if ((VFLGS$0 & 0x2) == 0) {
                    set$event($event);
                }
                return;
            case -1:
                if ((VFLGS$0 & 0x4) == 0) {
                    set$onEvent($onEvent);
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
            case -3:
                return loc$input();
            case -2:
                return loc$event();
            case -1:
                return loc$onEvent();
            default:
                return super.loc$(varNum$);
        }
    }

    /**
     * Runs initialize$ after the base constructor; the boolean constructor does not.
     */
    public PullParser() {
        this(false);
        initialize$();
    }

    public PullParser(boolean dummy) {
        super(dummy);
    }
}
