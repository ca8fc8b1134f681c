/*
 * Declares three adapter modes, FULL, BUTTONS and OPTIONS, with no attached behaviour.
 */
package com.renleria.tntclub.screens.voting_new

enum class AdapterOptionsParameters {
    FULL,
    BUTTONS,
    OPTIONS
}
