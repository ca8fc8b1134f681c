/*
 * A mutable Appearance whose skin colour and thumbnail URL default to null.
 */
package tech.galvatix.player.internal.feature.content.uma.model

import tech.galvatix.player.pub.provider.model.Appearance

class UmaAppearance(
    override var skinColor: Int? = null,
    override var thumbnailImageUrl: String? = null
) : Appearance
