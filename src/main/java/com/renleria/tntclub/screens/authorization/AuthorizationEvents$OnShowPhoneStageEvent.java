/*
 * Tells the activity to clear its back stack and return to phone entry.
 */
package com.renleria.tntclub.screens.authorization;

public final class AuthorizationEvents$OnShowPhoneStageEvent {
        public AuthorizationEvents$OnShowPhoneStageEvent() {
        }
    }
