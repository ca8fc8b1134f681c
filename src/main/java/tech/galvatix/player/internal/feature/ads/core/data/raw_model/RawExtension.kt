package tech.galvatix.player.internal.feature.ads.core.data.raw_model

/**
 * Represents the VAST **`<Extension>`** element.
 *
 * @param type holds an `@type` attribute
 * @param data holds a content of the element
 */
internal data class RawExtension(val type: String?, val data: String?) {

    internal companion object {
        const val EXTENSION_TAG = "Extension"
        /**
         * Read into the type property; data holds the element content instead.
         */
        const val EXTENSION_TYPE_ATTR = "type"
    }
}
