package tech.galvatix.player.internal.feature.content.uma.model.visitor

/**
 * Gives the profile of the viewer that the play api requests carry.
 */
interface UmaPlayerProfileVisitor {

    /** Current profile. */
    val profile: String?
}
