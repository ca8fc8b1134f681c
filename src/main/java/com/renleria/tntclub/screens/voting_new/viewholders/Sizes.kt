package com.renleria.tntclub.screens.voting_new.viewholders

/** Offsets of a list item in pixels, as the voting list's item decoration reads them. */
data class Sizes(val left: Int, val top: Int, val right: Int, val bottom: Int)
