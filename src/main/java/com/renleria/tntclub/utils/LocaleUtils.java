package com.renleria.tntclub.utils;

import java.util.Locale;

/** The Russian locale that dates and numbers are formatted in. */
public final class LocaleUtils {

    private static final Locale RUS = new Locale("ru", "RU");

    private LocaleUtils() {
    }

    public static Locale getRusLocale() {
        return RUS;
    }
}
