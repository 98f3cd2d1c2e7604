package com.sun.javafx.runtime.annotation;

/**
 * The name a member has in its script, where the generated Java name differs.
 */
public @interface SourceName {
    /**
     * The script name, such as "started" for the field $started.
     */
    String value();
}
