/*
 * Builds the view-model list for a secret feed page. Posts are fetched from FeedSecretRepository,
 * sorted, handed raw to the caller's callback and mapped to view models. A banner is put on top,
 * and for the "feed" publication ads from the ads config and AdFox blocks are woven in. The AdFox
 * parameters are loaded once and shared by all calls, and their counters reset only on a
 * first-page request. onStateSaved and onStateRestored store and read back raw posts per URL.
 */
package com.renleria.tntclub.screens.secret_feed_promo.domain

import com.renleria.tntclub.common.schedulers.SchedulersProvider
import com.renleria.tntclub.core.ads.AdsRepository
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.config.models.AdFox
import com.renleria.tntclub.domain.repository.AdParametersRepository
import com.renleria.tntclub.screens.feed.domain.models.FeedRequestModel
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedAttachment
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelMapper
import com.renleria.tntclub.screens.feed.view_models.imp.FeedBottomShadowModel
import com.renleria.tntclub.screens.feed.view_models.imp.ad.FeedPostAdModel
import com.renleria.tntclub.screens.feed.view_models.imp.ad.FeedPostAdfoxModel
import com.renleria.tntclub.screens.feed.view_models.imp.photo.FeedPhotoModel
import com.renleria.tntclub.screens.secret_feed_promo.data.FeedSecretRepository
import com.renleria.tntclub.utils.ObjectUtils

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Singleton

@Singleton
class FeedSecretInteractor(
    private val configRepository: ConfigRepository,
    private val feedSecretRepository: FeedSecretRepository,
    private val mapper: FeedViewModelMapper,
    private val adsRepository: AdsRepository,
    private val schedulersProvider: SchedulersProvider,
    private val adParametrsRepository: AdParametersRepository
) {

    companion object {
        /**
         * Publication name that switches on both ad passes in mapper; it is compared
         * case-sensitively.
         */
        private const val adFeedName = "feed"
    }

    init {
        mapper.setFromDetail()
    }

    /**
     * Loaded on first access by blocking the calling thread on the repository's Single; if it
     * fails, the error is thrown from that access and the lazy initializer runs again next time.
     */
    private val adFox: AdFox by lazy {
        adParametrsRepository.loadParametersForSecret().blockingGet()
    }

    fun getMainFeed(model: FeedRequestModel, callback: (List<MainFeedPost>) -> Unit): Single<List<BaseFeedViewModel>> {
        // A null dateTo marks a first page, so the AdFox counters start over; later pages leave
        // them untouched.
        if (model.dateTo == null) {
            adFox.resetAdCounts()
        }
        return loadActualFeed(model, callback)
    }

    /**
     * Each URL triggers one repository request made with lastTime and count only. The pages are
     * merged and moved to the computation scheduler. They are flattened to posts, with a null
     * posts array counted as empty, and sorted into one list by MainFeedPost's natural ordering.
     * That list goes to callback and then to mapper.
     */
    private fun loadActualFeed(
        model: FeedRequestModel,
        callback: (List<MainFeedPost>) -> Unit
    ): Single<List<BaseFeedViewModel>> = with(model) {
        // Only urls has several items, so combineLatest emits one Triple per URL, each with the
        // same time and count; a dateTo of null or 0 both become null.
        Observable.combineLatest(
            Observable.just(this.dateTo ?: 0L),
            Observable.just(this.count),
            Observable.fromIterable(this.urls)
        ) { lastTime: Long, count: Int, url: String ->
            Triple(
                if (lastTime == 0L) null else lastTime,
                count,
                url
            )
        }
    }.flatMap { (lastTime, count, _) -> feedSecretRepository.getMainFeed(lastTime, count) }
        .observeOn(schedulersProvider.computation)
        .map { it.posts ?: emptyArray() }
        .flatMap { Observable.fromArray(*it) }
        .toSortedList()
        .doOnSuccess(callback::invoke)
        .compose { mapper(it, model.pubName) }

    /**
     * Turns sorted posts into the final list in four passes: expand each post into view models,
     * prepend the banner, insert config ads, then insert AdFox blocks, the last two only for
     * pubName "feed".
     */
    fun mapper(
        single: Single<List<MainFeedPost>>,
        pubName: String?
    ): Single<List<BaseFeedViewModel>> = single
        .map(this::mapFeedPosts)
        .map(this::prependSecretBanner)
        .map { t: List<BaseFeedViewModel> ->
            val resultViewModels = t.toMutableList()
            val adsConfig = adsRepository.adsConfig
            // adItems is null, and this pass adds nothing, unless the ads config has a feed list
            // and pubName equals "feed".
            val adItems = adsConfig?.feed
                .takeIf { adsConfig?.feed != null && ObjectUtils.equals(pubName, adFeedName) }

            adItems?.forEach { adItem ->
                val itemPosition = adItem.position
                // count numbers runs of consecutive models sharing one post id; a post id that
                // reappears after another post starts a new run.
                var count = 0
                var currentPostId: String? = null
                t.forEach { model ->
                    with(model) {
                        if (!ObjectUtils.equals(apiPost.id, currentPostId)) {
                            currentPostId = apiPost.id
                            count++
                        }
                        // When the run number equals the ad's position, an ad goes before every
                        // model of that run whose id differs from the ad's; e.g. position 2 with
                        // post ids A, A, B, B puts ads before both B models.
                        if (count == itemPosition) {
                            val adModel = FeedPostAdModel(adItem, apiPost) as BaseFeedViewModel
                            if (!ObjectUtils.equals(id, adModel.id)) {
                                // indexOf searches the growing result list, so earlier insertions
                                // are accounted for; looping over t rather than resultViewModels
                                // keeps the iteration unaffected by them.
                                val index = resultViewModels.indexOf(this)
                                resultViewModels.add(index, adModel)
                            }
                        }
                    }
                }
            }

            return@map resultViewModels
        }
        .map {
            // pubName is nullable; Kotlin's equals extension returns false for null, so a null
            // name skips AdFox as well.
            if (pubName.equals(adFeedName, ignoreCase = false)) {
                // Добавления блока adFox
                val postViewModels = mutableListOf<BaseFeedViewModel>()
                // position numbers post runs from 0, detected by equality of the post object
                // rather than by id as in the pass above.
                var position = 0
                var currentPost: MainFeedPost? = null
                for (model in it) {
                    with(model) {
                        if (apiPost != currentPost) {
                            currentPost = apiPost
                            // Every AdFox item whose config accepts the current position adds a
                            // block before the run's first model, in adItemList order.
                            for (adItem in adFox.adItemList) {
                                if (adItem.config.isCanInsertAd(position)) {
                                    val adfoxModel =
                                        FeedPostAdfoxModel(adItem.fields, adFox.blockId) as BaseFeedViewModel
                                    postViewModels.add(adfoxModel)
                                }
                            }
                            position++
                        }
                    }
                    postViewModels.add(model)
                }
                postViewModels
            } else {
                it
            }
        }

    /**
     * Reads the saved posts for each URL and concatenates them in URL order; no URLs give an empty
     * list.
     */
    fun onStateRestored(urls: List<String>): List<MainFeedPost> {
        val posts = arrayListOf<MainFeedPost>()
        urls.forEach {
            posts += feedSecretRepository.getFeedModels(it)
        }
        return posts
    }

    /**
     * Writes the same full post list under every URL. Each write is subscribed without
     * subscribeOn, so it runs on the calling thread before the next URL, and any error is dropped.
     */
    fun onStateSaved(
        mainFeedPosts: List<MainFeedPost>,
        urls: List<String>
    ): Unit =
        urls.forEach { url ->
            Completable.fromAction { FeedSecretRepository.putFeedModels(feedSecretRepository, mainFeedPosts, url) }
                .onErrorComplete().subscribe()
        }


    /**
     * One post can yield several view models; flatten keeps them in post order.
     */
    private fun mapFeedPosts(it: List<MainFeedPost>) =
        it.map(mapper::feedViewModelsFromApiModel).flatten()

    private fun prependSecretBanner(it: List<BaseFeedViewModel>): List<BaseFeedViewModel> {
        // The image URL is the media host joined directly to the configured banner path; the fixed
        // 1080 by 540 size gives the aspect ratio 1080 / 540 = 2.0.
        val bannerAttach = MainFeedAttachment().apply {
            this.image = configRepository.config.mediahosting + configRepository.config.secretBanner
            this.imageWidth = 1080
            this.imageHeight = 540
            this.aspectRatio = 2.0f
        }

        val bannerPost = MainFeedPost().apply {
            this.isVideoPost = false
            this.attachments = arrayOf(bannerAttach)
            this.isMegafonPost = false
        }

        val result = it.toMutableList()
        // The banner photo goes at index 0 and its shadow at 1, ahead of all mapped posts, both
        // built from bannerPost.
        result.add(0, FeedPhotoModel(bannerPost, arrayOf(bannerAttach), 0))
        result.add(1, FeedBottomShadowModel(bannerPost))
        return result
    }
}
