package tech.galvatix.player.uma.domain.model.track

import com.google.gson.annotations.Expose

/**
 * TV show of a track (track info api): its name is shown as the internal title.
 */
class TV(
    @Expose val id: Int?,
    @Expose val name: String?
)
