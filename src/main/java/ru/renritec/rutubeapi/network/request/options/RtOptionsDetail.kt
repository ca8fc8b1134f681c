/*
 * Describes an options block whose timer flags and cleaned title come from its first language
 * entry.
 */
package ru.renritec.rutubeapi.network.request.options

data class RtOptionsDetail(
    val id: Long? = null,
    val name: String? = null,
    val type: String? = null,
    val image: String? = null,
    val url: String? = null,
    val languages: List<RtOptionsLanguage>? = null
) {
    val isTimerBlock: Boolean
        get() {
            // Any null along the chain returns false early, so languages[0] below is non-null.
            return (languages?.getOrNull(0)?.description?.contains("tillstart") ?: return false)
                    || (languages[0].description?.contains("startdate") ?: return false)
        }
    val isTimerBlockTillStart: Boolean
        get() = languages?.getOrNull(0)?.description?.contains("tillstart") ?: false
    val isTimerBlockStartDate: Boolean
        get() = languages?.getOrNull(0)?.description?.contains("startdate") ?: false

    val cleansedTimerBlockTitle: String
        get() {
            // Strips {{tillstart}} and {{startdate}} ignoring case, so "Live {{TillStart}}"
            // becomes "Live "; with no description it uses the title, otherwise an empty string.
            return languages?.getOrNull(0)?.description?.replace("{{tillstart}}", "", true)
                ?.replace("{{startdate}}", "", true) ?: languages?.getOrNull(0)?.title ?: ""
        }

    val isUserStreamBlock: Boolean
        get() {
            // Only the exact name stream_access_fail counts as a user stream block.
            return name == "stream_access_fail"
        }
}
