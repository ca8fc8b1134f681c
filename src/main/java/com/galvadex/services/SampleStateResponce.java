package com.galvadex.services;

/**
 * The recognition service's answer for a sample: the event heard (0 for none) and how far into
 * it, in seconds.
 */
public class SampleStateResponce {
    public int eventId;
    public int timeShift;
}
