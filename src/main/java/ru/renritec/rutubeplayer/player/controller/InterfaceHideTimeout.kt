package ru.renritec.rutubeplayer.player.controller

/** How long the controls stay shown before they hide themselves. */
enum class InterfaceHideTimeout(val millis: Long) {
    SHORT(3000L),
    LONG(5000L)
}
