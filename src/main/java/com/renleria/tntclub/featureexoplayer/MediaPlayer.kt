/*
 * Nests three callback interfaces, for prepared, error and completion events, inside an otherwise
 * empty class.
 */
package com.renleria.tntclub.featureexoplayer

class MediaPlayer {
    interface OnPreparedListener {
        fun onPrepared()
    }

    interface OnErrorListener {
        fun onError(error: Exception)
    }

    interface OnCompletionListener {
        fun onCompletion()
    }
}
