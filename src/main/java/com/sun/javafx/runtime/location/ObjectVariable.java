package com.sun.javafx.runtime.location;

/**
 * Holds one value and the default that setDefault restores.
 */
public class ObjectVariable<T> implements Location {
    /**
     * Final, so setDefault always returns to the value given when the variable was made.
     */
    private final T defaultValue;
    private T value;

    /**
     * Only the factories call this, and they choose both fields.
     */
    private ObjectVariable(T defaultValue, T value) {
        this.defaultValue = defaultValue;
        this.value = value;
    }

    /**
     * Starts at null, with null as its default.
     */
    public static <T> ObjectVariable<T> make() {
        return new ObjectVariable<T>(null, null);
    }

    /**
     * Starts at value, with null as its default.
     */
    public static <T> ObjectVariable<T> make(T value) {
        return new ObjectVariable<T>(null, value);
    }

    /**
     * Starts at its default.
     */
    public static <T> ObjectVariable<T> makeWithDefault(T defaultValue) {
        return new ObjectVariable<T>(defaultValue, defaultValue);
    }

    /**
     * Starts at value; setDefault later restores defaultValue.
     */
    public static <T> ObjectVariable<T> makeWithDefault(T defaultValue, T value) {
        return new ObjectVariable<T>(defaultValue, value);
    }

    public T get() {
        return value;
    }

    public T set(T value) {
        // Returns the value just stored.
        return this.value = value;
    }

    public void setDefault() {
        value = defaultValue;
    }

    /**
     * Nothing is bound to a variable, so its value is already final when it is made.
     */
    public void initialize() {
    }
}
