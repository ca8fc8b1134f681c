/*
 * Holds optional previous and next switch buttons. Each button carries a switch callback and
 * mutable provider and content fields that are set from outside.
 */
package tech.galvatix.player.internal.feature.switching

import tech.galvatix.player.pub.provider.Provider
import tech.galvatix.player.pub.provider.model.InputContent

internal class VideoSwitchButtonGroup() {
    var prevButton: VideoSwitchButton? = null
    var nextButton: VideoSwitchButton? = null

    /**
     * The callback receives the content to switch to and a continuation that takes the content and
     * its Provider.
     */
    internal class VideoSwitchButton(
        var processVideoSwitchEventFun: (InputContent, (InputContent, Provider) -> Unit) -> Unit
    ) {
        var provider: Provider? = null
        var inputContent: InputContent? = null
    }
}
