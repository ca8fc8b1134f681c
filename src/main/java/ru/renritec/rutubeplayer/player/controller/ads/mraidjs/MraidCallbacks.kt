/*
 * Empty callback contract given to MraidBridge; the controller passes an anonymous instance.
 */
package ru.renritec.rutubeplayer.player.controller.ads.mraidjs

interface MraidCallbacks {

}
