package com.sun.javafx.data.pull.ukit.xml;

import com.sun.javafx.data.pull.impl.StreamException;
import com.sun.javafx.data.pull.impl.StreamReader;

import java.io.InputStream;
import java.io.Reader;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads a document through the JDK's javax.xml.stream reader. That reader is made at the first
 * next(), so that mIsNSAware, which the factory sets after construction, applies to it. CDATA
 * sections are reported as CDATA events, not as text.
 */
public class ParserStAX implements StreamReader {
    /**
     * A property of the JDK's own reader; a factory that does not know it makes setProperty throw
     * IllegalArgumentException.
     */
    private static final String REPORT_CDATA =
            "http://java.sun.com/xml/stream/properties/report-cdata-event";

    /**
     * Set it before the first next(): the reader is built with it then, while name() reads it on
     * every call.
     */
    boolean mIsNSAware = true;

    private final Reader reader;
    private final InputStream in;
    private final String encoding;
    private XMLStreamReader xsr;

    /**
     * Exactly one of reader and in is non-null, and next() picks the source by which.
     */
    public ParserStAX(Reader reader) {
        this.reader = reader;
        this.in = null;
        this.encoding = null;
    }

    /**
     * A null encoding is detected from the document itself.
     */
    public ParserStAX(InputStream in, String encoding) {
        this.reader = null;
        this.in = in;
        this.encoding = encoding;
    }

    public int next() throws StreamException {
        try {
            if (xsr == null) {
                XMLInputFactory factory = XMLInputFactory.newFactory();
                factory.setProperty(XMLInputFactory.IS_NAMESPACE_AWARE, mIsNSAware);
                factory.setProperty(REPORT_CDATA, Boolean.TRUE);
                xsr = reader != null ? factory.createXMLStreamReader(reader)
                        : encoding != null ? factory.createXMLStreamReader(in, encoding)
                        : factory.createXMLStreamReader(in);
            }
            // After the last event hasNext is false, so every further call returns END_DOCUMENT
            // instead of failing.
            return xsr.hasNext() ? xsr.next() : XMLStreamConstants.END_DOCUMENT;
        } catch (XMLStreamException ex) {
            throw new StreamException(ex);
        }
    }

    /**
     * Valid only once next() has been called.
     */
    public String getName() {
        return name(xsr.getPrefix(), xsr.getLocalName());
    }

    public String getText() {
        return xsr.getText();
    }

    public int getAttributeCount() {
        return xsr.getAttributeCount();
    }

    public String getAttributeName(int index) {
        return name(xsr.getAttributePrefix(index), xsr.getAttributeLocalName(index));
    }

    public String getAttributeValue(int index) {
        return xsr.getAttributeValue(index);
    }

    /**
     * Without namespace awareness the JDK reader keeps an element's prefix in its local name, but
     * splits an attribute's off; both are joined back to the name as written.
     */
    private String name(String prefix, String localName) {
        // Example: prefix "a" and local name "b" give "a:b" when not namespace aware, and "b" when
        // aware.
        return mIsNSAware || prefix == null || prefix.isEmpty() ? localName : prefix + ":" + localName;
    }
}
