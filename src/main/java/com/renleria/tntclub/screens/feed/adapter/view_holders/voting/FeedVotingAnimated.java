/*
 * Marks a view holder whose next bind can animate its change.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.voting;

public interface FeedVotingAnimated {
    void setAnimate();
}
