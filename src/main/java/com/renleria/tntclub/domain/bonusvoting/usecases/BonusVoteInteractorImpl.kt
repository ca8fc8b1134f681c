/*
 * Assembles the bonus vote screen from the vote's config fields, loaded from the address the app
 * config gives (an empty address when there is none), and from the current voting with its
 * participants. loadFullContent chains fields, voting and the user's vote into one
 * BonusVoteConfig, whose VotingState picks what the screen shows. doVote posts a vote and then
 * rebuilds that content. Whether a token exists decides if scanning and voting are allowed, and
 * the scan id saved by saveScannerResult lets a user vote without scanning again.
 */
package com.renleria.tntclub.domain.bonusvoting.usecases

import com.renleria.tntclub.domain.bonusvoting.entity.AnalyticEventNames
import com.renleria.tntclub.domain.bonusvoting.entity.BonusVoteConfig
import com.renleria.tntclub.domain.bonusvoting.entity.NoAuthException
import com.renleria.tntclub.domain.bonusvoting.entity.Status
import com.renleria.tntclub.domain.bonusvoting.entity.Voting
import com.renleria.tntclub.domain.bonusvoting.entity.config_items.BigTitle
import com.renleria.tntclub.domain.bonusvoting.entity.config_items.ConfigFields
import com.renleria.tntclub.domain.bonusvoting.entity.config_items.Header
import com.renleria.tntclub.domain.bonusvoting.entity.config_items.Rules
import com.renleria.tntclub.domain.bonusvoting.entity.config_items.VotingState
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.repository.BonusVoteRepository
import com.renleria.tntclub.domain.repository.RegistrationRepository
import io.reactivex.Completable
import io.reactivex.Single

/** The analytics names of the bonus vote, from the bonus vote config that the app config names. */
class BonusVoteInteractorImpl(
    private val bonusVoteRepository: BonusVoteRepository,
    private val registrationRepository: RegistrationRepository,
    private val configRepository: ConfigRepository
) : BonusVoteInteractor {
    /**
     * Always asks the repository for the fields by address and never uses the cached copy.
     */
    override fun getEventsForAnalytic(): Single<AnalyticEventNames> =
        bonusVoteRepository.getConfigFields(configRepository.getConfig()?.bonusVoteConfig.orEmpty())
            .map { it.analyticEventNames }

    override fun loadFullContent(forceUpdate: Boolean): Single<BonusVoteConfig> {
        // With forceUpdate the cache is skipped. When no cached fields exist, the fields are
        // likewise fetched by the config address.
        val cached = if (forceUpdate) null else bonusVoteRepository.getCachedConfigFields()
        val fields = cached?.let { Single.just(it) }
            ?: bonusVoteRepository.getConfigFields(configRepository.getConfig()?.bonusVoteConfig.orEmpty())
        // The steps run in order: fields, then the voting loaded with them, then the user's chosen
        // option. A failure at any step fails the whole Single.
        return fields.flatMap { config ->
            bonusVoteRepository.getVoting(config).flatMap { voting ->
                votedOptionId(voting.id).map { voted ->
                    BonusVoteConfig(Header(config.imageId), BigTitle(config.firstTitleField), Rules(config.rules),
                        votingState(config, voting, voted), config.dialogConfigs)
                }
            }
        }
    }

    /**
     * Only checks that a token exists, and emits NoAuthException when there is none.
     */
    override fun canScan(): Completable =
        if (registrationRepository.hasToken()) Completable.complete() else Completable.error(NoAuthException())

    override fun saveScannerResult(votingId: Int): Completable =
        Completable.fromAction { bonusVoteRepository.saveScanId(votingId) }

    override fun doVote(votingId: Int, optionId: Int): Single<BonusVoteConfig> {
        // Without a token this fails at once with NoAuthException and sends nothing to the server.
        val token = registrationRepository.token ?: return Single.error(NoAuthException())
        // andThen starts the reload only after the vote completes. Passing false lets the reload
        // reuse cached fields.
        return bonusVoteRepository.doVote(token, votingId, optionId).andThen(loadFullContent(false))
    }

    /**
     * Without a token, -1 stands for no vote; it then matches no participant unless a
     * participant's id is -1.
     */
    private fun votedOptionId(votingId: Int): Single<Int> =
        registrationRepository.token?.let { bonusVoteRepository.getVotedOptionId(it, votingId) } ?: Single.just(-1)

    /**
     * The case order matters: an existing vote wins over a closed voting, and a closed voting wins
     * over a saved scan. For example, a user who voted for active participant 7 sees Voted even
     * when the voting is closed. In an open voting without a vote, a scan id equal to voting.id
     * gives CanVoting, and any other value gives CanScanBarCode.
     */
    private fun votingState(config: ConfigFields, voting: Voting, voted: Int): VotingState {
        val titles = config.titleVariants
        // Only active participants are shown and matched, so a vote for a deactivated one falls
        // through to the later cases.
        val participants = voting.participants.filter { it.active }
        val votedFor = participants.firstOrNull { it.id == voted }
        return when {
            votedFor != null -> VotingState.Voted(titles.isVoted, votedFor)
            voting.status == Status.CLOSE -> VotingState.NotStarted(titles.notStart, participants)
            bonusVoteRepository.getScanId() == voting.id -> VotingState.CanVoting(voting.id, titles.canVoted, participants)
            else -> VotingState.CanScanBarCode(voting.id, ArrayList(config.barcodes), titles.canVoted, config.buttonTextField, participants)
        }
    }
}
