package com.renleria.tntclub.screens.music_radio;

/**
 * Event bus message carrying the radio's on/off state; the stream service refreshes its
 * notification when it arrives.
 */
public final class SetRadioTurnedEvent {
    private boolean isTurnedOn;

    public SetRadioTurnedEvent(boolean isTurnedOn) {
        this.isTurnedOn = isTurnedOn;
    }

    public boolean isTurnedOn() {
        return isTurnedOn;
    }
}
