/*
 * Implements the bonus-voting repository by combining the remote API worker, a mapper and two
 * local persist workers. getConfigFields fetches the config, replaces each missing field with an
 * empty string, list or map, and stores the result in the config cache, which
 * getCachedConfigFields reads back. getVoting takes a ConfigFields, so a config must be loaded
 * first, and its votingName selects which participants are requested. Vote lookups and votes go
 * straight to the API, while the scan id goes only to its own persist worker.
 */
package com.renleria.repository.epica

import android.graphics.Color
import com.renleria.repository.epica.api.EpicaApiWorker
import com.renleria.tntclub.domain.analytics.Event
import com.renleria.tntclub.domain.analytics.Screen
import com.renleria.tntclub.domain.bonusvoting.entity.AnalyticEventNames
import com.renleria.tntclub.domain.bonusvoting.entity.config_items.ConfigFields
import com.renleria.tntclub.domain.bonusvoting.entity.config_items.TitleVariants
import com.renleria.tntclub.domain.config.models.DialogConfig
import com.renleria.tntclub.domain.bonusvoting.entity.Voting
import com.renleria.tntclub.domain.repository.BonusVoteRepository
import io.reactivex.Completable
import io.reactivex.Single

class BonusVoteRepositoryImpl(private val apiWorker: EpicaApiWorker,
                              private val repositoryMapper: EpicaRepositoryMapper,
                              private val bonusVoteConfigCache: BonusVoteConfigCache,
                              private val bonusVotingPersistWorker: BonusVotingPersistWorker) : BonusVoteRepository {

    /**
     * Null fields get empty defaults and null entries inside lists are dropped, so a rules list of
     * [a, null, b] becomes [a, b] and a null rules list becomes an empty list. Both scanner events
     * share the analytics category and have an empty label.
     */
    override fun getConfigFields(userLogin: String): Single<ConfigFields> {
        return apiWorker.getConfig(userLogin)
                .map { config ->
                    ConfigFields(
                            config.votingName ?: "",
                            config.image ?: "",
                            config.title ?: "",
                            config.rules?.filterNotNull() ?: emptyList(),
                            config.btnText ?: "",
                            TitleVariants(
                                    config.secondTitle?.notStart ?: "",
                                    config.secondTitle?.isVoted ?: "",
                                    config.secondTitle?.canVoted ?: ""
                            ),
                            config.barcodes?.filterNotNull() ?: emptyList(),
                            config.teamNames?.run {
                                // Entries with null names are removed first, so the cast to String
                                // on the next line cannot fail.
                                filterValues { it != null }
                                        .mapValues { it.value as String }
                            } ?: emptyMap(),
                            config.teamColors?.run {
                                filterValues { it != null }
                                        .mapValues {
                                            // Color.parseColor throws IllegalArgumentException on
                                            // a string it does not recognise. Inside map, that
                                            // turns the whole Single into an error instead of a
                                            // config: "#FF0000" parses, while "reddish" fails the
                                            // request.
                                            Color.parseColor(it.value)
                                        }
                            } ?: emptyMap(),
                            AnalyticEventNames(
                                    showScreenNameEvent = Screen(config.analytics?.analyticsEventNames?.openScreen
                                            ?: ""),
                                    successScan = Event(
                                            category = config.analytics?.category
                                                    ?: "",
                                            eventName = config.analytics?.analyticsEventNames?.scannerSuccess
                                                    ?: "",
                                            label = ""),
                                    openScanner = Event(
                                            category = config.analytics?.category
                                                    ?: "",
                                            eventName = config.analytics?.analyticsEventNames?.openScanner
                                                    ?: "",
                                            label = "")),
                            config.dialogs
                                    ?.filterValues { it != null }
                                    ?.mapValues {
                                        // The !! cannot throw, because null dialogs were filtered
                                        // out one step earlier.
                                        val dialog = it.value!!
                                        // cancelButton is passed through without the empty-string
                                        // default the other fields get.
                                        DialogConfig(
                                                headerImageId = dialog.headerImageId
                                                        ?: "",
                                                title = dialog.title ?: "",
                                                message = dialog.message ?: "",
                                                okButton = dialog.okButton ?: "",
                                                cancelButton = dialog.cancelButton
                                        ) } ?: emptyMap())
                }.doOnSuccess {
                    // Runs only when the request and the mapping both succeed, so a failed call or
                    // a failed colour parse leaves the cache untouched.
                    bonusVoteConfigCache.saveConfig(it)
                }
    }

    /**
     * Reads the copy saved by getConfigFields without any network call.
     */
    override fun getCachedConfigFields(): ConfigFields? = bonusVoteConfigCache.getConfig()

    override fun getVoting(fields: ConfigFields): Single<Voting> =
            apiWorker.loadParticipants(fields.votingName).map { repositoryMapper.toVoting(it, fields) }

    /**
     * Returns -1 when the response's epica field is null.
     */
    override fun getVotedOptionId(token: String, votingId: Int): Single<Int> =
            apiWorker.loadVoices(token, votingId).map { it.epica ?: -1 }

    override fun doVote(token: String, votingId: Int, optionId: Int): Completable =
            apiWorker.doVote(token, votingId, optionId)

    /**
     * The scan id is kept only locally through the persist worker and is never sent to the API.
     */
    override fun getScanId(): Int = bonusVotingPersistWorker.getScanId()

    override fun saveScanId(votingId: Int) = bonusVotingPersistWorker.saveScanId(votingId)
}
