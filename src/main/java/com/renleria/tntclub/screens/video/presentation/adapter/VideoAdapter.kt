/*
 * Sets up a PostAdapter with five delegates stored under numeric keys. Through its companion
 * object it exposes listeners that every instance and every view holder share. The novelties,
 * short video and full video delegates all receive the same RecycledViewPool, so they draw views
 * from one pool. followNoveltiesWhileAttached ties a view's subscription to noveltyUpdateListener
 * to the view's window attachment.
 */
package com.renleria.tntclub.screens.video.presentation.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renleria.tntclub.base.view.ViewHolderListener
import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectModel
import com.renleria.tntclub.screens.video.presentation.adapter.delegate.FullVideoDelegate
import com.renleria.tntclub.screens.video.presentation.adapter.delegate.HeaderDelegate
import com.renleria.tntclub.screens.video.presentation.adapter.delegate.NoveltiesDelegate
import com.renleria.tntclub.screens.video.presentation.adapter.delegate.ProjectDelegate
import com.renleria.tntclub.screens.video.presentation.adapter.delegate.ShortVideoDelegate
import com.renleria.tntclub.screens.video.presentation.adapter.horizontal.NoveltyUpdateModel
import com.renleria.tntclub.screens.video.presentation.viewmodel.VideoProjectLikeModel
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

/**
 * sendPixel defaults to a no-op and is passed only to HeaderDelegate.
 */
class VideoAdapter(private val sendPixel: (String) -> Unit = {}) : PostAdapter() {

    private val sharedPool: RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()

    // The keys are the numbers under which PostAdapter's delegates map stores each delegate.
    init {
        delegates.put(1, HeaderDelegate(sendPixel))
        delegates.put(3, NoveltiesDelegate(sharedPool))
        delegates.put(43, ShortVideoDelegate(sharedPool))
        delegates.put(44, FullVideoDelegate(sharedPool))
        delegates.put(2, ProjectDelegate())
    }

    // Companion members exist once per process, so all adapters and holders share these listeners
    // and this subject.
    companion object {
        val projectClickListener = ViewHolderListener<ProjectModel>()
        val projectLikeListener = ViewHolderListener<VideoProjectLikeModel>()
        /**
         * A PublishSubject delivers only items emitted after subscribing, so a view that attaches
         * late gets no earlier updates.
         */
        val noveltyUpdateListener: PublishSubject<NoveltyUpdateModel> = PublishSubject.create()

        /** Sends novelty updates to [onNext] while [view] is attached, whatever item it shows. */
        fun followNoveltiesWhileAttached(view: View, onNext: (NoveltyUpdateModel) -> Unit) {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                // Each call keeps its own subscription, one for each view passed in.
                private var disposable: Disposable? = null

                override fun onViewAttachedToWindow(v: View) {
                    // Disposing first means a second attach cannot leave an earlier subscription
                    // running.
                    disposable?.dispose()
                    // An error ends this subscription and is only logged.
                    disposable = noveltyUpdateListener.subscribeBy(onNext = onNext, onError = { Timber.d(it) })
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // Dropping the subscription on detach stops updates from reaching a detached
                    // view until it attaches again.
                    disposable?.dispose()
                    disposable = null
                }
            })
        }
    }

}
