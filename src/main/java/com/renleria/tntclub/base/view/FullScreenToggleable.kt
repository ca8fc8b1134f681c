package com.renleria.tntclub.base.view

/** A screen that hides its own chrome while a child shows full-screen video. */
interface FullScreenToggleable {
    fun enterFullscreen()
    fun exitFullscreen()
}
