/*
 * Declares IPipController as a PipController subtype that adds no members of its own.
 */
package tech.galvatix.player.pub.view

interface IPipController : PipController
