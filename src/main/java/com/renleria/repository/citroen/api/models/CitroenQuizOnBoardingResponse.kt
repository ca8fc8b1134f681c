/*
 * Onboarding text and header image for the quiz screen, including one description for each of the
 * three game modes.
 */
package com.renleria.repository.citroen.api.models

import com.google.gson.annotations.SerializedName

/**
 * A plain class with private setters, so only Gson's reflection writes these fields and other code
 * can only read them.
 */
class CitroenQuizOnBoardingResponse {
    /**
     * Each field starts as null and stays null when its key is missing from the JSON.
     */
    @SerializedName("headerImageId")        var headerImageId: String? = null
    private set

    /**
     * The property name btnStartText differs from the JSON key "buttonStartText", so the
     * annotation is what binds them.
     */
    @SerializedName("buttonStartText")      var btnStartText: String? = null
        private set
    @SerializedName("buttonRulesText")      var btnRulesText: String? = null
        private set

    @SerializedName("descriptionQuiz")      var descriptionQuiz: String? = null
        private set
    @SerializedName("descriptionFinThePair") var descriptionFinThePair: String? = null
        private set
    @SerializedName("descriptionConformities") var descriptionConformities: String? = null
        private set
}
