/*
 * Sends option, track-info and periodic streams requests through the network repository, with
 * per-request success and error callbacks that report to one output. setOutput must run before
 * getOption, getTrackInfo or initStreamsJob, because those read lateinit callbacks and would throw
 * UninitializedPropertyAccessException. setProviderConfig fills in missing headers, picks the API
 * root and passes both to the repository. Streams polling runs on an IO coroutine scope: each run
 * waits, requests, then schedules the next run, until releaseStreamsJob cancels it.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.interactor.impl

import com.google.gson.Gson

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import tech.galvatix.player.internal.feature.content.uma.data.repository.RepositoryNetwork
import tech.galvatix.player.internal.feature.content.uma.data.repository.ResponseCallback
import tech.galvatix.player.internal.feature.content.uma.data.repository.impl.OptionErrorCallback
import tech.galvatix.player.internal.feature.content.uma.data.repository.impl.RepositoryNetworkConfig
import tech.galvatix.player.internal.feature.content.uma.data.repository.impl.StreamsErrorCallback
import tech.galvatix.player.internal.feature.content.uma.data.repository.impl.TrackInfoErrorCallback
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.UmaInteractorInput
import tech.galvatix.player.internal.feature.content.uma.domain.interactor.UmaInteractorOutput
import tech.galvatix.player.internal.feature.content.uma.domain.model.DraftUmaAdditionalContentParams
import tech.galvatix.player.internal.feature.content.uma.domain.model.streams.StreamResponse
import tech.galvatix.player.BuildConfig
import tech.galvatix.player.pub.config.ProviderConfig

/**
 * Interactor class providing business logic of the player.
 */
internal class UmaInteractorImpl(
    val repositoryNetwork: RepositoryNetwork,
    private val drmTypes: Array<String>,
    private val referer: String?,
    private val gson: Gson

) : UmaInteractorInput {

    private lateinit var output: UmaInteractorOutput
    private lateinit var optionErrorCallback: OptionErrorCallback
    lateinit var streamsErrorCallback: StreamsErrorCallback
    private lateinit var trackInfoErrorCallback: TrackInfoErrorCallback
    /**
     * With a SupervisorJob, a failing streams coroutine does not cancel the scope, so later polls
     * can still be launched.
     */
    private val ioScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private var streamsCallJob: Job? = null

    /**
     * Implements [UmaInteractorInput.releaseStreamsJob].
     */
    override fun releaseStreamsJob() {
        // Cancelling the pending job ends the chain, because the next run is scheduled only from
        // inside the job after its delay and request.
        streamsCallJob?.cancel()
    }

    /**
     * Random time in millis for ddos protection
     */
    val ddosProtection = (Random.nextInt(
        0,
        DDOS_PROTECTION_FREQ
    ) * 1000).toLong()

    private companion object {
        // ddosProtection is computed once per instance as a whole number of seconds from 0 to 59
        // in millis; for example, a draw of 37 gives 37000.
        const val DDOS_PROTECTION_FREQ = 60

        // Header map lookups use this exact key, so a differently cased "referer" entry is not
        // seen.
        const val REFERER = "Referer"
    }

    /**
     * Implements [UmaInteractorInput.getOption].
     *
     * @see UmaInteractorInput.getOption
     */
    override fun getOption(
        optionId: String,
        trackIndex: Int?,
        cached: Boolean
    ) {
        // The callback carries the request's context (option id, DRM types, track index, cache
        // flag) so it can report results to output.
        val langCallback = OptionCallbackImpl(optionId, drmTypes, output, trackIndex, cached)
        repositoryNetwork.getOption(optionId, langCallback, optionErrorCallback, cached)
    }

    /**
     * Implements [UmaInteractorInput.getTrackInfo].
     *
     * @see UmaInteractorInput.getTrackInfo
     */
    override fun getTrackInfo(
        trackId: String,
        umaParams: DraftUmaAdditionalContentParams?,
        cached: Boolean
    ) {
        // umaParams is passed along so the success callback can fill it before notifying output.
        val trackCallback = TrackInfoCallbackImpl(output, umaParams)
        repositoryNetwork.getTrackInfo(trackId, trackCallback, trackInfoErrorCallback, cached)
    }

    /**
     * Implements [UmaInteractorInput.initStreamsJob].
     */
    override fun initStreamsJob(
        streamsRequestDelay: Long,
        optionId: String,
        providerCallback: ResponseCallback<StreamResponse>
    ) {
        // A delay of zero or less disables polling and leaves any existing job running.
        if (streamsRequestDelay <= 0) return
        // Cancelling first keeps at most one poll chain per instance.
        releaseStreamsJob()
        streamsCallJob = ioScope.launch {
            // The random offset is fixed per instance, so with 37000 ms of offset and a 30000 ms
            // delay, every request comes 67 s after the previous cycle started.
            delay(ddosProtection + streamsRequestDelay)
            repositoryNetwork.getStreams(optionId, providerCallback, streamsErrorCallback)
            // The next cycle is started as a new coroutine, and streamsCallJob now points at it.
            initStreamsJob(
                streamsRequestDelay = streamsRequestDelay,
                optionId = optionId,
                providerCallback = providerCallback
            )
        }
    }

    /**
     * Implements [UmaInteractorInput.setOutput].
     */
    override fun setOutput(output: UmaInteractorOutput) {
        // The error callbacks are rebuilt on each call so that they report to the same output as
        // the success callbacks.
        this.output = output
        this.optionErrorCallback = OptionErrorCallback(output)
        this.streamsErrorCallback = StreamsErrorCallback(output, gson)
        this.trackInfoErrorCallback = TrackInfoErrorCallback(output)
    }

    /**
     * Implements [UmaInteractorInput.setProviderConfig].
     */
    override fun setProviderConfig(config: ProviderConfig) {
        // A Referer set by the caller is kept; the constructor value only fills a missing one, and
        // it is written into config.headers itself.
        if (config.headers[REFERER] == null && this.referer != null){
            config.headers[REFERER] = this.referer
        }
        val baseUrl = if (config.isProductionEnvironment) {
            BuildConfig.PROD_API_ROOT
        } else {
            // don't change the cookie if the developer has set one
            if (config.headers["Cookie"].isNullOrEmpty()) {
                // The default cookie is applied only outside production.
                config.headers["Cookie"] =
                    "uuid=YOUR_UUID; _ga=YOUR_GA_ID; tmr_lvid=YOUR_TMR_LVID; tmr_lvidTS=YOUR_TMR_LVID_TS; ajs_user_id=YOUR_AJS_USER_ID; ajs_anonymous_id=YOUR_AJS_ANONYMOUS_ID; ajs_group_id=YOUR_AJS_GROUP_ID; tmr_reqNum=6; csrftoken=YOUR_CSRF_TOKEN; sessionid=YOUR_SESSION_ID; uact=YOUR_UACT"
            }
            BuildConfig.TEST_API_ROOT
        }
        // The repository config is built from config.headers after both possible additions.
        repositoryNetwork.setConfig(
            RepositoryNetworkConfig(
                baseUrl = baseUrl,
                headers = config.headers
            )
        )
    }
}
