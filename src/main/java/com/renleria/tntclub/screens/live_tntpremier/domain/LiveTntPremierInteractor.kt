/*
 * Turns premier-page actions into RxJava streams. loadData fetches the premier model and maps it
 * to PostType items. processJoinButtonInput checks an email locally before asking the repository
 * to store it. sendPixel loads a pixel URL. On the join path, toJoinViewState converts the HTTP
 * status and the model's alerts into a TntPremierFrgViewState, and composeFragmentStrings copies
 * the alert text. The token is read when processJoinButtonInput is called, before anything
 * subscribes.
 */
package com.renleria.tntclub.screens.live_tntpremier.domain

import android.util.Patterns

import com.renleria.thtclub.R
import com.renleria.repository.config.ConfigRepositoryImplMapper
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.live_tntpremier.models.Alert
import com.renleria.tntclub.domain.live_tntpremier.models.GetPremierModelResponse
import com.renleria.tntclub.domain.live_tntpremier.repository.TntPremierRepository
import com.renleria.tntclub.screens.feed.feed_repository.FeedRepository
import com.renleria.tntclub.screens.live_tntpremier.FeedbackType
import com.renleria.tntclub.screens.live_tntpremier.ResponseFragmentStrings
import com.renleria.tntclub.screens.live_tntpremier.TntPremierFrgViewState
import com.renleria.tntclub.utils.StringUtils

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import kotlin.Pair

import okhttp3.ResponseBody

import retrofit2.Response

class LiveTntPremierInteractor(
        private val tntPremierRepository: TntPremierRepository,
        private val stringUtils: StringUtils,
        private val feedRepository: FeedRepository,
) {

    /**
     * The cast checks only that the mapper returned a List, because element types are erased; any
     * other result makes the Single fail inside map.
     */
    fun loadData(): Single<List<PostType>> {
        return tntPremierRepository.getPremierModel()
            .map { ConfigRepositoryImplMapper(null, 2).apply(it) as List<PostType> }
    }

    /**
     * The checks run in order and the first failure wins: blank, then format, then token. For
     * example, "abc" gives the not-an-email toast even when a token exists.
     */
    fun processJoinButtonInput(email: String): Single<TntPremierFrgViewState> {
        return if (email.isBlank()) {
            Single.just(TntPremierFrgViewState.Error(FeedbackType.ShowToast(R.string.all_error_blank_email)))
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            Single.just(TntPremierFrgViewState.Error(FeedbackType.ShowToast(R.string.all_error_not_email)))
        } else if (tntPremierRepository.getToken().isBlank()) {
            Single.just(TntPremierFrgViewState.SendToLoginPage())
        } else {
            // The repository pairs the raw HTTP response with a premier model. If toJoinViewState
            // returns null, RxJava map rejects it and the Single ends with an error.
            tntPremierRepository.setUserEmail(email).map { toJoinViewState(email, it) }
        }
    }

    fun sendPixel(url: String): Completable {
        // subscribeOn runs the pixel load on the IO scheduler; the caller chooses where to observe
        // the result.
        return feedRepository.loadPixel(url).subscribeOn(Schedulers.io())
    }

    companion object {
        private const val RESPONSE_SET_EMAIL_SUCCESS = 200
        private const val RESPONSE_SET_EMAIL_NOAUTH = 403
        private const val RESPONSE_SET_EMAIL_INVALID = 406
        private const val RESPONSE_SET_EMAIL_EXISTS = 409

        private const val HTTPS_PREFIX = "https"
        private const val HTTPS_FULL_PREFIX = "https:"

        private const val SHARE_ID_TWITTER = "twitter"
        private const val SHARE_ID_FACEBOOK = "facebook"
        private const val SHARE_ID_VK = "vk"
        private const val SHARE_ID_ODNOKLASSNIKI = "ok"
        private const val SHARE_ID_INSTA = "instagram"

        private const val FEED_VIDEO_ASPECT_RATIO = 1.777f


        /**
         * Picks the alert whose id matches the status: 200 uses "success", 409 uses "emailExists",
         * and any code other than 403 and 406 uses "techIssue". Returns null when there is no
         * email section or no matching alert.
         */
        private fun toJoinViewState(
                email: String,
                pair: Pair<Response<ResponseBody>, GetPremierModelResponse>,
        ): TntPremierFrgViewState? {

            // Holds the whole Response; its code() is read below.
            val responseCode = pair.first
            // Null when emailSection is missing, and then every branch that needs an alert yields
            // null.
            val alerts = pair.second.emailSection?.alerts

            return when (responseCode.code()) {
                RESPONSE_SET_EMAIL_SUCCESS -> alerts?.find { it?.id == "success" }?.run {
                    TntPremierFrgViewState.JoinSuccess(
                            email,
                            composeFragmentStrings(this)
                    )
                }
                // Because this runs inside map, the Single ends with this exception and emits no
                // state.
                RESPONSE_SET_EMAIL_NOAUTH -> {
                    throw IllegalArgumentException("User is not logged in!")
                }
                // 406 shows the same toast as the local format check and needs no alert.
                RESPONSE_SET_EMAIL_INVALID -> TntPremierFrgViewState.Error(
                        FeedbackType.ShowToast(
                                R.string.all_error_not_email
                        )
                )
                RESPONSE_SET_EMAIL_EXISTS -> alerts?.find { it?.id == "emailExists" }?.run {
                    TntPremierFrgViewState.Error(
                            FeedbackType.ShowEmailErrorFragment(
                                    composeFragmentStrings(
                                            this
                                    )
                            )
                    )
                }
                else -> alerts?.find { it?.id == "techIssue" }?.run {
                    // Reached for any unlisted status, such as 500.
                    TntPremierFrgViewState.Error(
                            FeedbackType.ShowTechErrorFragment(
                                    composeFragmentStrings(
                                            this
                                    )
                            )
                    )
                }
            }
        }

        /**
         * Passes id, title, subtitle, submit title and cancel title in that order, and turns each
         * null into an empty string.
         */
        private fun composeFragmentStrings(alert: Alert): ResponseFragmentStrings {
            return ResponseFragmentStrings(
                    alert.id ?: "",
                    alert.title ?: "",
                    alert.subtitle ?: "",
                    alert.submitButtonTitle ?: "",
                    alert.cancelButtonTitle ?: ""
            )
        }
    }
}
