/*
 * Signals the end of the mail stage; the activity then shows the name stage or loads the profile.
 */
package com.renleria.tntclub.screens.authorization;

public final class AuthorizationEvents$OnMailStageDoneEvent {
        public AuthorizationEvents$OnMailStageDoneEvent() {
        }
    }
