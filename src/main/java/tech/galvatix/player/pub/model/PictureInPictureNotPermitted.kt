package tech.galvatix.player.pub.model

/**
 * The app may not enter picture-in-picture mode (the user turned it off).
 */
class PictureInPictureNotPermitted : ErrorType
