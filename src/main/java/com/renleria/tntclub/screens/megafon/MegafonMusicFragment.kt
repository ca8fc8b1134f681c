/*
 * Lists the songs and routes each row's clicks through this fragment, which the adapter receives
 * as its row callback. A play click is handed to the presenter. A download click opens the row's
 * link with whatever app handles an ACTION_VIEW intent. Once the recycler has its adapter and
 * divider decoration, the presenter starts loading.
 */
package com.renleria.tntclub.screens.megafon

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renleria.thtclub.R
import com.renleria.tntclub.common.toPx
import com.renleria.tntclub.screens.megafon.adapters.MegafonMusicAdapter
import com.renleria.tntclub.screens.megafon.base.MegafonBaseFragment
import com.renleria.tntclub.screens.megafon.decorators.ListenDecorator
import com.renleria.tntclub.screens.megafon.models.PostMusicItem
import com.renleria.tntclub.screens.megafon.presenters.MegafonMusicPresenter
import com.renleria.tntclub.screens.megafon.views.MusicItemVH

/**
 * The partner landing's music: its songs play through the music stream service, and a song's
 * download button opens its store link.
 */
class MegafonMusicFragment : MegafonBaseFragment(), MusicItemVH.Callback {

    /**
     * The adapter is built with this fragment as its MusicItemVH.Callback, so the row clicks come
     * back to onPlayClick and onLoadClick below.
     */
    override val megafonAdapter = MegafonMusicAdapter(this)
    override lateinit var megafonPresenter: MegafonMusicPresenter
    override fun getFragmentTag() = "MegafonMusicFragment"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.vRecycler).also {
            it.adapter = megafonAdapter
            // With no item animator, changed rows are redrawn in place, without the default change
            // animation.
            it.itemAnimator = null
            // ListenDecorator receives the divider colour and the values 96 and 1, each passed
            // through toPx. How it uses the two sizes is decided inside that decorator.
            it.addItemDecoration(ListenDecorator(ContextCompat.getColor(it.context, R.color.megafon_divider), 96.toPx().toFloat(), 1.toPx().toFloat()))
        }
        // Loading starts only after the adapter and decoration are attached to the recycler.
        megafonPresenter.load()
    }

    override fun onPlayClick(postMusicItem: PostMusicItem) {
        megafonPresenter.play(postMusicItem)
    }

    override fun onLoadClick(loadSrc: String) {
        // Uri.parse does not validate the string. If no app can handle the link, startActivity
        // throws ActivityNotFoundException.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(loadSrc)))
    }

    override fun getAnalyticScreenName() = "megafon2018_listenscreen"
}
