/*
 * JSON payload for a time update, with event fixed to "time".
 */
package com.evviria.api;

public class TimeEvent {
    public String event = "time";
    public Integer time;

    public TimeEvent(Integer time) {
        this.time = time;
    }
}
