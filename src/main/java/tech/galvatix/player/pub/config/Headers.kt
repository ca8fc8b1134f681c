package tech.galvatix.player.pub.config

import android.util.ArrayMap
import okhttp3.Headers

/**
 * Extension function for converting ArrayMap<String, String> to OkHttp [Headers].
 * Util func for internal usages only.
 */
internal fun ArrayMap<String, String>.toOkHttpHeaders(): Headers {
    // An empty map returns early with an empty Headers instead of building an empty array.
    if (this.isEmpty()) {
        return Headers.headersOf()
    }

    // The list is flattened as name, value, name, value, the order Headers.of expects. For example
    // {"A"="1","B"="2"} becomes ["A","1","B","2"].
    val headersList: MutableList<String> = ArrayList()
    for (header in this) {
        val listOfHeaders = listOf(header.key, header.value)
        headersList += listOfHeaders
    }
    return Headers.headersOf(
        *headersList.toTypedArray()
    )
}
