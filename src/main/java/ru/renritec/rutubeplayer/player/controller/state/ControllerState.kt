package ru.renritec.rutubeplayer.player.controller.state

import kotlin.reflect.KClass

/**
 * A state of the player controller. The controller holds a set of them at once: a state of
 * [TYPE_STATE] pauses the video, and a state with a group replaces the one of its group that is
 * already held (see RenritecPlayerController.changeState).
 */
abstract class ControllerState(
    val type: Int = TYPE_OTHER,
    private val group: Int? = null
) {
    open fun group(): Int? = group

    /** Whether adding this state removes [previous], beyond the group rule. */
    open fun cancelsPrevState(previous: ControllerState): Boolean = false

    override fun toString(): String = javaClass.simpleName

    companion object {
        const val TYPE_OTHER = 0

        /** The video is paused while a state of this type is held. */
        const val TYPE_STATE = 1

        const val GROUP_AD = 1
        const val GROUP_VIDEO = 2
        const val GROUP_DRAGGING = 3
    }
}

fun List<ControllerState>.findStateByClass(stateClass: KClass<out ControllerState>): ControllerState? =
    firstOrNull { it::class == stateClass }

@JvmName("findStateByClassIn")
fun findStateByClass(states: List<ControllerState>, stateClass: KClass<out ControllerState>): ControllerState? =
    states.findStateByClass(stateClass)

fun List<ControllerState>.findStateByGroup(group: Int): ControllerState? = firstOrNull { it.group() == group }

fun List<ControllerState>.findStatesByType(type: Int): List<ControllerState> = filter { it.type == type }
