/*
 * A compound view that shows the comedy radio's track name, cover image and play/pause toggle,
 * driven by a ComedyRadioPresenter injected from the application scope. init() rebuilds the whole
 * layout when the view is constructed and on each configuration change. It takes the song name
 * from the presenter only when the view does not hold one yet. The two @Subscribe methods update
 * the toggle and the song text and image when the bus delivers events to this view.
 */
package com.renleria.tntclub.screens.comedy_radio

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.renleria.thtclub.R
import com.renleria.tntclub.common.applyRoundedOutline
import com.renleria.tntclub.utils.TextUtils
import com.ohoussein.playpause.PlayPauseView
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import toothpick.Toothpick

class ComedyRadioUiView : FrameLayout {

  @BindView(R.id.ivComedyRadioBg) lateinit var imageView: AppCompatImageView
  @BindView(R.id.pause_play_button) lateinit var playPauseView: PlayPauseView
  @BindView(R.id.radio_track_name) lateinit var radioTrackNameTextView: TextView

  /**
   * Toothpick fills this field at the start of init(), before any use.
   */
  @Inject lateinit var presenter: ComedyRadioPresenter

  /**
   * songName is kept across rebuilds, so after an event has arrived, init() shows that song and
   * not the presenter's.
   */
  var songName: String? = null
  var imageUrl: String? = null

  constructor(context: Context) : super(context) {
    init()
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    init()
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    init()
  }

  /**
   * A configuration change reinflates the layout and injects again, so resources chosen for the
   * new configuration are used.
   */
  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    init()
  }

  private fun init() {
    Toothpick.inject(this, Toothpick.openScope("ApplicationScope"))

    // The layout is inflated without attaching it, and the old children are removed first, so
    // repeated init() calls never stack copies.
    val view = LayoutInflater.from(context).inflate(R.layout.comedy_radio_view, this, false)
    removeAllViews()
    addView(view)

    // Binding must come after addView so the @BindView ids are found in the new children.
    ButterKnife.bind(this, this)

    if (songName == null) {
      songName = presenter.songName
    }

    imageView.applyRoundedOutline(R.dimen.default_margin_half)

    TextUtils.bindTextView(songName, radioTrackNameTextView)

    // change() is given the negated playing state here and in setRadioTurnedEvent, so both paths
    // set the icon the same way.
    val playing = !presenter.isPlaying
    playPauseView.change(playing)
    playPauseView.setShowCircle(false)
    // The click reads presenter.isPlaying at click time; it does not change the icon itself.
    playPauseView.setOnClickListener {
      if (presenter.isPlaying) {
        presenter.stop()
      } else {
        presenter.play()
      }
    }
  }

  @Subscribe
  fun setRadioTurnedEvent(event: ComedyRadioEvents.SetRadioTurnedEvent) {
    val playing = !event.isTurnedOn
    playPauseView.change(playing)
  }

  @Subscribe
  fun setSongInfoEvent(event: ComedyRadioEvents.SetSongInfoEvent) {
    songName = event.songName
    imageUrl = event.imageUrl

    TextUtils.bindTextView(songName, radioTrackNameTextView)

    // Glide is bound to the view's context and cross-fades the new cover into imageView.
    Glide
      .with(context)
      .load(imageUrl)
      .transition(DrawableTransitionOptions.withCrossFade())
      .into(imageView)
  }
}
