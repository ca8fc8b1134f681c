package tech.galvatix.player.pub.model

/**
 * An error that the player reports with event 21 (key 3 of its bundle): [UmaErrorType],
 * [UmaLockErrorType], [PictureInPictureNotPermitted].
 */
interface ErrorType
