/*
 * Queues commands until runCommands is called, then runs them in the order they were saved. After
 * that, each new command runs immediately. clear switches back to queuing.
 */
package tech.galvatix.player.internal.core.presentation.presenter

import java.util.LinkedList

internal class CommandHolder {
    private var shouldSaveCommand = true
    private val commandQueue: LinkedList<(() -> Unit)> by lazy { LinkedList() }

    fun runCommands() {
        shouldSaveCommand = false
        // Polls until the queue is empty; poll returns null on an empty queue, and that ends the
        // loop.
        while (true) commandQueue.poll()?.invoke() ?: break
    }

    fun saveCommandRun(command: (() -> Unit)) {
        if (shouldSaveCommand) saveCommand(command)
        else command()
    }

    private fun saveCommand(command: (() -> Unit)) {
        commandQueue.add(command)
    }

    fun clear() {
        // Only the flag is reset: a command already in the queue stays there for the next
        // runCommands.
        shouldSaveCommand = true
    }
}
