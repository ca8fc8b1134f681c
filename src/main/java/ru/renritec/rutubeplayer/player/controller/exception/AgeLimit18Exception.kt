package ru.renritec.rutubeplayer.player.controller.exception

/** The video is for adults and the viewer has not confirmed the age. */
class AgeLimit18Exception : Exception("Age limit 18")
