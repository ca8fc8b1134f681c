/*
 * Pretty-prints JSON by walking parsed org.json objects and arrays recursively, writing every
 * token on its own line and indenting four spaces per nesting level. formatStr parses text into
 * the matching container and falls back to its input on any failure. format drives a fresh
 * JsonVisitor, whose builder collects the output.
 */
package ru.renritec.rutubeapi.network.utils;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Simple JSON formatter.
 */
public class JSONFormatter {

    /**
     * Formats a JSON object.
     *
     * @param object JSON object to format.
     * @return Formatted JSON object.
     * @throws JSONException If object building fails.
     */
    public static String format(Object object) throws JSONException {
        // A new visitor is made for each call because its builder only ever grows.
        final JsonVisitor visitor = new JsonVisitor(4, ' ');
        visitor.visit(object, 0);
        return visitor.toString();
    }

    /**
     * Formats a JSON string.
     *
     * @param s The JSON string.
     * @return Formatted JSON string.
     */
    public static String formatStr(String s) {
        // Text whose first non-blank character is "[" is parsed as an array, and any other text as
        // an object. Any exception, including a parse error or a null s, returns s unchanged.
        try {
            if (s.trim().startsWith("[")) {
                return format(new JSONArray(s));
            } else {
                return format(new JSONObject(s));
            }
        } catch (Exception e) {
            return s;
        }
    }

    private static class JsonVisitor {
        private final StringBuilder builder = new StringBuilder();
        private final int indentationSize;
        private final char indentationChar;

        /**
         * Creates a visitor.
         *
         * @param indentationSize   Number of characters to use for indentation.
         * @param indentationChar   The character to use for one step of indentation.
         */
        public JsonVisitor(int indentationSize, char indentationChar) {
            this.indentationSize = indentationSize;
            this.indentationChar = indentationChar;
        }

        /**
         * The prefix is indentationSize * level characters, so level 2 gives 8 spaces. Every line
         * ends with a newline, so the output ends with one too.
         */
        private void write(String text, int level) {
            for (int i = 0; i < (indentationSize * level); i++) {
                builder.append(indentationChar);
            }
            builder.append(text).append('\n');
        }

        private void visit(JSONObject object, int level) throws JSONException {

            if (object.length() == 0) {
                write("{}", level);
                return;
            }

            write("{", level);
            // Tracing {"a":1,"b":[2]} gives "{", then `    "a" : 1,`, then `    "b" :`, with the
            // array below it at the same level as "    [", "        2", "    ]", and finally "}".
            // A comma after a nested container goes on its own line. Keys come in the order
            // object.keys() yields them.
            for (Iterator i = object.keys(); i.hasNext(); ) {
                String name = (String) i.next();
                Object value = object.get(name);
                if ((value instanceof JSONObject) || (value instanceof JSONArray)) {
                    write("\"" + name + "\" :", level + 1);
                    visit(value, level + 1);
                    if (i.hasNext()) {
                        write(",", level + 1);
                    }
                } else if (value instanceof String) {
                    write("\"" + name + "\" : \"" + value + "\"" + (i.hasNext() ? "," : ""), level + 1);
                } else {
                    // Non-string values are joined as text, so JSONObject.NULL prints as null and
                    // booleans and numbers print bare.
                    write("\"" + name + "\" : " + value + "" + (i.hasNext() ? "," : ""), level + 1);
                }
            }
            write("}", level);
        }

        private void visit(JSONArray array, int level) throws JSONException {

            int length = array.length();

            if (length == 0) {
                write("[]", level);
                return;
            }

            write("[", level);
            for (int i = 0; i < length; i++) {
                Object child = array.get(i);
                visit(child, level + 1);
                // Every element except the last is followed by a comma on its own line.
                if (i != (length - 1)) {
                    write(",", level + 1);
                }
            }
            write("]", level);
        }

        /**
         * Dispatches on the runtime type, which also lets format take a bare value: 42 becomes the
         * single line "42".
         */
        private void visit(Object object, int level) throws JSONException {
            if (object instanceof JSONArray) {
                visit((JSONArray) object, level);
            } else if (object instanceof JSONObject) {
                visit((JSONObject) object, level);
            } else if (object instanceof String) {
                write("\"" + (String) object + "\"", level);
            } else {
                write(String.valueOf(object), level);
            }
        }

        @Override
        public String toString() {
            return builder.toString();
        }
    }
}
