package ru.renritec.rutubeplayer.player.controller.exception

/** The user's stream can't be watched (yet). */
class VideoLoadingBlockUserStreamException : Exception("User stream blocked")
