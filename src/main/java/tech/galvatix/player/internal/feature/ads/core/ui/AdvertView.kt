/*
 * Marker interface that gives the advert screen its own view type over BaseAdvertView and adds no
 * members.
 */
package tech.galvatix.player.internal.feature.ads.core.ui

import tech.galvatix.player.internal.feature.ads.core.presentation.ui.BaseAdvertView

internal interface AdvertView : BaseAdvertView
