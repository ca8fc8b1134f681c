/*
 * Binds one song voting option into a list row: a rounded image, the title, the percentage and
 * progress bar, a vote button and an Epica-vote marker. The voting status, the option's active and
 * selected flags and whether the user can vote decide which views show. They are applied in that
 * order, so later checks override earlier ones. Taps are posted to the default EventBus and are
 * not handled here. setAnimateLoading must be called before bind for that bind to animate the
 * loading change.
 */
package com.renleria.tntclub.screens.songs.voting.adapter.view_holder

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import butterknife.BindView

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder
import com.renleria.tntclub.screens.promo_voting.PromoVotingEvents
import com.renleria.tntclub.screens.promo_voting.PromoVotingGlideHelper
import com.renleria.tntclub.screens.promo_voting.PromoVotingImageResizer
import com.renleria.tntclub.screens.promo_voting.adapter.model.BasePromoVotingOptionModel
import com.renleria.tntclub.screens.promo_voting.adapter.view_holder.AnimatablePromoVotingOption
import com.renleria.tntclub.screens.promo_voting.repository.model.PromoVotingOption
import com.renleria.tntclub.screens.songs.core.SongsEvents
import com.renleria.tntclub.utils.LocaleUtils
import com.renleria.tntclub.utils.TextUtils
import com.github.ybq.android.spinkit.style.ThreeBounce

import org.greenrobot.eventbus.EventBus

class SongsInlineVotingOptionViewHolder(group: ViewGroup) :
    BaseViewHolder<Any>(group, R.layout.songs_inline_voting_option_view_holder),
    AnimatablePromoVotingOption {

    private lateinit var votingOption: PromoVotingOption
    private val glideHelper: PromoVotingGlideHelper
    /**
     * One-shot flag set by setAnimateLoading and consumed by the next bind, which then fades the
     * button instead of changing its alpha at once.
     */
    private var animateLoading: Boolean = false

    @BindView(R.id.button_layout)
    internal lateinit var buttonLayout: FrameLayout

    @BindView(R.id.voting_option_image_view)
    internal lateinit var votingOptionImageView: ImageView

    @BindView(R.id.voting_option_name_text_view)
    internal lateinit var votingOptionNameTextView: TextView

    @BindView(R.id.percentage_text_view)
    internal lateinit var percentageTextView: TextView

    @BindView(R.id.progress_bar)
    internal lateinit var progressBar: ProgressBar

    @BindView(R.id.vote_button)
    internal lateinit var voteButton: Button

    @BindView(R.id.songs_epica_vote)
    internal lateinit var songsEpicaVote: ImageView

    init {
        glideHelper = PromoVotingGlideHelper.getInstance()
        // Voting is only possible once an option has been bound
        voteButton.setOnClickListener {
            // The listener exists from construction, before any bind has assigned votingOption.
            if (::votingOption.isInitialized) {
                EventBus.getDefault().post(PromoVotingEvents.OnPromoVotingClickEvent(votingOption))
            }
        }

        val singerNameOnclick = View.OnClickListener { EventBus.getDefault().post(SongsEvents.OnSingerClickEvent(votingOption.id)) }
        votingOptionImageView.setOnClickListener(singerNameOnclick)
        votingOptionNameTextView.setOnClickListener(singerNameOnclick)
    }

    override fun bind(model: Any) {
        // Any model that is not a BasePromoVotingOptionModel throws ClassCastException here; after
        // this line, model is smart-cast for the rest of bind.
        model as BasePromoVotingOptionModel

        super.bind(model)

        this.votingOption = model.votingOption

        glideHelper.getLoadVotingIconRequest(votingOption.image)!!
            .transform(RoundedCorners(PromoVotingImageResizer.getVotingIconSize()))
            .into(votingOptionImageView)

        TextUtils.bindTextView(votingOption.title, votingOptionNameTextView)

        // Uses two decimals and the Russian locale's decimal comma, so a percent of 42.5 shows as
        // "42,50 %".
        TextUtils.bindTextView(String.format(LocaleUtils.getRusLocale(), "%.2f %%", votingOption.percent),
            percentageTextView)
        // Rounds to the nearest whole percent for the bar, e.g. 42.7 gives 43.
        progressBar.progress = Math.round(votingOption.percent)

        // All three views are shown first because a recycled holder may still hide them from an
        // earlier option; the checks below hide whatever does not apply.
        percentageTextView.visibility = View.VISIBLE
        progressBar.visibility = View.VISIBLE
        voteButton.visibility = View.VISIBLE

        val voting = model.voting

        val status = voting.status
        // FINISH and NOTHING hide results and the button, VOTE hides only the results, and RESULTS
        // hides only the button; any other status leaves everything shown.
        if (status != null) {
            when (status) {
                "FINISH", "NOTHING" -> {
                    percentageTextView.visibility = View.GONE
                    progressBar.visibility = View.GONE
                    voteButton.visibility = View.GONE
                }
                "VOTE" -> {
                    percentageTextView.visibility = View.GONE
                    progressBar.visibility = View.GONE
                }
                "RESULTS" -> voteButton.visibility = View.GONE
            }
        }

        // Inactive options hide results and get a disabled, gendered button label; the button's
        // visibility stays as the status left it.
        if (!votingOption.isActive) {
            percentageTextView.visibility = View.GONE
            progressBar.visibility = View.GONE
            voteButton.setText(if (votingOption.isMale) R.string.voting_gone_male else R.string.voting_gone_female)
            voteButton.isEnabled = false
        } else {
            // A selected option forces the button visible with a disabled vote-count label, even
            // when the status hid it.
            if (votingOption.isSelected) {
                voteButton.setText(R.string.voting_vote_count)
                voteButton.isEnabled = false
                voteButton.visibility = View.VISIBLE
            } else {
                // Otherwise the button is enabled with the voting's button text, with the default
                // vote string also passed to bindTextView, or hidden when the user cannot vote.
                if (voting.isCanVote) {
                    TextUtils.bindTextView(voting.voteButtonText, context!!.getString(R.string.voting_vote),
                        voteButton)
                    voteButton.isEnabled = true
                } else
                    voteButton.visibility = View.GONE
            }
        }

        if (votingOption.isVotedWithEpica) {
            songsEpicaVote.visibility = View.VISIBLE
        } else {
            songsEpicaVote.visibility = View.GONE
        }


        val isLoading = model.isLoading

        // Stops any fade still running from an earlier bind and drops its listener, so an old end
        // callback cannot clear the background set below.
        voteButton.animate().cancel()
        voteButton.animate().setListener(null)

        when {
            // While loading, an accent-colored three-dot spinner replaces the layout background,
            // and the button either fades or jumps to transparent.
            isLoading -> {
                val drawable = ThreeBounce()
                buttonLayout.background = drawable
                drawable.setColor(itemView.resources.getColor(R.color.color_accent))
                drawable.start()
                if (animateLoading) {
                    voteButton.animate().alpha(0f).setDuration(300).start()
                } else {
                    voteButton.alpha = 0f
                }
            }
            // Loading has ended after an animated request: the button fades back in, and the
            // spinner is removed when the fade ends or is cancelled.
            animateLoading -> voteButton.animate().alpha(1f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    buttonLayout.background = null
                    voteButton.animate().setListener(null)
                }

                override fun onAnimationCancel(animation: Animator) {
                    buttonLayout.background = null
                    voteButton.animate().setListener(null)
                }
            }).start()
            else -> {
                // There is no loading and no animation, so the spinner is cleared and the button
                // is shown at once.
                buttonLayout.background = null
                voteButton.alpha = 1f
            }
        }

        // Cleared so only the bind that follows setAnimateLoading animates.
        animateLoading = false
    }

    override fun setAnimateLoading() {
        this.animateLoading = true
    }


    override fun unbind() {
        // Clears the image request tied to this holder's image view.
        glideHelper.glideRequests.clear(votingOptionImageView)
    }
}
