/*
 * Carries the code validation response from the server; the activity reads its mail and name
 * screen flags to choose and persist the next stage.
 */
package com.renleria.tntclub.screens.authorization;

import com.renleria.tntclub.screens.authorization.authorization_repository.model.CheckValidationResponse;

public final class AuthorizationEvents$OnCodeValidateEvent {
        public CheckValidationResponse getValidationResponse() {
            return validationResponse;
        }

        private CheckValidationResponse validationResponse;
        public AuthorizationEvents$OnCodeValidateEvent(CheckValidationResponse validationResponse) {
            this.validationResponse = validationResponse;
        }
    }
