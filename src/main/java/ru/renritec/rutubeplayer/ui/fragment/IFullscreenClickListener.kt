package ru.renritec.rutubeplayer.ui.fragment

/** The host of RtPlayerFragment, told when the user asks to enter or leave fullscreen. */
interface IFullscreenClickListener {
    fun onFullscreenClick()
}
