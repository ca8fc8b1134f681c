package com.renleria.tntclub.screens.authorization;

/**
 * Posted by the name stage once the server has taken the name; the activity then loads the profile
 * and finishes.
 */
public final class AuthorizationEvents$OnNameStageDoneEvent {
        public AuthorizationEvents$OnNameStageDoneEvent() {
        }
    }
