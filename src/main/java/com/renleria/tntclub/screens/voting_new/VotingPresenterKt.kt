/*
 * Presenter for a voting screen that loads a voting response on the IO dispatcher, marks the
 * options the user already voted for, and passes the response and the header buttons to the view.
 * The last loaded response is kept in votingResponse and reused when a fetch is not a reload.
 * Voting actions read that response: doVote sends the vote, updates the option, then either
 * refreshes one list item or reloads the whole voting. Each network failure is mapped to a dialog
 * bundle through showNetworkErrorAlert.
 */
package com.renleria.tntclub.screens.voting_new

import com.renleria.thtclub.R
import com.renleria.tntclub.base.CoroutineRunner
import com.renleria.tntclub.base.view.BasePresenterKt
import com.renleria.tntclub.domain.config.models.DialogConfig
import com.renleria.tntclub.domain.config.models.SubVoting
import com.renleria.tntclub.domain.voting.VotingFragmentKtInteractor
import com.renleria.tntclub.domain.voting.models.AndroidConfigData
import com.renleria.tntclub.domain.voting.models.VotingOption
import com.renleria.tntclub.domain.voting.models.VotingResponse
import com.renleria.tntclub.domain.voting.models.VotingResults
import java.io.IOException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLHandshakeException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import retrofit2.HttpException

@InjectViewState
class VotingPresenterKt(
    internal val interactor: VotingFragmentKtInteractor,
    private val runner: CoroutineRunner
) : BasePresenterKt<VotingViewKt>() {

    /**
     * Set only by loadVotingData after a response loads, and null until then; doVote, the click
     * handlers and getDialogConfigByType all read it.
     */
    private var votingResponse: VotingResponse? = null

    fun getVotingResponse() = votingResponse

    /**
     * Written by the click handlers, and compared by doVote to decide whether the additional-vote
     * flow runs.
     */
    private var votingFinalTitle: String? = null

    /**
     * Sub-votings from the latest fetchVotingData call, kept so a reload started by doVote
     * rebuilds the same buttons.
     */
    private var subVotings: Array<SubVoting> = emptyArray()

    // SSL handshake failures are silently ignored; everything else is shown as an error dialog
    private val showNetworkErrorAlert: (Throwable) -> Unit = { exception ->
        if (exception !is SSLHandshakeException) {
            // SocketTimeoutException is a subclass of IOException, so its branch must come before
            // the IOException branch or timeouts would show the no-internet dialog.
            val error: TntClubError = when (exception) {
                is HttpException -> TntClubError.ServerError(
                    exception.response()?.raw()?.request?.url.toString(),
                    exception
                )
                is SocketTimeoutException -> TntClubError.TimeoutError(exception)
                is IOException -> TntClubError.ConnectionError(exception)
                else -> TntClubError.UnknownError(exception)
            }

            // Each error type maps to one icon, title and message; the timeout case reuses the
            // server error "on action" message.
            val bundle = when (error) {
                is TntClubError.ServerError -> DialogBundle(
                    R.drawable.ic_server_error,
                    R.string.error_view_server_error_title,
                    R.string.error_view_server_error_message_on_view
                )
                is TntClubError.TimeoutError -> DialogBundle(
                    R.drawable.ic_unknown_error,
                    R.string.error_view_timeout_error_title,
                    R.string.error_view_server_error_message_on_action
                )
                is TntClubError.ConnectionError -> DialogBundle(
                    R.drawable.ic_network_error,
                    R.string.error_view_no_internet_title,
                    R.string.error_view_no_internet_message
                )
                is TntClubError.UnknownError -> DialogBundle(
                    R.drawable.ic_unknown_error,
                    R.string.error_view_unknown_error_title,
                    R.string.error_view_unknown_error_message
                )
            }

            viewState.showNetworkErrorAlert(bundle)
        }
    }

    /**
     * Returns the first non-null dialog whose type matches exactly, or null if nothing is loaded
     * or nothing matches; missing text fields become empty strings.
     */
    private fun getDialogConfigByType(type: String): DialogConfig? {
        return votingResponse?.voting?.configData?.dialogs
            ?.filterNotNull()
            ?.find { it.type == type }
            ?.let {
                DialogConfig(
                    it.headerImageId.orEmpty(),
                    it.title.orEmpty(),
                    it.message.orEmpty(),
                    it.okButton.orEmpty(),
                    it.cancelButton.orEmpty()
                )
            }
    }

    /**
     * Returns true when the cached response was shown because isReload is false, telling the
     * caller to skip the network; false means the caller must load.
     */
    private fun isReloadHandle(
        response: VotingResponse,
        isReload: Boolean,
        votings: Array<SubVoting>
    ): Boolean {
        if (isReload.not()) {
            val buttons = response.voting?.configData?.androidConfigData?.let { configData ->
                mapToButtons(configData, votings)
            } ?: emptyArray()

            viewState.showVoting(response, buttons)
            return true
        }
        return false
    }

    /**
     * When mainLoader throws, the error alert is shown first and then retryLoader runs; an
     * exception from retryLoader is not caught here. A null result hides loading and leaves
     * votingResponse unchanged.
     */
    private suspend fun loadVotingData(
        votingName: String,
        votings: Array<SubVoting>,
        mainLoader: suspend (String) -> VotingResponse?,
        retryLoader: suspend (String) -> VotingResponse?
    ) {
        val rawResponse = runCatching {
            withContext(Dispatchers.IO) {
                mainLoader(votingName)
            }
        }.getOrElse { e ->
            showNetworkErrorAlert(e)

            withContext(Dispatchers.IO) {
                retryLoader(votingName)
            }
        } ?: return viewState.hideLoading()

        // applySelectedOptions returns its argument, so this block runs for every non-null
        // response.
        applySelectedOptions(rawResponse)?.let { response ->
            votingResponse = response
            val buttons = response.voting?.configData?.androidConfigData?.let { configData ->
                mapToButtons(configData, votings)
            } ?: emptyArray()

            viewState.showVoting(response, buttons)
        }
        viewState.hideLoading()
    }

    /**
     * Only statuses that are empty, VOTE or VOTEANDRESULTS are changed; the options are edited in
     * place on the same response object.
     */
    private suspend fun applySelectedOptions(response: VotingResponse): VotingResponse? {
        val voting = response.voting
        val status = voting.status.orEmpty()

        if (status.isEmpty() || status == "VOTE" || status == "VOTEANDRESULTS") {
            withContext(Dispatchers.IO) {
                val (additionalVoteId, selectedIds) = if (voting != null) {
                    // The stored ids are dropped if they are 0; for example [0, 5] becomes [5].
                    val result = interactor.getIdsOfVotedOptions(voting.id)
                    VotingResults(
                        result?.additonalVoteId,
                        result?.votingOptionIds
                            ?.filter { id -> id != 0L }
                            .orEmpty()
                    )
                } else {
                    VotingResults(null, emptyList())
                }

                voting?.let {
                    voting.options?.filterNotNull()?.forEach { option ->
                        option.selected = selectedIds.any { id -> option.id == id }
                        option.hasAdditionalVote = additionalVoteId != null && option.id == additionalVoteId
                    }
                    // Voting stays open if many votes are allowed or nothing has been voted for
                    // yet.
                    voting.canVote = voting.isManyVotes || selectedIds.isEmpty()
                }
            }
        }

        return response
    }

    private fun mapToButtons(
        data: AndroidConfigData,
        votings: Array<SubVoting>
    ): Array<VotingButtonViewModel> {
        // Each sub-voting gets one button with the same color and radius; with no sub-votings
        // there are no buttons.
        return if (votings.isNotEmpty()) {
            votings
                .map { voting ->
                    VotingButtonViewModel(
                        voting,
                        data.headerButtonColor.orEmpty(),
                        data.votingCornerRadius ?: 160
                    )
                }
                .toTypedArray()
        } else {
            emptyArray()
        }
    }

    fun onAdditionalButtonClicked() {
        votingFinalTitle = votingResponse?.voting?.configData?.androidConfigData?.votingFinalTitle
    }

    fun onVoteButtonClicked(votingOption: VotingOption) {
        // Without a token the user gets the no-authorization alert instead of the confirmation
        // dialog.
        when (interactor.hasToken()) {
            true -> {
                votingFinalTitle = votingResponse?.voting?.configData?.androidConfigData?.votingFinalTitle
                viewState.showAreYouSureDialog(votingOption, votingFinalTitle, null)
            }
            false -> viewState.showNoAuthorizationAlert()
        }
    }

    fun doVote(option: VotingOption) {
        runner.coroutine({
            runCatching {
                withContext(Dispatchers.IO) {
                    val votingName = votingResponse?.votingName
                    val votingId = votingResponse?.voting?.id

                    // If the stored response has no id or name, the cast throws, and runCatching
                    // sends that exception to the error alert.
                    interactor.doVote(votingId as Long, option.id, votingName as String)
                }
            }.onFailure { e ->
                showNetworkErrorAlert(e)
            }.onSuccess {
                option.selected = true
                // A single-vote voting is closed once a vote succeeds.
                votingResponse?.voting?.canVote = votingResponse?.voting?.isManyVotes ?: true
                votingResponse?.voting?.let { voting ->
                    if (voting.isManyVotes) {
                        viewState.refreshItemInList(option.id)
                    } else {
                        // Single-vote votings reload with isReload true, so the network is queried
                        // again and selections are reapplied, using the sub-votings saved by the
                        // last fetch.
                        fetchVotingData(voting.votingName, true, subVotings)
                    }
                }

                val votingFinalTitle = votingResponse?.voting?.configData?.androidConfigData?.votingFinalTitle

                // The check reads the field set by the click handlers, not the local read just
                // above; in any other case the plain success dialog is shown and the flow stops.
                if (this.votingFinalTitle != "eonpesni") {
                    viewState.showVoteSuccessDialog(votingFinalTitle, null)
                    return@coroutine
                }

                // The stored votes are queried again; an additional vote counts only if its id is
                // non-null and non-zero.
                val hasAdditionalVoteId = withContext(Dispatchers.IO) {
                    val additionalVoteId = votingResponse?.voting?.let { voting ->
                        interactor.getIdsOfVotedOptions(voting.id)?.additonalVoteId
                    }
                    additionalVoteId != null && additionalVoteId != 0L
                }

                // A user who already has an additional vote gets the "success" dialog config;
                // otherwise they are offered the additional vote.
                when (hasAdditionalVoteId) {
                    true -> viewState.showVoteSuccessDialog(votingFinalTitle, getDialogConfigByType("success"))
                    false -> viewState.showAdditionalVoteDialog(votingFinalTitle, getDialogConfigByType("additionalVote"))
                }
            }
        })
    }

    fun fetchVotingData(votingName: String, isReload: Boolean, allVotingNames: Array<SubVoting>) {
        runner.coroutine({
            // The cached path hides loading itself before returning early.
            subVotings = allVotingNames
            viewState.showLoading()

            // A cached response combined with isReload false is shown directly and the network is
            // skipped.
            if (votingResponse?.let { isReloadHandle(it, isReload, allVotingNames) } == true) {
                viewState.hideLoading()
                return@coroutine
            }

            // The network fetch is the main loader and the cache fetch is the fallback used after
            // a failure.
            loadVotingData(
                votingName,
                allVotingNames,
                interactor::fetchVotingData,
                interactor::fetchVotingDataFromCache
            )
        })
    }

    fun onBannerClicked(banner: String) {
        // Records the final title in the same way as onAdditionalButtonClicked.
        votingFinalTitle = votingResponse?.voting?.configData?.androidConfigData?.votingFinalTitle
    }

    fun sendScreenAnalytics(screenName: String) {
        runner.coroutine({
            // An empty screen name sends nothing.
            if (screenName.isNotEmpty()) {
                withContext(Dispatchers.IO) {
                    interactor.sendScreen(screenName)
                }
            }
        })
    }

}
