/*
 * Declares two module-internal constants, AD and VIDEO, for grouping controller states.
 */
package ru.renritec.rutubeplayer.player.controller.state

internal enum class ControllerStateGroup {
    AD,
    VIDEO
}
