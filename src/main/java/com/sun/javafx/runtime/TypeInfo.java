package com.sun.javafx.runtime;

import com.sun.javafx.runtime.sequence.Sequence;

import java.util.Collections;

/**
 * The element type of a sequence, with that type's empty sequence.
 */
public class TypeInfo<T> {
    private static final TypeInfo<Object> OBJECT = new TypeInfo<Object>();

    public static final TypeInfo<String> String = new TypeInfo<String>();

    /**
     * Raw, so that it converts to a sequence of any element type.
     */
    @SuppressWarnings("rawtypes")
    public final Sequence emptySequence = new Sequence<T>(Collections.<T>emptyList());

    /**
     * Every type shares one description: a sequence's elements are checked by the Java compiler.
     */
    @SuppressWarnings("unchecked")
    public static <T> TypeInfo<T> getTypeInfo() {
        // The cast cannot fail at run time: TypeInfo keeps no per-type data, so one instance
        // serves every T.
        return (TypeInfo<T>) OBJECT;
    }
}
