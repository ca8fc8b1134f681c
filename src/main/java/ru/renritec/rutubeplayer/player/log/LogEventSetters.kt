/*
 * Each function is an internal extension that assigns its argument unchanged to the property its
 * name points to on the receiver. No function checks, converts or adds side effects. Where a
 * parameter is nullable, passing null sets the property to null.
 */
package ru.renritec.rutubeplayer.player.log

import ru.renritec.rutubeapi.network.log.constants.RtLogVideoQuality
import ru.renritec.rutubeapi.network.log.events.BaseLogEvent
import ru.renritec.rutubeapi.network.log.manager.RtLogManager
import ru.renritec.rutubeapi.network.log.manager.RtLogVideoDetails
import ru.renritec.rutubeapi.network.request.video.RtVideoLiveType

/*
 * The setter call form in which LogEventDispatcher writes the properties of the log events, the
 * log manager and the video details.
 */

internal fun BaseLogEvent<*>.setP5_view_id(value: String) { p5_view_id = value }
/**
 * Each of these setters writes only the event it is called on.
 */
internal fun BaseLogEvent<*>.setP7_ps(value: String) { p7_ps = value }
/**
 * Takes null, which sets p10_tl to null.
 */
internal fun BaseLogEvent<*>.setP10_tl(value: Int?) { p10_tl = value }
internal fun BaseLogEvent<*>.setP13_sm(value: String) { p13_sm = value }
internal fun BaseLogEvent<*>.setP20_edge(value: String) { p20_edge = value }
internal fun BaseLogEvent<*>.setP21_dive(value: String) { p21_dive = value }
/**
 * Stored as given; no unit conversion happens here.
 */
internal fun BaseLogEvent<*>.setP22_bw(value: Long) { p22_bw = value }
internal fun BaseLogEvent<*>.setP23_axurl(value: String) { p23_axurl = value }
internal fun BaseLogEvent<*>.setP24_aformat(value: String) { p24_aformat = value }
internal fun BaseLogEvent<*>.setDroppedFramesPerSecond(value: Int) { droppedFramesPerSecond = value }

/**
 * These write the log manager itself rather than one event.
 */
internal fun RtLogManager.setAppVersion(value: String) { appVersion = value }
internal fun RtLogManager.setPlayerID(value: String) { playerID = value }
/**
 * Passing null leaves the manager with no current video details.
 */
internal fun RtLogManager.setCurrentVideoDetails(value: RtLogVideoDetails?) { currentVideoDetails = value }
internal fun RtLogManager.setLastChunkDownloadSpeedKbps(value: Long) { lastChunkDownloadSpeedKbps = value }

internal fun RtLogVideoDetails.setReferer(value: String) { referer = value }
internal fun RtLogVideoDetails.setLiveType(value: RtVideoLiveType) { liveType = value }
internal fun RtLogVideoDetails.setBandwidthMeter(value: Long) { bandwidthMeter = value }
internal fun RtLogVideoDetails.setBitrate(value: Int?) { bitrate = value }
internal fun RtLogVideoDetails.setEdge(value: String?) { edge = value }
internal fun RtLogVideoDetails.setDive(value: String?) { dive = value }
/**
 * Width and height have separate setters; each call changes only its own side.
 */
internal fun RtLogVideoDetails.setQualityWidth(value: Int) { qualityWidth = value }
internal fun RtLogVideoDetails.setQualityHeight(value: Int) { qualityHeight = value }
internal fun RtLogVideoDetails.setQuality(value: RtLogVideoQuality?) { quality = value }
internal fun RtLogVideoDetails.setVideoDuration(value: Long?) { videoDuration = value }
internal fun RtLogVideoDetails.setChannelId(value: String?) { channelId = value }
/**
 * The setter name drops the "is" prefix of the property isLicensed.
 */
internal fun RtLogVideoDetails.setLicensed(value: Boolean?) { isLicensed = value }
internal fun RtLogVideoDetails.setViewId(value: String) { viewId = value }
internal fun RtLogVideoDetails.setAdUrl(value: String) { adUrl = value }
