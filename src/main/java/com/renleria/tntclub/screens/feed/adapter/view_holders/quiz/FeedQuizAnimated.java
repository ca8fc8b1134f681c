/*
 * Implemented by view holders that can animate their next bind.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.quiz;

public interface FeedQuizAnimated {
    void setAnimate();
}
