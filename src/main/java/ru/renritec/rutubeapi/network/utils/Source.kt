package ru.renritec.rutubeapi.network.utils

/** A value that the app hands in and the player reads when it needs it (e.g. adult confirmation). */
fun interface Source<T> {
    fun get(): T
}
