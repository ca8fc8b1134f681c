package tech.galvatix.player.internal.feature.ads.core

import tech.galvatix.player.internal.core.component.InternalPlayerEventListener
import tech.galvatix.player.pub.component.VisualComponent

/**
 * The advert view of the mobile player: a view over the content that takes component events.
 */
internal interface MobileAdvertComponent : VisualComponent, InternalPlayerEventListener
