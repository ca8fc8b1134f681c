/*
 * Loads feed posts for several URLs, merges and sorts them, turns them into view models and
 * inserts two kinds of ad entries between them. getMainFeed builds the Rx chain and hands the
 * sorted raw posts to a callback before passing them to mapper. mapper inserts config-driven ads
 * and then, for the "feed" name only, ads from the lazily loaded adFox parameters. onStateSaved
 * and onStateRestored store and reload the raw posts per URL through the repository.
 */
package com.renleria.tntclub.screens.feed.domain

import com.renleria.tntclub.common.schedulers.SchedulersProvider
import com.renleria.tntclub.core.ads.AdsRepository
import com.renleria.tntclub.domain.config.models.AdFox
import com.renleria.tntclub.domain.repository.AdParametersRepository
import com.renleria.tntclub.screens.feed.domain.models.FeedRequestModel
import com.renleria.tntclub.screens.feed.feed_repository.FeedRepository
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel
import com.renleria.tntclub.screens.feed.view_models.FeedViewModelMapper
import com.renleria.tntclub.screens.feed.view_models.imp.ad.FeedPostAdModel
import com.renleria.tntclub.screens.feed.view_models.imp.ad.FeedPostAdfoxModel
import com.renleria.tntclub.utils.ObjectUtils

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function3

import javax.inject.Singleton

@Singleton
class FeedInteractor(private val feedRepository: FeedRepository,
                     private val mapper: FeedViewModelMapper,
                     private val adsRepository: AdsRepository,
                     private val schedulersProvider: SchedulersProvider,
                     private val adParametrsRepository: AdParametersRepository) {

    /**
     * Runs once at construction, before any mapping call can use the mapper.
     */
    init {
        mapper.setFromDetail()
    }

    /**
     * Loaded on first access by blocking the calling thread until the repository's Single emits;
     * later accesses reuse the same instance.
     */
    private val adFox: AdFox by lazy {
        adParametrsRepository.loadParametersForFeedPost().blockingGet()
    }

    /**
     * Emits one sorted, ad-enriched list built from every URL in model.urls; cached receives the
     * sorted raw posts before view-model mapping.
     */
    fun getMainFeed(model: FeedRequestModel, cached: (List<MainFeedPost>) -> (Unit)): Single<List<BaseFeedViewModel>> {

        // Runs when getMainFeed is called, not when the Single is subscribed, and may trigger the
        // blocking adFox load.
        if (model.dateTo == null)
            adFox.resetAdCounts()

        // Both just sources emit once, so combineLatest yields one triple per URL. A null dateTo
        // travels as 0L and is turned back into null, so an explicit dateTo of 0 is also sent as
        // null.
        return Observable.combineLatest(Observable.just(model.dateTo
                ?: 0L),
                Observable.just(model.count),
                Observable.fromIterable(model.urls),
                Function3<Long, Int, String, Triple<Long?, Int, String>> { dateTo, count, url ->
                    return@Function3 Triple(if (dateTo == 0L) null else dateTo, count, url)
                })
                .flatMap { s -> feedRepository.getMainFeed(s.first, s.second, s.third) }
                .observeOn(schedulersProvider.computation)
                .map { it.posts }
                .flatMap { Observable.fromArray(*it) }
                .toSortedList()
                .doOnSuccess { cached.invoke(it) }
                .compose { mapper(it, model.pubName) }
    }

    /**
     * Flattens each post into its view models, then applies the two ad-insertion passes in order;
     * s is the feed name that enables ads.
     */
    fun mapper(single: Single<List<MainFeedPost>>, s: String?): Single<List<BaseFeedViewModel>> {
        return single
                .map { it.toList().map { mapper.feedViewModelsFromApiModel(it) }.flatten() }
                .map {
                    val list: MutableList<BaseFeedViewModel> = mutableListOf<BaseFeedViewModel>().apply { addAll(it) }
                    val config = adsRepository.adsConfig

                    // The predicate ignores item, so either every configured feed ad is processed
                    // (when s is "feed") or none is.
                    config?.feed
                            ?.filter { ObjectUtils.equals(s, adFeedName) }
                            ?.forEach { item ->
                                val position = item.position

                                var count = 0
                                var lastId: String? = null

                                // count is the 1-based number of distinct consecutive post ids
                                // seen so far. With position 2 and posts A (two view models) then
                                // B, count reaches 2 at B, so the ad is inserted before B's view
                                // model; indexOf is used because earlier insertions shift indexes
                                // in list.
                                for (postViewModel in it) {
                                    if (!ObjectUtils.equals(postViewModel.apiPost.id, lastId)) {
                                        lastId = postViewModel.apiPost.id
                                        count++
                                    }
                                    if (count == position) {
                                        val model = FeedPostAdModel(item, postViewModel.apiPost)
                                        if (!ObjectUtils.equals(postViewModel.id, model.id)) {
                                            val index = list.indexOf(postViewModel)
                                            list.add(index, model)
                                        }
                                    }
                                }
                            }
                    return@map list
                }
                .map {
                        // A new post starts whenever apiPost differs from the previous entry.
                        // postCounter is 0 for the first post, and each adFox item whose config
                        // accepts that counter adds an entry before the post.
                        val viewModelsWithAds =
                                if (s?.equals(adFeedName) == true) {
                                    val rez = mutableListOf<BaseFeedViewModel>()
                                    var postId: MainFeedPost? = null
                                    var postCounter = 0

                                    it.forEach {
                                        if (it.apiPost != postId) {
                                            postId = it.apiPost
                                            adFox.adItemList.forEach {
                                                if (it.config.isCanInsertAd(postCounter))
                                                    rez.add(FeedPostAdfoxModel(it.fields, adFox.blockId))
                                            }
                                            postCounter++

                                        }
                                        rez.add(it)
                                    }
                                    rez
                                } else
                                    it
                    return@map viewModelsWithAds
                }
    }

    /**
     * Concatenates the stored posts of each URL in the order of urls.
     */
    fun onStateRestored(urls: List<String>): List<MainFeedPost> =
            urls.flatMap { feedRepository.getFeedModels(it) }

    fun onStateSaved(mainFeedPosts: List<MainFeedPost>, urls: List<String>) {
        urls.forEach {
            // The whole list is saved under every URL. Without a scheduler the action runs on the
            // caller's thread, and errors are swallowed.
            Completable.fromAction { FeedRepository.saveFeedModels(feedRepository, mainFeedPosts, it) }
                    .onErrorComplete()
                    .subscribe()
        }
    }

    companion object {
        /**
         * Feed name that enables both ad passes in mapper.
         */
        private const val adFeedName = "feed"
    }
}
