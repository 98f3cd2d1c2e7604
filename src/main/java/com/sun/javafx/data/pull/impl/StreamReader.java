package com.sun.javafx.data.pull.impl;

/**
 * Pulls a document's events one at a time. Event types are those of
 * javax.xml.stream.XMLStreamConstants; the other methods describe the current event.
 */
public interface StreamReader {
    /**
     * Moves to the next event and returns its type; END_DOCUMENT once the document has ended.
     */
    int next() throws StreamException;

    /**
     * The current element's name: its local name when namespace aware, otherwise as written.
     */
    String getName();

    /**
     * The characters of the current text or CDATA event.
     */
    String getText();

    /**
     * The number of attributes on the current start element, indexed from 0.
     */
    int getAttributeCount();

    /**
     * The name of the current element's attribute at index, named as getName names elements.
     */
    String getAttributeName(int index);

    /**
     * The value of the attribute at index, from 0 to getAttributeCount() - 1.
     */
    String getAttributeValue(int index);
}
