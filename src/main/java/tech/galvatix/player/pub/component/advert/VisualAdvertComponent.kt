package tech.galvatix.player.pub.component.advert

import tech.galvatix.player.pub.component.VisualComponent

/**
 * A visual component shown with adverts; the controller keeps it apart from the content views.
 */
interface VisualAdvertComponent : VisualComponent
