package ru.renritec.rutubeplayer.player.controller.exception

/** The video is blocked for a time before its start. */
class VideoLoadingBlockTillDateException : Exception("Blocked till the start")
