package tech.galvatix.player.internal.feature.content.uma.model.visitor

/**
 * Told of each profile that the config hands over.
 */
internal interface ProfileChangeListener {

    fun onProfileChanged(profile: String?)
}
