/*
 * Shows a compact music-radio panel with a play/pause control and either the artist and title or
 * the radio name. The init step calls reloadView, which injects dependencies and then reads the
 * play state and any cached track info from the presenter. Later updates arrive through two
 * EventBus handlers that change the play state or replace the track info and rebind the text.
 */
package com.renleria.tntclub.screens.music_radio

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.BaseFrameLayout
import com.renleria.tntclub.common.TextUtils
import com.renleria.tntclub.common.fromHtml
import com.renleria.tntclub.domain.music_radio.model.TrackInfoResponse
import com.transitionseverywhere.TransitionManager

import kotlinx.android.synthetic.main.music_radio_drawer_view.view.*

import org.greenrobot.eventbus.Subscribe

import javax.inject.Inject

import toothpick.Toothpick

class MusicRadioDrawerView : BaseFrameLayout {

    /**
     * Holds the last track info from the presenter or from an event, and is null until one
     * arrives.
     */
    private var trackInfoResponse: TrackInfoResponse? = null

    override fun init() {
        super.init()

        reloadView()
    }

    override fun getResourceId(): Int {
        return R.layout.music_radio_drawer_view
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @Inject
    internal lateinit var presenter: MusicRadioPresenter

    @Inject
    internal lateinit var textUtils: TextUtils

    fun reloadView() {
        // Injection must run first, because the lateinit presenter and textUtils fields are used
        // by the calls below.
        Toothpick.inject(this, Toothpick.openScope("ApplicationScope"))

        root_view.setOnClickListener { onRootViewClick() }
        pause_play_holder.setOnClickListener { onPausePlayClick() }

        setRadioIsTurned(presenter.isPlaying())

        getTrackInfo()
    }

    private fun getTrackInfo() {
        // When nothing is cached the presenter is asked to load, and binding still runs so that
        // the radio-name fallback shows in the meantime.
        trackInfoResponse = presenter.getTrackInfo()
        if (trackInfoResponse == null) {
            presenter.loadTrackInfo()
        }
        bindTrackInfo()
    }

    private fun setRadioIsTurned(isTurnedOn: Boolean) {
        // The control receives the inverse of the playing state.
        pause_play_image_view.change(!isTurnedOn)
        setTextVisibility(isTurnedOn)
    }

    private fun setTextVisibility(on: Boolean) {
        // Animates the visibility changes below within the root view.
        TransitionManager.beginDelayedTransition(root_view)
        name_text_view.visibility = if (on) View.VISIBLE else View.INVISIBLE
        song_text_view.visibility = if (on) View.VISIBLE else View.INVISIBLE
        // While playing, the artist and title show and the radio label is removed from the layout.
        // When stopped, the texts keep their space but are hidden, and the label shows.
        radio_text_view.visibility = if (on) View.GONE else View.VISIBLE
    }

    private fun bindTrackInfo() {
        // Only non-null fields are written, so a missing artist or title leaves the previous text
        // in place.
        trackInfoResponse?.let {
            it.artist?.let { artist ->
                textUtils.setText(name_text_view, artist)
            }
        }

        trackInfoResponse?.let {
            it.title?.let { title ->
                textUtils.setText(song_text_view, title.fromHtml())
            }
        }

        // Fall back to the radio name when neither artist nor title is shown
        if (name_text_view.text.toString().trim { it <= ' ' }.isEmpty()) {
            // The trim drops every character at or below a space, so text such as "  " counts as
            // empty and the radio name is shown.
            if (song_text_view.text.toString().trim { it <= ' ' }.isEmpty()) {
                name_text_view.setText(R.string.tnt_music_radio)
            }
        }
    }

    private fun onRootViewClick() {
        MusicRadioNavigator.startMusicRadioActivity(context)
    }

    private fun onPausePlayClick() {
        // Playback is toggled from the presenter's current state. In this view, the icon and text
        // change only through reloadView or onSetRadioTurnedEvent.
        if (presenter.isPlaying()) {
            presenter.stop()
        } else {
            presenter.play()
        }
    }

    /**
     * EventBus calls these handlers for posted events while this view is registered as a
     * subscriber.
     */
    @Subscribe
    fun onSetRadioTurnedEvent(event: MusicRadioEvents.SetRadioTurnedEvent) {
        setRadioIsTurned(event.isTurnedOn)
    }

    @Subscribe
    fun onSetMusicRadioInfo(event: MusicRadioEvents.SetMusicRadioInfo) {
        trackInfoResponse = event.response
        bindTrackInfo()
    }
}
