/*
 * Checks the pull parser's event callback and the XML input factory's property rules. The first
 * test turns each event into a string and asserts that the parser's current event is the one
 * passed to the callback. The second reads the first element name under different factory settings
 * and checks which property values and reads the factory refuses.
 */
package javafx.data.pull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.javafx.data.pull.impl.StreamReader;
import com.sun.javafx.data.pull.ukit.xml.XMLInputFactoryImp;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLStreamConstants;

import org.junit.Test;

public class PullParserTest {
    /**
     * A prefixed root bound to a namespace, an entry with an id attribute, then plain text
     * followed by a CDATA section that holds markup.
     */
    private static final String DOC = "<a:feed xmlns:a='urn:x'><entry id='1'>hi<![CDATA[<b>]]></entry></a:feed>";

    @Test
    public void pullsElementsTextAndCdataInOrder() throws Exception {
        List<String> seen = new ArrayList<String>();
        PullParser parser = new PullParser();
        parser.set$input(new ByteArrayInputStream(DOC.getBytes(StandardCharsets.UTF_8)));
        parser.set$onEvent(event -> {
            assertTrue(parser.get$event() == event);
            int type = event.get$type();
            // Any type other than these four becomes "other". None appears in the expected list,
            // so no other event kinds are expected for this document.
            seen.add(type == PullParser.get$START_ELEMENT() ? "start " + event.get$name() + " id=" + event.getAttributeValue("id")
                    : type == PullParser.get$END_ELEMENT() ? "end " + event.get$name()
                    : type == PullParser.get$TEXT() ? "text " + event.get$text()
                    : type == PullParser.get$CDATA() ? "cdata " + event.get$text() : "other");
            return null;
        });
        parser.parse();
        // By default the root is reported by its local name "feed", and the text and CDATA stay
        // separate events rather than being merged.
        assertEquals(List.of("start feed id=null", "start entry id=1", "text hi", "cdata <b>", "end entry", "end feed"), seen);
    }

    /**
     * A new reader is made on each call, so a property changed on the factory takes effect for the
     * next name read. The first next() must be START_ELEMENT.
     */
    private static String firstName(XMLInputFactoryImp factory) throws Exception {
        StreamReader reader = factory.createStreamReader(new StringReader(DOC));
        assertEquals(XMLStreamConstants.START_ELEMENT, reader.next());
        return reader.getName();
    }

    @Test
    public void factoryPropertiesBehaveAsDocumented() throws Exception {
        XMLInputFactoryImp factory = new XMLInputFactoryImp();
        assertEquals("feed", firstName(factory));
        factory.setProperty(XMLInputFactoryImp.IS_NAMESPACE_AWARE, Boolean.FALSE);
        assertEquals(Boolean.FALSE, factory.getProperty(XMLInputFactoryImp.IS_NAMESPACE_AWARE));
        // With namespace awareness off, the prefix stays part of the element name.
        assertEquals("a:feed", firstName(factory));

        // These Boolean values are accepted, but a String value for any of the three properties
        // throws IllegalArgumentException.
        factory.setProperty(XMLInputFactoryImp.IS_VALIDATING, Boolean.FALSE);
        factory.setProperty(XMLInputFactoryImp.SUPPORT_DTD, Boolean.TRUE);
        for (String fixed : new String[] {XMLInputFactoryImp.IS_VALIDATING, XMLInputFactoryImp.SUPPORT_DTD,
                XMLInputFactoryImp.IS_NAMESPACE_AWARE}) {
            try {
                factory.setProperty(fixed, "yes");
                fail(fixed + " took a string");
            } catch (IllegalArgumentException expected) {
            }
        }
        // Turning coalescing on is refused, and reading the resolver throws even though
        // isPropertySupported reports it as supported. An unknown name is reported as unsupported.
        try {
            factory.setProperty(XMLInputFactoryImp.IS_COALESCING, Boolean.TRUE);
            fail("coalescing turned on");
        } catch (IllegalArgumentException expected) {
        }
        try {
            factory.getProperty(XMLInputFactoryImp.RESOLVER);
            fail("resolver read");
        } catch (IllegalArgumentException expected) {
        }
        assertTrue(factory.isPropertySupported(XMLInputFactoryImp.RESOLVER));
        assertFalse(factory.isPropertySupported("unknown"));
        try {
            // A null encoding is rejected with NullPointerException.
            factory.createStreamReader(new ByteArrayInputStream(new byte[0]), null);
            fail("null encoding");
        } catch (NullPointerException expected) {
        }
    }
}
