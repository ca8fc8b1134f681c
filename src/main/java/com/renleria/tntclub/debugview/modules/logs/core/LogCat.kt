/*
 * Runs logcat limited to the current process id and streams its output, one line at a time, into a
 * bounded channel that the caller consumes. startAndGetReceiveChannel records the capacity, starts
 * a thread that spawns the process, and returns the channel; that thread launches an IO coroutine
 * which reads lines and sends them. stopReading cancels the channel, clears the flag and destroys
 * the process, and any of these ends the read loop.
 */
package com.renleria.tntclub.debugview.modules.logs.core

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import timber.log.Timber

class LogCat {
    /**
     * The lazy channel reads this only on first access, so a new value must be set before the
     * channel is first touched.
     */
    private var channelCapacity = 50
    /**
     * Checked before each send, so once it is false the loop exits after the current line at most.
     */
    internal var continueReading = true
    /**
     * Volatile because it is written on the reader thread and read by stopReading on another
     * thread.
     */
    @Volatile
    private var logcatProcess: Process? = null
    /**
     * Built once per instance; for example, pid 1234 gives "logcat --pid=1234 -v time".
     */
    private val processCommand: String by lazy {
        val processId = android.os.Process.myPid()
        "logcat --pid=${processId} -v time"
    }
    internal val channel: Channel<String> by lazy {
        Channel<String>(channelCapacity)
    }
    fun stopReading() {
        // A pending or later send on the cancelled channel fails, which ends the reader coroutine
        // and runs its finally block.
        channel.cancel()
        continueReading = false
        logcatProcess?.destroy()
    }

    private fun startReadingProcess() {
        var process: Process? = null
        try {
            // exec with a single string splits the command on whitespace.
            process = Runtime.getRuntime().exec(processCommand)
            logcatProcess = process
        } catch (e: IOException) {
            // The process then stays null, nothing is launched, and the returned channel never
            // gets a line.
            Timber.e(e, "IOException executing logcat command.")
        }

        if (process != null) {
            val bufferedReader = BufferedReader(
                InputStreamReader(process.inputStream))
            // Logs any exception that escapes the read loop, such as a readLine failure after the
            // process is destroyed.
            val handler =  CoroutineExceptionHandler { _, exception ->
                Timber.e(exception, "IOException reading logcat trace.")
            }
            CoroutineScope(Dispatchers.IO+handler).launch {
                try {
                    var line = bufferedReader.readLine()
                    // readLine returns null at end of stream, for example when the process exits
                    // or is destroyed.
                    while (line != null && continueReading) {

                        // Suspends while the channel already holds channelCapacity unread lines,
                        // which pauses reading.
                        channel.send(line)

                        line = bufferedReader.readLine()
                    }
                    Timber.wtf("startReading ended, continueReading = $continueReading")
                } finally {
                    bufferedReader.close()
                    process?.destroy()
                }
            }
        }
    }

    fun startAndGetReceiveChannel(channelCapacity: Int = 50): ReceiveChannel<String> {
        this.channelCapacity = channelCapacity
        // exec and the setup run on a new plain thread, so this call returns the channel without
        // waiting for the process.
        val runnable = Runnable { startReadingProcess() }
        Thread(runnable).start()
        return channel
    }
}
