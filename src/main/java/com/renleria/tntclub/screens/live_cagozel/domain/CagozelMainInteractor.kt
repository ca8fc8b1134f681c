/*
 * Decides, from the moderation status that CagozelApiWorker returns, whether to show a status
 * dialog or allow a new card. CagozelDialogMapper builds the dialog content, and
 * CagozelPersistWorker remembers the last status seen. Sign-in state comes from
 * RegistrationRepository.
 */
package com.renleria.tntclub.screens.live_cagozel.domain

import com.renleria.tntclub.core.cagozel.CagozelPersistWorker
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository
import com.renleria.tntclub.screens.live_cagozel.repository.api.CagozelApiWorker
import com.renleria.tntclub.screens.live_cagozel.repository.model.CheckResponse
import com.renleria.tntclub.screens.live_cagozel.views.CagozelDialogContent

import io.reactivex.Maybe
import io.reactivex.Single

class CagozelMainInteractor(
    private val configRepository: ConfigRepository,
    private val registrationRepository: RegistrationRepository,
    private val cagozelApiWorker: CagozelApiWorker,
    private val cagozelDialogMapper: CagozelDialogMapper,
    private val cagozelPersistWorker: CagozelPersistWorker
) {

    /**
     * A failed request is replaced by a default CheckResponse, so no error reaches subscribers.
     * Only a non-null status that the persist worker reports as changed passes the filter, and it
     * is stored before mapping, so the same status yields one dialog.
     */
    fun checkCardUpdates(): Maybe<Triple<CagozelDialogContent, () -> Unit, () -> Unit>> =
        cagozelApiWorker.checkCardUpdates()
            .onErrorReturn { CheckResponse() }
            .filter { it.status?.let { status -> cagozelPersistWorker.isStatusChanged(status) } ?: false }
            .doOnSuccess { it.status?.let { status -> cagozelPersistWorker.storeLastModerationStatus(status) } }
            .map { cagozelDialogMapper.mapStatusToDialogContent(it.status) }

    // A card still under moderation ("CHECK") blocks creating a new one
    fun checkIfCanCreateCard(): Single<Boolean> =
        cagozelApiWorker.checkCardUpdates()
            .map { it.status?.let { status -> status != "CHECK" } ?: true }
            .onErrorReturn { true }

    /**
     * Always maps the fixed "CHECK" status, which is the case checkIfCanCreateCard reports as
     * false.
     */
    fun getCantCreateCardDialog(): Single<Triple<CagozelDialogContent, () -> Unit, () -> Unit>> =
        Single.just(cagozelDialogMapper.mapStatusToDialogContent("CHECK"))

    fun getRulesUrl(): Single<String> = TODO()

    /** Whether the user is signed in, read on each subscription. */
    val cardsAuthState: Single<Boolean>
        get() = Single.fromCallable { registrationRepository.hasToken() }
}
