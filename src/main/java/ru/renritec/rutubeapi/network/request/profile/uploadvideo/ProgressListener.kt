/*
 * A callback that receives upload progress as a whole-number percentage.
 */
package ru.renritec.rutubeapi.network.request.profile.uploadvideo

interface ProgressListener {
    fun transferred(percent: Int)
}
