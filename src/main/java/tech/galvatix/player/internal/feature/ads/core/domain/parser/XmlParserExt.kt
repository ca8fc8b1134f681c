/*
 * Extension helpers on XmlPullParser that read attributes with no namespace, assert the current
 * tag, read an element's text body and skip a whole element. The attribute readers return null
 * when the attribute is absent. getAttrInt also returns null for non-numeric values. readText and
 * skip expect the parser to be on a START_TAG.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.parser

import org.xmlpull.v1.XmlPullParser

internal object XmlParserExt {

    fun XmlPullParser.getAttrInt(attributeName: String): Int? {
        return getAttributeValue(null, attributeName)?.toIntOrNull()
    }

    fun XmlPullParser.getAttrBool(attributeName: String): Boolean? {
        return getAttributeValue(null, attributeName)?.toBoolean()
    }

    fun XmlPullParser.requireStartTag(tag: String) = require(XmlPullParser.START_TAG, null, tag)

    fun XmlPullParser.requireEndTag(tag: String) = require(XmlPullParser.END_TAG, null, tag)

    /**
     * Отпарсить текст вида:
     *
     * <Impression>
     *   CASUAL TEXT
     * </Impression>
     */
    fun XmlPullParser.readText(): String? {
        var result: String? = null
        try {
            // Returns null when the element has no text, because the next event is then END_TAG,
            // or when any parser exception is swallowed. On success, nextTag leaves the parser on
            // the following tag, normally the closing one such as </Impression>.
            if (next() == XmlPullParser.TEXT) {
                val trimmed = text?.trim() ?: ""
                nextTag()
                result = trimmed
            }
        } catch (_: Exception) {
        }
        return result
    }

    /** Пропустить от START_TAG XmlParser'a до соответсвующего END_TAG */
    fun XmlPullParser.skip() {
        // Counts nesting depth to find the matching end. For <a><b/></a> starting on <a>, the
        // depth goes 1, then 2 at <b>, 1 at </b> and 0 at </a>, so the parser stops on </a>.
        check(eventType == XmlPullParser.START_TAG) { "eventType != XmlPullParser.START_TAG" }

        var depth = 1
        while (depth != 0) {
            when (next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }

    fun XmlPullParser.getAttr(attributeName: String): String? = getAttributeValue(null, attributeName)
}
