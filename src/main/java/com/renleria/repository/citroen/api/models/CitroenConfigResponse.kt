/*
 * Describes the whole configuration payload as nested sections that Gson fills from JSON, each
 * keyed by the string in its annotation. Any section the server leaves out is null, so callers
 * must check each one before use.
 */
package com.renleria.repository.citroen.api.models

import com.google.gson.annotations.SerializedName

/**
 * The "links" field is declared non-null, but Gson fills fields by reflection and does not enforce
 * Kotlin nullability, so a payload without "links" still yields null there.
 */
data class CitroenConfigResponse (
        @SerializedName("main")                 val main: CitroenConfigMainResponse?,
        @SerializedName("museum")               val museum: CitroenConfigMuseumResponse?,
        @SerializedName("dialogs")              val dialogs: List<CitroenDialogConfigResponse>?,
        @SerializedName("onBoarding")           val onBoarding: CitroenConfigOnBoardingResponse?,
        @SerializedName("conformityOnboarding") val conformityOnboarding: ConformityOnboardingResponse?,
        @SerializedName("about\u0421ontest")    val aboutContest: CitroenConfigAboutContestResponse?,
        @SerializedName("quiz")                 val quiz: CitroenQuizResponse?,
        @SerializedName("quizOnBoarding")       val quizOnBoarding: CitroenQuizOnBoardingResponse?,
        @SerializedName("links")                val links: CitroenConfigLinksResponse,
        @SerializedName("sharing")              val sharing: CitroenConfigSharingResponse?
)
