/*
 * Declares IPlayerController as a PlayerController subtype that adds no members of its own.
 */
package tech.galvatix.player.pub.view

interface IPlayerController : PlayerController
