// Stand-in for the Crashlytics Answers / Fabric analytics service (not the library), written from the app's calls. It sends nothing.
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

/** A named event with string attributes. */
public class CustomEvent {
    private final String name;
    private final Map<String, String> attributes = new LinkedHashMap<>();

    public CustomEvent(String name) {
        this.name = name;
    }

    public CustomEvent putCustomAttribute(String key, String value) {
        attributes.put(key, value);
        return this;
    }

    public String getName() {
        return name;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }
}
