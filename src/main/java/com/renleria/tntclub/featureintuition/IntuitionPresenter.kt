/*
 * Runs a voting screen: it loads a voting and the ids of options the user already voted for off
 * the main thread, maps them to a UI state and renders it. It sends votes only when the interactor
 * reports a token, then reloads. The name passed to loadVotings is stored and reused by doVote,
 * the socket callback and the reconnect timer, so loadVotings must run first for those reloads to
 * target the right voting. A websocket controller reports voting names. onResume and onStop start
 * and stop the socket, and connectivity changes schedule a delayed reconnect and reload.
 */
package com.renleria.tntclub.featureintuition

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.renleria.tntclub.base.CoroutineRunner
import com.renleria.tntclub.base.view.BasePresenterKt
import com.renleria.tntclub.domain.intuition.IntuitionInteractor
import com.renleria.tntclub.featurewebsocket.ThTWebSocketController
import com.renleria.tntclub.systemdata.ServiceManager
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import moxy.InjectViewState

@InjectViewState
class IntuitionPresenter(
    internal val interactor: IntuitionInteractor,
    private val mapper: IntuitionMapper,
    private val runner: CoroutineRunner,
    private val serviceManager: ServiceManager
) : BasePresenterKt<IntuitionView>() {

    /**
     * Built at construction from the interactor's session and URL; handleSocketMessage receives
     * each name the socket delivers.
     */
    private val socketController =
        ThTWebSocketController(interactor.getDiSession(), interactor.getWebSocketUrl(), ::handleSocketMessage)
    /**
     * Kept so onStop can cancel a pending reconnect.
     */
    private var timer: Timer? = null
    private var connectivityManager: ConnectivityManager? =
        serviceManager.getSystemService("connectivity") as ConnectivityManager?

    internal var votingId: Long = 0
    /**
     * Empty until the first loadVotings; later reloads reuse it.
     */
    private var votingName: String = ""

    fun doVote(votingOptionId: Long) {
        // Without a token nothing is sent and the view shows an alert instead.
        if (interactor.hasToken()) {
            runner.coroutine(
                {
                    // The vote result, if any, is closed at once and only completion matters; the
                    // reload then shows the new vote.
                    withContext(Dispatchers.IO) {
                        interactor.doVoting(votingId, votingOptionId)
                    }?.close()
                    loadVotings(votingName)
                },
                {
                    // The option id lets the view mark which option failed.
                    viewState.showVotingError(votingOptionId)
                }
            )
        } else {
            viewState.showNoAuthorizationAlert()
        }
    }

    fun loadVotings(votingName: String) {
        this.votingName = votingName
        runner.coroutine(
            {
                val res = withContext(Dispatchers.IO) {
                    val votingData = interactor.fetchVotingData(votingName)
                    // Voted ids are fetched only when the data holds a voting; otherwise the
                    // pair's second value is null.
                    val votedIds = votingData?.voting?.let { interactor.getIdsOfVotedOptions(it.id) }
                    votingData to votedIds
                }
                // With no voting in the response votingId becomes 0, and a later doVote sends that
                // 0.
                votingId = res.first?.voting?.id ?: 0
                viewState.hideErrorView()
                viewState.hideLoading()
                viewState.render(mapper.mapRespToViewState(res))
            },
            {
                viewState.showLoadingError()
            }
        )
    }

    fun onChangedConnection() {
        // activeNetwork needs API 23 (M); nothing is checked while the socket is still connected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !socketController.isSocketConnected) {
            var result = false
            connectivityManager?.let { cm ->
                val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                capabilities?.let {
                    // A Wi-Fi network gives true; a network with none of these three transports
                    // gives false.
                    result = when {
                        it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                        it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                        it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                        else -> false
                    }
                }
            }
            // Once a network is back, reconnect the socket and reload after a short delay
            if (result) {
                // After 3000 ms the task restarts the socket and reloads, running on the timer's
                // own thread.
                timer = Timer().apply {
                    schedule(object : TimerTask() {
                        override fun run() {
                            socketController.apply {
                                startSocket()
                            }
                            loadVotings(votingName)
                        }
                    }, 3000)
                }
            }
        }
    }

    fun onResume() {
        if (!socketController.isSocketConnected) {
            socketController.startSocket()
        }
    }

    fun onStop() {
        // Cancelling the timer keeps a pending task from restarting the socket after stop.
        socketController.stopSocket()
        timer?.cancel()
    }

    private fun handleSocketMessage(name: String) {
        // Names of other votings are ignored.
        if (votingName == name) {
            loadVotings(name)
        }
    }

}
