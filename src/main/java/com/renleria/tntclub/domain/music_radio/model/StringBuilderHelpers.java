/*
 * Two static string-building helpers: one finishes a builder with a number and a character, the
 * other starts a builder from three parts.
 */
package com.renleria.tntclub.domain.music_radio.model;

import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker;

public final /* synthetic */ class StringBuilderHelpers {
    /**
     * Appends value, then c, and returns the whole text; a builder holding "next=" with 42 and '}'
     * gives "next=42}".
     */
    public static /* synthetic */ String appendLongAndFinish(StringBuilder builder, long value, char c) {
        builder.append(value);
        builder.append(c);
        return builder.toString();
    }

    public static /* synthetic */ StringBuilder newBuilderWith(String prefix, SimpleTypeMarker simpleTypeMarker, String suffix) {
        return new StringBuilder().append(prefix).append(simpleTypeMarker).append(suffix);
    }
}
