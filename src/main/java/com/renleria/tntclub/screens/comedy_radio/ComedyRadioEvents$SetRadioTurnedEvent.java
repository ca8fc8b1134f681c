package com.renleria.tntclub.screens.comedy_radio;

/**
 * Snapshot of the presenter's playing flag, posted on EventBus each time that flag changes.
 */
public final class ComedyRadioEvents$SetRadioTurnedEvent {
    private boolean isTurnedOn;

    public ComedyRadioEvents$SetRadioTurnedEvent(boolean isTurnedOn) {
        this.isTurnedOn = isTurnedOn;
    }

    public final boolean isTurnedOn() {
        return isTurnedOn;
    }
}
