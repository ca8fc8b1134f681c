package com.renleria.tntclub.featureshop.util

// Should be implemented in Fragment class for handling back press event.
interface FragmentBackPressedCallback {
    // Invoke on back pressed.
    // @return return true if back was handled or false otherwise
    fun onBackPressed(): Boolean
}
