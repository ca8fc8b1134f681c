/*
 * Converts a nullable network config response into the non-null domain CitroenConfig. Each section
 * is built on its own from the matching response section. Missing strings become "", missing flags
 * become false, and missing lists become empty lists, so callers never see nulls. The sections are
 * then passed positionally into a single CitroenConfig.
 */
package com.renleria.repository.citroen.api.mapper

import arrow.instances.list.traverse.map
import com.renleria.repository.citroen.api.models.CitroenConfigResponse
import com.renleria.tntclub.domain.citroen.config_entity.CitroenConfig
import com.renleria.tntclub.domain.citroen.config_entity.CitroenConfigAboutContest
import com.renleria.tntclub.domain.citroen.config_entity.CitroenConfigAboutContestItem
import com.renleria.tntclub.domain.citroen.config_entity.CitroenConfigLinks
import com.renleria.tntclub.domain.citroen.config_entity.CitroenConfigMain
import com.renleria.tntclub.domain.citroen.config_entity.CitroenConfigMainMenuItem
import com.renleria.tntclub.domain.citroen.config_entity.CitroenConfigMuseum
import com.renleria.tntclub.domain.citroen.config_entity.CitroenConfigQuiz
import com.renleria.tntclub.domain.citroen.config_entity.CitroenConfigMuseumItem
import com.renleria.tntclub.domain.citroen.config_entity.CitroenConfigOnBoarding
import com.renleria.tntclub.domain.citroen.config_entity.CitroenConfigSharing
import com.renleria.tntclub.domain.citroen.config_entity.CitroenDialog
import com.renleria.tntclub.domain.citroen.config_entity.CitroenQuizOnBoarding

/**
 * Nothing here throws on a missing section except links, which is dereferenced directly. The
 * result is a fresh object with no shared state, so repeated calls are independent.
 */
fun mapToDomainData(response: CitroenConfigResponse): CitroenConfig {
    val mainData = CitroenConfigMain(
            response.main?.title ?: "",
            response.main?.headerImageId ?: "",
            response.main?.menuItems?.map {
                CitroenConfigMainMenuItem(
                        it?.title ?: "",
                        it?.iconResNameOrImageId ?: "",
                        it?.isEnabled ?: false,
                        it?.textColor ?: "",
                        it?.isBold ?: false
                )
            } ?: emptyList()
    )
    val aboutContestData = CitroenConfigAboutContest(
            response.aboutContest?.btnRulesText ?: "",
            response.aboutContest?.btnStartText ?: "",
            response.aboutContest?.headerImageId ?: "",
            response.aboutContest?.listItems?.map {
                CitroenConfigAboutContestItem(
                        it?.title ?: "",
                        it?.mainIconResNameOrImageId ?: "",
                        it?.iconResNameOrImageId ?: ""
                )
            } ?: emptyList()

    )

    val onBoardingData = CitroenConfigOnBoarding(
            response.onBoarding?.headerImageId ?: "",
            response.onBoarding?.mainDescription ?: "",
            response.onBoarding?.startButtonText ?: "",
            response.onBoarding?.rulesButtonText ?: ""
    )
    // Unlike menu items, dialog elements are read with a plain dot, so only the list itself is
    // treated as nullable. A missing type becomes 0.
    val dialogsList: List<CitroenDialog> = response.dialogs?.map {
        CitroenDialog(
                it.type ?: 0,
                it.title ?: "",
                it.message ?: "",
                it.buttonFirst ?: "",
                it.buttonSecond ?: ""
        )
    } ?: emptyList()

    // links is read without a safe call, so only its individual fields fall back to "".
    val linksData = CitroenConfigLinks(
            response.links.rulesJsonUrl ?: "",
            response.links.rulesHtmlUrl ?: "",
            response.links.testdriveLink ?: "",
            response.links.aboutCitroenLink ?: ""
    )

    val quizOnBoardingData = CitroenQuizOnBoarding(
            response.quizOnBoarding?.btnRulesText ?: "",
            response.quizOnBoarding?.btnStartText ?: "",
            response.quizOnBoarding?.headerImageId ?: "",
            response.quizOnBoarding?.descriptionQuiz ?: "",
            response.quizOnBoarding?.descriptionConformities ?: "",
            response.quizOnBoarding?.descriptionFinThePair ?: ""
    )

    val museumData = CitroenConfigMuseum(
            response.museum?.factsButtonTitle ?: "",
            response.museum?.items?.map {
                CitroenConfigMuseumItem(
                        it.imageId ?: "",
                        it.mainTitle ?: "",
                        it.secondTitle ?: "",
                        it.backgroundColor ?: "",
                        it.description ?: "",
                        it.buttonTitle ?: "",
                        it.museumItemUrl ?: ""
                )
            } ?: emptyList()

    )

    val sharingData = CitroenConfigSharing(
            response.sharing?.vkImageId ?: "",
            response.sharing?.fbImageId ?: "",
            response.sharing?.vkMessage ?: "",
            response.sharing?.fbMessage ?: "",
            response.sharing?.vkHashTag ?: "",
            response.sharing?.fbHashTag ?: ""
    )


    // The argument order must match the CitroenConfig constructor. The quiz slot gets a
    // default-constructed CitroenConfigQuiz and takes nothing from the response.
    return CitroenConfig(mainData,
            aboutContestData,
            onBoardingData,
            dialogsList,
            CitroenConfigQuiz(),
            museumData,
            linksData,
            quizOnBoardingData,
            sharingData)
}
