package ru.eltebex.common_gui

import androidx.fragment.app.Fragment

/** A screen of the Eltebex widgets; the host asks it first when back is pressed. */
abstract class EltebexFragment : Fragment() {

    /** True when the screen handled back itself. */
    open fun onBackPressed(): Boolean = false
}
