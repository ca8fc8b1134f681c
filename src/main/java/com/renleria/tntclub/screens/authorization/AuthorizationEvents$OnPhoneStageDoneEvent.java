/*
 * Carries the entered phone number and its login options; the activity stores both and passes them
 * to method selection.
 */
package com.renleria.tntclub.screens.authorization;

public final class AuthorizationEvents$OnPhoneStageDoneEvent {
        private String[] loginOptions;
        private String phoneNumber;

        public AuthorizationEvents$OnPhoneStageDoneEvent(String[] loginOptions, String phoneNumber) {
            this.loginOptions = loginOptions;
            this.phoneNumber = phoneNumber;
        }

        /**
         * Returns the stored array itself, so the caller and the event share one array.
         */
        public String[] getLoginOptions() {
            return loginOptions;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }
    }
