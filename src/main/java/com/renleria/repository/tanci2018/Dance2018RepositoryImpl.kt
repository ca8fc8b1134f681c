/*
 * Serves 2018 dance contest data by combining a local persistence worker with a network API
 * worker. The rules text is fetched over the API using a file name taken from the cached or
 * default config. Voting options fetched by voting id are stored locally. A separate mapping marks
 * the user's votes on copies of a voting's options and, outside a final round, keeps only the
 * options for the user's group.
 */
package com.renleria.repository.tanci2018

import com.renleria.tntclub.common.schedulers.SchedulersProvider
import com.renleria.tntclub.domain.dance2018.Dance2018Repository
import com.renleria.tntclub.domain.dance2018.models.Dance2018Config
import com.renleria.tntclub.domain.dance2018.models.RulesJson
import com.renleria.tntclub.domain.dance2018.models.Voting
import com.renleria.tntclub.domain.dance2018.models.VotingOptions
import com.renleria.tntclub.domain.entity.PostType
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class Dance2018RepositoryImpl(private val persistWorker: Dance2018PersistWorker,
                              private val apiWorker: Dance2018ApiWorker,
                              private val schedulersProvider: SchedulersProvider) : Dance2018Repository {

    /**
     * A PublishSubject replays nothing, so only observers subscribed before an emission receive
     * it.
     */
    private val updateSubject: PublishSubject<Boolean> = PublishSubject.create()

    override fun getSubject(): PublishSubject<Boolean> = updateSubject

    /**
     * The error is discarded; the stored config is used, or a default one if nothing is stored.
     */
    private val tryToGetConfigFromCache = { _: Throwable -> Single.just(persistWorker.getConfig() ?: Dance2018Config()) }

    /**
     * The text after the last "/" of the rules URL becomes the file name, e.g.
     * ".../files/rules.json" gives "rules.json"; a URL with no "/" is passed whole.
     */
    override fun getRulesJson(): Single<String> {
        return Single.just(persistWorker.getConfig() ?: Dance2018Config())
            .map(Dance2018Config::rulesUrlJson)
            .map { it.substringAfterLast("/") }
            .flatMap { apiWorker.fetchRulesJson(it) }
            .map(RulesJson::text)
    }

    private val tryToGetVotingFromCache: (Throwable) -> Single<Voting> = { e ->
        Timber.e(e)
        Single.just(persistWorker.getVotingData()?.voting ?: Voting())
    }

    /**
     * Options are copied before being marked, so the incoming voting's own option objects are left
     * unchanged.
     */
    private val toVotingWithVotesConsidered: (Triple<String?, Voting, VotingOptions>) -> Single<Voting> = { (email, voting, votingOptions) ->
        val finalOne = voting.finalOne ?: false
        val mutableList = voting.options.orEmpty().filterNotNull().map { it.copy() }.toMutableList()

        votingOptions.epica?.let { epicaVoteId ->
            voting.options.orEmpty().filterNotNull().firstOrNull { it.id == epicaVoteId.toInt() }
                ?.let { votingOption ->
                    mutableList.firstOrNull { it.id == votingOption.id }?.setHasEpicaVote()
                }
        }


        votingOptions.votingOptionIds?.forEach { id ->

            voting.options.orEmpty().firstOrNull { it?.id == id }
                ?.let { votingOption ->
                    mutableList.firstOrNull { it.id == votingOption.id }?.setCanBeVotedFor()
                }

            // When manyVotes is false, each listed id changes the status of every other option
            // still "ACTIVE".
            val manyVotes = voting.manyVotes

            if (manyVotes == false) {
                mutableList.forEach { votingOption ->
                    if (votingOption.id != id && votingOption.status == "ACTIVE")
                        votingOption.setStatus()
                }
            }
        }

        val votingOptionsList = if (finalOne) {
            mutableList
        } else {
            // A null email becomes "", which every non-null groupName contains, so all grouped
            // options are kept.
            mutableList.filter {
                it.groupName != null && it.groupName!!.contains(email ?: "")
            }
        }
        Single.just(voting.copy(options = votingOptionsList))
    }

    /**
     * A null voting id is requested as 0, and a failed fetch yields empty VotingOptions instead of
     * an error.
     */
    private val getVotingOptionsById: (Voting) -> Single<Pair<Voting, VotingOptions>> = { voting ->
        fetchVotingOptionsData(voting.id ?: 0)
            .onErrorReturnItem(VotingOptions(null, null))
            .map { votingOptions -> Pair(voting, votingOptions) }
    }

    /**
     * Options are stored only on success; errors are logged and still propagated.
     */
    private fun fetchVotingOptionsData(votingId: Int): Single<VotingOptions> {
        return apiWorker.fetchVotingOptions(votingId)
            .doOnSuccess { persistWorker.storeVotingOptions(it) }
            .doOnError { Timber.e(it) }
    }

    override fun getLastSavedGroupName(): Single<String> {
        // An empty string stands for no saved group name.
        return Single.just(persistWorker.getLastSavedGroupName() ?: "")
    }

    override fun getSortedOptionsFromCache(): List<PostType> {
        return persistWorker.getSortedVotingOptions()
    }


}
