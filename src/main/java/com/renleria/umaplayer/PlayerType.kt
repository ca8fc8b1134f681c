/*
 * Kinds of playback content; only Video gets a User-Agent provider config in UmaFragment.
 */
package com.renleria.umaplayer

enum class PlayerType {
    LiveStream, Video
}
