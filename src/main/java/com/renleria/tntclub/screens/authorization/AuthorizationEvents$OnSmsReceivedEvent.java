/*
 * Wraps the text of a received SMS in an event object.
 */
package com.renleria.tntclub.screens.authorization;

public final class AuthorizationEvents$OnSmsReceivedEvent {
        public String getSms() {
            return  sms;
        }
        private String sms;
        public AuthorizationEvents$OnSmsReceivedEvent(String sms) {
            this.sms = sms;
        }
    }
