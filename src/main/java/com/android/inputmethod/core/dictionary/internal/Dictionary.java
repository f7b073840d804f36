/*
 * Holds dictionary-name constants; the private constructor keeps the class from being
 * instantiated.
 */
package com.android.inputmethod.core.dictionary.internal;

/**
 * Dictionary names for suggestion entries.
 */
public final class Dictionary {
    public static final String DICTIONARY_APPLICATION_DEFINED = "application_defined";

    private Dictionary() {
    }
}
