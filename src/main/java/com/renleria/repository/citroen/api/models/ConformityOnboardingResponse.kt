/*
 * Onboarding texts and header image for the conformity game.
 */
package com.renleria.repository.citroen.api.models

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "description" is bound to mainDescription through the annotation, so renaming the
 * property needs no change to the key.
 */
data class ConformityOnboardingResponse(
        @SerializedName("headerImageId")  val headerImageId: String?,
        @SerializedName("description")        val mainDescription: String?,
        @SerializedName("startButtonText")        val startButtonText: String?,
        @SerializedName("rulesButtonText")        val rulesButtonText: String?

)
