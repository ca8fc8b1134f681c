package ru.renritec.rutubeapi.network.common

/** HTTP methods of the API requests; the name is what OkHttp is given. */
enum class METHOD {
    GET,
    POST,
    PUT,
    PATCH,
    DELETE,
    HEAD
}
