/*
 * Lists the two image types that RtTabImage's state checks compare against.
 */
package ru.renritec.rutubeapi.network.request.feed

enum class RtTabImageType {
    inactive_bottom_mob,
    active_bottom_mob
}
