/*
 * Pairs a video id with a description string as a value type.
 */
package ru.renritec.rutubeapi.network.executor

data class TestVideo(
    val desciption: String,
    val videoId: String
)
