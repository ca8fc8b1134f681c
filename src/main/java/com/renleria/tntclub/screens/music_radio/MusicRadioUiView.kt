/*
 * Shows the current radio track's cover, title and artist with a play/pause toggle, driven by a
 * presenter from the Toothpick scope named "ApplicationScope". init() runs at construction and
 * again on each configuration change, rebuilding the layout and redrawing from stored state. Two
 * EventBus subscriber methods push new playing state and track data into the same views.
 */
package com.renleria.tntclub.screens.music_radio

import android.content.Context
import android.content.res.Configuration
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.renleria.thtclub.R
import com.renleria.tntclub.common.applyRoundedOutline
import com.renleria.tntclub.domain.music_radio.model.TrackInfoResponse
import com.ohoussein.playpause.PlayPauseView
import org.greenrobot.eventbus.Subscribe
import toothpick.Toothpick
import javax.inject.Inject

class MusicRadioUiView : FrameLayout {
    @Inject
    lateinit var presenter: MusicRadioPresenter

    private var glideHelper: MusicRadioGlideHelper? = null
    /**
     * Latest track data. The SetMusicRadioInfo event sets it; if it is still null, init() seeds it
     * from the presenter.
     */
    private var trackInfoResponse: TrackInfoResponse? = null

    @BindView(R.id.root_view)
    lateinit var rootView: ConstraintLayout
    @BindView(R.id.song_cover_image_view)
    lateinit var songCoverImageView: ImageView
    @BindView(R.id.song_name_text_view)
    lateinit var songNameTextView: TextView
    @BindView(R.id.artist_name_text_view)
    lateinit var artistNameTextView: TextView
    @BindView(R.id.pause_play_button)
    lateinit var pausePlayButton: PlayPauseView

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        init()
    }

    private fun init() {
        Toothpick.inject(this, Toothpick.openScope("ApplicationScope"))

        val layoutInflater = LayoutInflater.from(context)
        // The layout is inflated without attaching and old children are cleared first, so a second
        // init() replaces the layout instead of stacking a copy.
        val rootView = layoutInflater.inflate(R.layout.music_radio_view, this, false)
        removeAllViews()
        addView(rootView)

        // Binding must follow addView, because the @BindView ids are looked up in the freshly
        // added children.
        ButterKnife.bind(this, this)

        pausePlayButton.setShowCircle(false)

        if (glideHelper == null) {
            glideHelper = MusicRadioGlideHelper(songCoverImageView)
        }

        // Seeds only when nothing is stored yet, so data from the last SetMusicRadioInfo event
        // survives a re-init.
        if (this.trackInfoResponse == null) {
            this.trackInfoResponse = presenter.trackInfo
        }

        songCoverImageView.applyRoundedOutline(R.dimen.default_margin_half)

        bindTrackInfo()

        val isPlaying = presenter.isPlaying
        pausePlayButton.change(!isPlaying)

        // Reads presenter.isPlaying at click time, so the toggle follows the current state rather
        // than the one seen at init.
        pausePlayButton.setOnClickListener {
            if (presenter.isPlaying) {
                presenter.stop()
            } else {
                presenter.play()
            }
        }
    }

    @Subscribe
    fun onSetRadioTurnedEvent(event: MusicRadioEvents.SetRadioTurnedEvent) {
        val isPlaying = event.isTurnedOn
        pausePlayButton.change(!isPlaying)
    }

    @Subscribe
    fun onSetMusicRadioInfo(event: MusicRadioEvents.SetMusicRadioInfo) {
        trackInfoResponse = event.response
        bindTrackInfo()
    }

    private fun bindTrackInfo() {
        val track = trackInfoResponse ?: return

        // Each field is written only when non-null, so a missing field keeps the text from the
        // previous track.
        if (track.title != null) {
            // Decodes HTML entities and tags into plain text, e.g. "Rock &amp; Roll" becomes "Rock
            // & Roll".
            val title = Html.fromHtml(track.title).toString()
            songNameTextView.text = title
        }

        if (track.artist != null) {
            artistNameTextView.text = track.artist
        }

        if (track.cover != null) {
            glideHelper?.loadCover(songCoverImageView, track.cover!!)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        init()
    }
}
