/*
 * Compares two references so that two nulls count as equal and a null never equals a non-null.
 */
package com.renleria.tntclub.utils;

/** Null-safe equality. */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    public static boolean equals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
