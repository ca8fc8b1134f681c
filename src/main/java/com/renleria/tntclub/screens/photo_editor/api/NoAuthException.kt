/*
 * Signals that a photo submission was refused because no auth token is stored.
 */
package com.renleria.tntclub.screens.photo_editor.api

class NoAuthException: Exception()
