package ru.renritec.rutubeplayer.player.controller.exception

/** The video is blocked until its start date. */
class VideoLoadingBlockStartDateException : Exception("Blocked until the start date")
