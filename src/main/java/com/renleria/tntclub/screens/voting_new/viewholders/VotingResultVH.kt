/*
 * Binds one voting result row. Keywords in the voting's final title choose how the option image is
 * shown. The row gets the option's title, text, percentage and progress bar, a dimmed card for
 * inactive options, and colors, elevation and divider rules from the voting's Android config. In
 * the "eonpesni" mode an image tap reports the option id and that title through iconOnClickFunc.
 * unbind passes the image to the loader's clearView and restores the card's opacity, so a recycled
 * row starts fully opaque.
 */
package com.renleria.tntclub.screens.voting_new.viewholders

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.renleria.tntclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.common.image_loader.ImageGroup
import com.renleria.tntclub.common.image_loader.ImageLoader
import com.renleria.tntclub.common.withResizeParametersAdded
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.voting_new.VotingResultModel
import com.renleria.tntclub.systemdata.ResourceUtils
import com.renleria.tntclub.systemdata.ViewUtilsKt

class VotingResultVH(
    parent: ViewGroup,
    private val iconOnClickFunc: (Long, String) -> Unit
) : BaseViewHolder<PostType>(parent, com.renleria.thtclub.R.layout.vh_results) {

    /**
     * These are assigned from outside after construction; reading any of them before assignment
     * throws UninitializedPropertyAccessException, so all must be set before the first bind or
     * unbind.
     */
    lateinit var configRepository: ConfigRepository
    lateinit var imageLoader: ImageLoader
    lateinit var viewUtilsKt: ViewUtilsKt
    lateinit var resourceUtils: ResourceUtils

    /**
     * The host is read from configRepository on the first "eonpesni" image load and then cached
     * for the life of this holder, so later config changes do not reach it.
     */
    private val mediahostingUrl by lazy { configRepository.config.mediahosting }

    /**
     * The cast throws ClassCastException if the adapter passes any PostType other than
     * VotingResultModel.
     */
    override fun bind(item: PostType) {
        itemView.let { rv ->
            with(item as VotingResultModel) {

                // Any null link in the config chain yields an empty title; this title drives both
                // the image mode below and the additional-vote marker at the end.
                val votingTitle = voting?.configData?.androidConfigData?.votingFinalTitle ?: ""

                // This pairs the option with the voting config so the branches can read both;
                // configData may be null, and only the ekstrasensi lookup uses it, through safe
                // calls.
                with (votingOption to voting?.configData) {

                    val (option, configData) = this
                    val image = option.image ?: ""

                    // The conditions are checked in order, so a title containing both keywords
                    // takes the "eonpesni" mode.
                    when {
                        votingTitle.contains("eonpesni") -> {
                            rv.findViewById<AppCompatImageView>(R.id.ivVhResultsVotingOptionImage).apply {
                                visibility = View.VISIBLE
                                // This builds a resized URL on the media host for the VOTING image
                                // group and loads it with a transition into this view.
                                imageLoader.byUrl(
                                    mediahostingUrl.withResizeParametersAdded(
                                        image,
                                        ImageGroup.VOTING.toString()
                                    )
                                )
                                    .withTransition()
                                    .into(this)

                                setOnClickListener {
                                    iconOnClickFunc(option.id, votingTitle)
                                }
                            }
                        }
                        votingTitle.contains("ekstrasensi") -> {
                            // The border color comes from the first non-null team whose name
                            // equals the option text; with no match or no team data it stays null
                            // and is passed on as null.
                            val isInWhiteSelectedList = configData?.ekstrasensiTeamsData?.filterNotNull()?.firstOrNull {
                                it.name == option.text
                            }?.borderColor
                            rv.findViewById<AppCompatImageView>(R.id.ivVhResultsVotingOptionImage)
                                .setCircledImageViewWithBorder(
                                    imageLoader = imageLoader,
                                    imageId = image,
                                    borderColor = isInWhiteSelectedList
                                ) {
                                    // This runs with the ready drawable: it sets 8 dp margins on
                                    // the container, then swaps in the image and fades it in.
                                    val margin = viewUtilsKt.dpToPx(8)

                                    val avatarContainer =
                                        rv.findViewById<ConstraintLayout>(R.id.clResultsVHContainer)

                                    val resultImageView =
                                        rv.findViewById<AppCompatImageView>(R.id.ivVhResultsVotingOptionImage)

                                    (avatarContainer.layoutParams as FrameLayout.LayoutParams).let {
                                        // setMargins takes left, top, right, bottom, so the right
                                        // slot keeps the container's current end margin while the
                                        // other three become 8 dp.
                                        it.setMargins(
                                            margin,
                                            margin,
                                            it.marginEnd,
                                            margin
                                        )
                                        // Reassigning layoutParams makes the container request a
                                        // new layout with the changed margins.
                                        avatarContainer.layoutParams = it
                                    }

                                    resultImageView
                                        .setImageDrawable(it)

                                    // The delayed transition must begin before the visibility
                                    // change below, otherwise Fade has no change to animate and
                                    // the image just pops in.
                                    TransitionManager.beginDelayedTransition(
                                        avatarContainer,
                                        TransitionSet().apply {
                                            addTransition(Fade())
                                        }
                                    )
                                    resultImageView.visibility = View.VISIBLE
                                }
                        }
                        else -> {
                            // In this mode the image is loaded by id with 480 for the VOTING
                            // group, and its size is overridden with votingAvatarOverrideSize.
                            imageLoader.byImageId(
                                image,
                                ImageGroup.VOTING,
                                480
                            )
                                .withSize(viewUtilsKt.votingAvatarOverrideSize)
                                .into(rv.findViewById<AppCompatImageView>(R.id.ivVhResultsVotingOptionImage))
                            rv.findViewById<AppCompatImageView>(R.id.ivVhResultsVotingOptionImage).visibility = View.VISIBLE
                        }
                    }
                }

                // The title and text are written only when the option provides them.
                votingOption.title?.let {
                    rv.findViewById<AppCompatTextView>(R.id.tvVhResultsVotingOptionTitle).text = it
                }

                votingOption.text?.let {
                    rv.findViewById<AppCompatTextView>(R.id.tvVhResultsText).text = it
                    rv.findViewById<AppCompatTextView>(R.id.tvVhResultsText).visibility = View.VISIBLE
                }

                rv.findViewById<AppCompatTextView>(R.id.tvVhResultsVotingOptionPercents).text =
                    formatToPercentsString(votingOption.percent)

                rv.findViewById<ProgressBar>(R.id.pbVhResults).progress = roundPercents(
                    votingOption.percent
                )

                with(votingOption) {
                    status?.let {
                        rv.findViewById<CardView>(R.id.cardviewVhResults).apply {
                            // A null status leaves alpha untouched; any status other than "ACTIVE"
                            // halves the card's opacity, which unbind resets to 1.0.
                            if (status != "ACTIVE") {
                                alpha = 0.5f
                            }
                        }
                    }
                }

                // Styling runs only when androidConfigData exists; each Color.parseColor call
                // throws IllegalArgumentException for a color string it cannot parse.
                voting
                    ?.configData
                    ?.androidConfigData
                    ?.apply {

                        cardViewBackgroundColor?.let {
                            rv.findViewById<CardView>(R.id.cardviewVhResults).setCardBackgroundColor(Color.parseColor(it))
                        }

                        cardViewTextColor?.let {
                            rv.findViewById<AppCompatTextView>(R.id.tvVhResultsVotingOptionTitle).setTextColor(
                                Color.parseColor(
                                    it
                                )
                            )
                        }

                        cardViewElevation?.let {
                            // cardElevation is in pixels, so the configured number is applied as a
                            // pixel value with no dp conversion.
                            rv.findViewById<CardView>(R.id.cardviewVhResults).cardElevation =
                                it.toFloat()
                        }

                        voteOptionTextTextColor?.let {
                            rv.findViewById<AppCompatTextView>(R.id.tvVhResultsText).setTextColor(
                                Color.parseColor(
                                    it
                                )
                            )
                        }

                        // "line" shows the divider on every row except the last; any other type,
                        // or no type at all, hides it.
                        cardViewDividerType?.let {
                            when (it) {
                                "line" -> {
                                    rv.findViewById<View>(R.id.vVhOptionResultDivider).visibility =
                                        if (isLast) View.GONE else View.VISIBLE
                                }
                                else -> {
                                    // none
                                    rv.findViewById<View>(R.id.vVhOptionResultDivider).visibility =
                                        View.GONE
                                }
                            }
                        } ?: run {
                            rv.findViewById<View>(R.id.vVhOptionResultDivider).visibility = View.GONE
                        }

                        progressBarActiveColor?.let {
                            rv.findViewById<ProgressBar>(R.id.pbVhResults).progressTintList =
                                ColorStateList.valueOf(Color.parseColor(it))
                        }

                        voteOptionPercentTextColor?.let {
                            rv.findViewById<AppCompatTextView>(R.id.tvVhResultsVotingOptionPercents).setTextColor(
                                Color.parseColor(
                                    it
                                )
                            )
                        }

                        val votingTitle = votingFinalTitle
                    }

                // When true, the marker is set and shown only for "eonpesni" titles and left as it
                // was for any other title; when false it is hidden.
                with(votingOption.hasAdditionalVote) {
                    when (this) {
                        true -> {
                            when {
                                votingTitle.contains("eonpesni") -> {
                                    imageLoader.byResId(com.renleria.thtclub.R.drawable.ic_eon)
                                        .into(rv.findViewById<AppCompatImageView>(R.id.ivVhResultsVotingOptionAdditionalVoteMarker))
                                    rv.findViewById<AppCompatImageView>(R.id.ivVhResultsVotingOptionAdditionalVoteMarker).visibility = View.VISIBLE
                                }
                            }
                        }
                        false -> {
                            rv.findViewById<AppCompatImageView>(R.id.ivVhResultsVotingOptionAdditionalVoteMarker).visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * The loader's clearView gets the option image, and the alpha reset undoes the dimming that
     * bind applies to non-ACTIVE options.
     */
    override fun unbind() {
        itemView.let { rv ->
            imageLoader.clearView(rv.findViewById<AppCompatImageView>(R.id.ivVhResultsVotingOptionImage))
            rv.findViewById<CardView>(R.id.cardviewVhResults).alpha = 1.0f
        }
    }
}
