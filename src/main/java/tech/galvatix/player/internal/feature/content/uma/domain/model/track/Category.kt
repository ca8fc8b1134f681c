package tech.galvatix.player.internal.feature.content.uma.domain.model.track

import com.google.gson.annotations.Expose

/**
 * Category object for track info api.
 */
class Category(
    @Expose val id: Int?,
    @Expose val name: String?
)
