package ru.renritec.rutubeplayer.player.controller.exception

/** The video is blocked with a message from the options. */
class VideoLoadingCustomException : Exception("Blocked by the options")
