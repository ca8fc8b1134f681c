package ru.renritec.rutubeplayer.player.controller.ads.yndx.wrappers;

/**
 * Receives the forwarded error, completion and prepared callbacks of an instream ad.
 */
public interface RtInstreamAdResult {
    void onError(String error);
    void onInstreamAdCompleted();
    void onInstreamAdPrepared();
}
