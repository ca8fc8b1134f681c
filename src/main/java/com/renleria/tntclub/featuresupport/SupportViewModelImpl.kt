/*
 * Prepares the chat configuration for the support screen. At construction, a coroutine started
 * through the coroutine helper does three things. It fetches the profile nickname when the user is
 * authorized, bridging the Rx Single from profileInteractor into a suspend call. It then reads the
 * support config. config receives an EltebexChatConfiguration, with that nickname as client token,
 * only when supportConfig and both of its ids are present; getConfig returns that same LiveData to
 * observers.
 */
package com.renleria.tntclub.featuresupport

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.renleria.tntclub.base.view.coroutine
import com.renleria.tntclub.domain.auth.IsUserAuthInteractor
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.profile.interactor.ProfileInteractor
import com.renleria.tntclub.domain.profile.models.ProfileResponse

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import java.util.concurrent.CancellationException

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ru.eltebex.chat_sdk.entity.EltebexChatConfiguration

import toothpick.InjectConstructor

@InjectConstructor
class SupportViewModelImpl(
    private val configRepository: ConfigRepository,
    private val mapper: SupportMapper,
    private val profileInteractor: ProfileInteractor,
    private val isUserAuth: IsUserAuthInteractor
) : ViewModel(),
    SupportViewModel {

    /**
     * Suspends until the Single emits or fails, returning the profile or rethrowing its error from
     * await.
     */
    private suspend fun getUserProfile(): ProfileResponse {
        val single: Single<ProfileResponse> = profileInteractor.fetchProfile()
        // Parenting the deferred to the caller's Job means cancelling the caller also cancels this
        // deferred, which runs the completion handler below.
        val deferred = CompletableDeferred<ProfileResponse>(coroutineContext[Job])
        var disposable: Disposable? = null
        // The Single is subscribed to on the IO dispatcher; its subscription is disposed if the caller is cancelled
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The subscription completes the deferred when the Single ends; its errors complete the
                // deferred exceptionally, so await rethrows them.
                single.doOnSubscribe { disposable = it }
                    .subscribe({ deferred.complete(it) }, { deferred.completeExceptionally(it) })
            } catch (e: Throwable) {
                deferred.completeExceptionally(e)
            }
        }
        // On cancellation the Rx subscription is disposed; if the IO coroutine has not subscribed
        // yet, disposable is still null and nothing is disposed.
        deferred.invokeOnCompletion { cause ->
            if (cause is CancellationException) {
                disposable?.let {
                    if (!it.isDisposed) it.dispose()
                }
            }
        }
        return deferred.await()
    }

    /**
     * Declared before init because property initializers and init blocks run in textual order, and
     * init writes this value.
     */
    private val config = MutableLiveData<EltebexChatConfiguration>()

    init {
        coroutine {
            // Unauthorized users get a null nickname, so the chat is configured with a null client
            // token.
            val nickName = if (isUserAuth.invoke()) {
                val profile = getUserProfile()
                profile.nickName
            } else {
                null
            }
            val supportConfig = configRepository.getConfig().supportConfig
            if (supportConfig != null) {
                // Falls back to the default Eltebex server when no chat URL is configured
                val chatUrl = supportConfig.chatUrl?.takeIf { it.isNotEmpty() } ?: "https://pubsubsec.eltebex.ru"
                // If companyId or channelId is null the LiveData is set to null, whereas a null
                // supportConfig leaves it untouched.
                config.value = supportConfig.companyId?.let { companyId ->
                    supportConfig.channelId?.let { channelId ->
                        EltebexChatConfiguration(
                            chatServerUrl = chatUrl,
                            companyId = companyId,
                            channelId = channelId,
                            clientToken = nickName
                        )
                    }
                }
            }
        }
    }

    override fun getConfig(): MutableLiveData<EltebexChatConfiguration> {
        return config
    }
}
