package com.renleria.tntclub.base.ui;

/** A screen that can show a video full screen; the back key first leaves the full screen. */
public interface SupportingFullscreenVideo {

    /** Handles the back key; true when it was used (the video left the full screen). */
    interface OnBackPress {
        boolean press();
    }
}
