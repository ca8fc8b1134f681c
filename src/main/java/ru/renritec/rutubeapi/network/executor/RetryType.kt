package ru.renritec.rutubeapi.network.executor

/** When a failed request is sent again (at most four attempts in all). */
enum class RetryType {
    /** never */
    None,

    /** after any failure */
    NoInternet,

    /** after any failure but a 401 */
    Not401
}
