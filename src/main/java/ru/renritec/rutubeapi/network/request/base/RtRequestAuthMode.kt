package ru.renritec.rutubeapi.network.request.base

/**
 * Whether a request carries the auth token: REQUIRED fails locally with 401 without one, ALLOWED
 * sends it when there is one, FORBIDDEN never sends it.
 */
enum class RtRequestAuthMode {
    REQUIRED,
    ALLOWED,
    FORBIDDEN
}
