package tech.galvatix.player.internal.feature.content.uma.domain.model.option.success

/**
 * The stub of a stopped live stream, as the options api sends it.
 */
class LiveStopStub
