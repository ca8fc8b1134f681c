/*
 * Abstracts sending a component event code and reporting whether it was delivered.
 */
package tech.galvatix.player.internal.core.component.controller

internal interface EventNotifier{
    fun notify(@ComponentEvents event: Int): Boolean
}
