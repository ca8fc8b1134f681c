package ru.renritec.rutubeplayer.player.controller;

/** A controller listener to extend that overrides only the callbacks it needs. */
public abstract class IPlayerEmptyListener implements IPlayerControllerListener {
}
