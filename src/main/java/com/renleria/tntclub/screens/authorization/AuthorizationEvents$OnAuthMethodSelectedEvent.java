/*
 * Carries the authentication method the user picked; the activity uses it to open the code entry
 * stage.
 */
package com.renleria.tntclub.screens.authorization;

public final class AuthorizationEvents$OnAuthMethodSelectedEvent {
        private String method;

        public AuthorizationEvents$OnAuthMethodSelectedEvent(String method) {
            this.method = method;
        }

        public String getMethod() {
            return method;
        }
    }
