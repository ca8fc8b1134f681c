/*
 * Loads music items into a private list, shows them as posts, and keeps one active item whose
 * playing flag is shown on screen. Playback changes go through the shared
 * Subscriptions.PLAYER_BEHAVIOR stream. play flips the item's flag, starts the streaming service
 * with the whole list, then publishes the item. The subscriber set up in init clears the old
 * active item's flag and applies the new flag to the selected one. After each reload the active
 * item's state is applied again to the newly built items.
 */
package com.renleria.tntclub.screens.megafon.presenters

import android.content.Intent

import com.renleria.tntclub.TntApp
import com.renleria.tntclub.screens.feed.feed_repository.model.MainFeedPost
import com.renleria.tntclub.screens.megafon.Subscriptions
import com.renleria.tntclub.screens.megafon.api.MegafonApiWorker
import com.renleria.tntclub.screens.megafon.api.models.MegafonMusicResponse
import com.renleria.tntclub.screens.megafon.base.MegafonBasePresenter
import com.renleria.tntclub.screens.megafon.models.PostMusicItem
import com.renleria.tntclub.screens.megafon.service.MegafonMusicStreamService
import com.renleria.tntclub.utils.VersionUtils
import com.trello.rxlifecycle2.android.FragmentEvent

import io.reactivex.Observable

class MegafonMusicPresenter(private val apiWorker: MegafonApiWorker) : MegafonBasePresenter() {

    /**
     * Also sent to the streaming service, which is why it is kept apart from posts.
     */
    private val musicItems = ArrayList<PostMusicItem>()
    private var activeItem: PostMusicItem? = null

    init {
        // Marks the previous active item as stopped before the newly selected item takes its
        // playing state. Disposed when the view is detached.
        compositeDisposable.add(Subscriptions.PLAYER_BEHAVIOR.subscribe { selectedItem: PostMusicItem ->
            val isPlaying = selectedItem.isPlaying
            // The flag was read first because selectedItem may be the active item itself; this
            // call would then set its flag to false.
            activeItem?.let {
                togglePlayButton(it.id, false)
            }
            activeItem = selectedItem
            togglePlayButton(selectedItem.id, isPlaying)
        })
    }

    override fun loadData(isRefresh: Boolean) {
        apiWorker.music
                .compose<MegafonMusicResponse>(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .doOnSubscribe {
                    if (!isRefresh) {
                        view.showLoading()
                    }
                    posts.clear()
                    // Cleared as well, so a refresh does not duplicate songs in the list sent to
                    // the service.
                    musicItems.clear()
                }
                .doOnError { it.printStackTrace() }
                .doOnSuccess { megafonMusicResult ->

                }
                .flatMapObservable {
                    Observable.fromIterable(it.items ?: listOf())
                }
                .doOnComplete { view.hideLoading() }
                .subscribe({ item ->
                    val musicItem = PostMusicItem(
                            item.id ?: 0L,
                            item.songName ?: "",
                            item.artistName ?: "",
                            item.previewId ?: "",
                            item.source ?: "",
                            item.googlePlayUrl ?: ""
                    )
                    musicItems.add(musicItem)
                }, {
                    view.showError(it)
                }, {
                    posts.addAll(musicItems)
                    view.replacePosts(posts)
                    // Reloading builds new item objects; the lookup by id moves activeItem onto
                    // the new one with the same id and shows its kept flag. For example, an active
                    // item with id 7 that was playing marks the reloaded id-7 item as playing.
                    activeItem?.let {
                        togglePlayButton(it.id, it.isPlaying)
                    }
                })
    }

    fun play(item: PostMusicItem) {
        // Flipped before publishing, so subscribers get the new state. A second tap on the same
        // item sends false.
        item.isPlaying = !item.isPlaying

        val context = TntApp.getAppContext()
        val intent = Intent(context, MegafonMusicStreamService::class.java)
        // The index is indexOf on the same list; an item not in the list gives -1.
        intent.putExtra("items", ArrayList(musicItems))
        intent.putExtra("current_item_index", musicItems.indexOf(item))
        intent.putExtra("move", musicItems.indexOf(item))
        // From Android Oreo on, a service started from the background has to be started as a
        // foreground service.
        if (VersionUtils.isOreo()) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }

        Subscriptions.PLAYER_BEHAVIOR.onNext(item)
    }

    private fun togglePlayButton(id: Long, isPlaying: Boolean) {
        // The item with the given id becomes the active one before its state is updated
        Observable
                .fromIterable(musicItems)
                .filter { it.id == id }
                .subscribe { song: PostMusicItem ->
                    activeItem = song
                }
        // If no item has that id, activeItem stays as it was and still receives the flag, for
        // example before the list has loaded.
        activeItem?.let {
            it.isPlaying = isPlaying
            view.changePost(it)
        }
    }

    fun goToLoadPage(source: String) {
        view.openScreen(source)
    }

    override fun bindLikeResult(post: MainFeedPost?) {
    }

}
