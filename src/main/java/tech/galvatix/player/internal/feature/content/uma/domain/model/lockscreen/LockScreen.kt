package tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen

/**
 * A response of the video platform that may lock the content: a non-null [detail] describes the
 * lock (blocking rule, paid access) instead of the content.
 */
interface LockScreen {
    var detail: Detail?
}
