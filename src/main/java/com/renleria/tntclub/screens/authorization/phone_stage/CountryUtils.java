/*
 * Holds a fixed, read-only list of twelve countries in one static field and returns that same list
 * on each call. Each Country is an immutable triple of display name, dial code and flag drawable
 * name, and CountryCodePopup resolves the flag drawable from that name.
 */
package com.renleria.tntclub.screens.authorization.phone_stage;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The countries the phone step knows: name, dial code (with its "+") and the name of its flag
 * drawable. Russia comes before Kazakhstan, so "+7" finds Russia first.
 */
public final class CountryUtils {

    /**
     * The list is wrapped as unmodifiable, so callers such as CountryCodePopup can read and index
     * it, but any add or set throws UnsupportedOperationException.
     */
    private static final List<Country> COUNTRIES = Collections.unmodifiableList(Arrays.asList(
            new Country("Russia", "+7", "flag_ru"),
            new Country("Kazakhstan", "+7", "flag_kz"),
            new Country("Ukraine", "+380", "flag_ua"),
            new Country("Belarus", "+375", "flag_by"),
            new Country("Moldova", "+373", "flag_md"),
            new Country("Armenia", "+374", "flag_am"),
            new Country("Azerbaijan", "+994", "flag_az"),
            new Country("Georgia", "+995", "flag_ge"),
            new Country("Kyrgyzstan", "+996", "flag_kg"),
            new Country("Tajikistan", "+992", "flag_tj"),
            new Country("Turkmenistan", "+993", "flag_tm"),
            new Country("Uzbekistan", "+998", "flag_uz")));

    private CountryUtils() {
    }

    public static List<Country> getCountryArrayList() {
        return COUNTRIES;
    }

    /**
     * Country doesn't override equals, so indexOf on the list matches only these exact instances.
     */
    public static final class Country {
        private final String name;
        private final String code;
        private final String icon;

        Country(String name, String code, String icon) {
            this.name = name;
            this.code = code;
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public String getIcon() {
            return icon;
        }
    }
}
