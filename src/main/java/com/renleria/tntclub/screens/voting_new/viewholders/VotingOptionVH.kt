/*
 * Binds one option of a voting to a recycled list row. It loads the option's icon in one of three
 * ways, chosen from the voting's final title, then fills the title, text, percent and progress. It
 * also decides which of the percent label, progress bar and vote button appear. bind works in a
 * fixed order: status visibility first, then colours from the voting's Android config, then the
 * option's own state, so later steps override earlier ones. One GradientDrawable per holder is
 * repainted on every bind as the button background. unbind cancels image loads, restores full
 * opacity and hides the card until the next bind shows it.
 */
package com.renleria.tntclub.screens.voting_new.viewholders

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.view.ViewGroup

import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.common.image_loader.ImageGroup
import com.renleria.tntclub.common.image_loader.ImageLoader
import com.renleria.tntclub.common.image_loader.Transform
import com.renleria.tntclub.common.withResizeParametersAdded
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.voting.models.VotingOption
import com.renleria.tntclub.screens.voting_new.VotingOptionModel
import com.renleria.tntclub.systemdata.ResourceUtils
import com.renleria.tntclub.systemdata.ViewUtilsKt

import kotlinx.android.synthetic.main.vh_voting_option.view.*

import kotlin.math.min

/**
 * voteFunc receives the bound option when the vote button is tapped. iconOnClickFunc receives the
 * option id and the final title when the icon is tapped in the eonpesni layout.
 */
class VotingOptionVH(
    parent: ViewGroup,
    private val voteFunc: (VotingOption) -> Unit,
    private val iconOnClickFunc: (videoId: Long, title: String) -> Unit
) : BaseViewHolder<PostType>(parent, R.layout.vh_voting_option) {

    /**
     * All four are lateinit and must be assigned before bind or unbind runs. Reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var imageLoader: ImageLoader
    lateinit var configRepository: ConfigRepository
    lateinit var resourceUtils: ResourceUtils
    lateinit var viewUtilsKt: ViewUtilsKt

    /**
     * Shared button background. Each bind with a voting first resets its fill to the accent
     * colour, then config, selection and inactive state may repaint it, so a previous option's
     * fill never survives.
     */
    private var buttonBg: GradientDrawable = GradientDrawable().apply {
        cornerRadius = resourceUtils.getDimensionPixelSize().toFloat()
    }
    private var animateLoading = false
    /**
     * Fill and text colours for a disabled button, used when an option is inactive or already
     * selected.
     */
    private val disabledColor = -0x171718
    private val disableColorText = -0x969697
    /**
     * Read from the config on first use only, then kept for the holder's lifetime.
     */
    private val mediahostingUrl by lazy { configRepository.getConfig().mediahosting }

    // на маленьких экранах добавляем нижний отступ кнопке
    private val getLayoutMargin = {
        val screenWidth = min(viewUtilsKt.getScreenWidth(), viewUtilsKt.getScreenHeight())
        when {
            screenWidth <= 480 -> viewUtilsKt.dpToPx(4)
            screenWidth <= 540 -> viewUtilsKt.dpToPx(8)
            else -> 0
        }
    }

    override fun bind(item: PostType) {
        // The cast throws ClassCastException if the adapter passes any other PostType to this
        // holder.
        val model = item as VotingOptionModel
        val voting = model.voting
        val votingOption = model.votingOption

        // With no voting the row is left untouched, so a holder that went through unbind stays
        // invisible.
        voting?.let {

            // A missing config yields an empty title, which matches neither special layout and
            // falls through to the default branch.
            val finalTitle = voting.configData?.androidConfigData?.votingFinalTitle ?: ""
            val imageString = votingOption.image ?: ""


            when {
                finalTitle.contains("eonpesni") -> {
                    itemView.ivVhOptionIcon.visibility = View.VISIBLE
                    itemView.ivVhOptionIcon.scaleType =
                        ImageView.ScaleType.FIT_CENTER
                    // The URL is the config's media host plus resize parameters for the VOTING
                    // group, and the image is fitted without cropping.
                    imageLoader.byUrl(
                        mediahostingUrl.withResizeParametersAdded(
                            imageString,
                            ImageGroup.VOTING.toString()
                        )
                    )
                        .withTransition()
                        .setTransformStrategy(Transform.FitCenter)
                        .into(itemView.ivVhOptionIcon)
                    // Only this layout makes the icon tappable.
                    itemView.ivVhOptionIcon.setOnClickListener {
                        iconOnClickFunc.invoke(
                            votingOption.id,
                            finalTitle
                        )
                    }
                }
                finalTitle.contains("ekstrasensi") -> {
                    // тут не еончики а экстрасенсы
                    val color =
                        voting.configData?.ekstrasensiTeamsData?.filterNotNull()
                            ?.firstOrNull { it.name == votingOption.text }?.borderColor
                    // In this branch the icon becomes visible only inside the callback, once the
                    // image arrives as a drawable.
                    itemView.ivVhOptionIcon.setCircledImageViewWithBorder(imageLoader, imageString, color) {
                        val actualMargin = viewUtilsKt.dpToPx(8)
                        itemView.clVhOptionContainer.apply {
                            val params = layoutParams as FrameLayout.LayoutParams
                            // Sets 8dp on start, top and bottom, and keeps the existing end
                            // margin.
                            params.setMargins(
                                actualMargin,
                                actualMargin,
                                params.marginEnd,
                                actualMargin
                            )
                            layoutParams = params
                        }
                        itemView.ivVhOptionIcon.apply {
                            setImageDrawable(it)
                            TransitionSet().addTransition(Fade()).apply {
                                // The delayed transition has to begin before the visibility
                                // change, so the icon fades in rather than appearing at once.
                                TransitionManager.beginDelayedTransition(
                                    itemView.clVhOptionContainer,
                                    this
                                )
                                visibility = View.VISIBLE
                            }
                        }
                    }
                }
                else -> {
                    // Default path: load by image id at size 480, overridden to the voting avatar
                    // size, and show the icon straight away.
                    imageLoader.byImageId(
                        imageString,
                        ImageGroup.VOTING,
                        480
                    )
                        .withSize(viewUtilsKt.votingAvatarOverrideSize)
                        .into(itemView.ivVhOptionIcon)
                    itemView.ivVhOptionIcon.visibility = View.VISIBLE
                }
            }


            // A null title leaves whatever text the view already holds.
            votingOption.title?.let {
                itemView.tvVhOptionTitle.text = it
            }

            votingOption.text?.let {
                // Blank text is handled below, where the text view is cleared and hidden.
                if (it.isBlank()) return@let
                itemView.tvVhOptionText.text = it
                itemView.tvVhOptionText.visibility = View.VISIBLE
            }
            // Catches both null and blank text, which the block above skips, so the text view
            // never shows stale content.
            if (votingOption.text.isNullOrBlank()) {
                itemView.tvVhOptionText.text = ""
                itemView.tvVhOptionText.visibility = View.GONE
            }

            votingOption.percent.let { percents ->
                itemView.tvVhOptionPercents.text = percents.formatToPercentsString()
                // The label text comes from formatToPercentsString and the bar fill from
                // roundPercents of the same value.
                val progressValue = percents.roundPercents()
                itemView.pbVhOption.progress = progressValue
            }

            itemView.btnVhOptionButtonLayout.setOnClickListener {
                voteFunc.invoke(votingOption)
            }


            // Only a non-zero margin touches the button's layout params.
            val actualMargin = getLayoutMargin()
            if (actualMargin != 0) {
                itemView.btnVhOptionButtonLayout.apply {
                    val params = layoutParams as FrameLayout.LayoutParams
                    params.bottomMargin = actualMargin
                }
            }
            itemView.btnVhOptionButtonLayout.background = buttonBg
            itemView.btnVhOptionButtonLayout.setTextColor(Color.WHITE)

            // Default fill for the button; the config's voteOptionButtonColor can replace it
            // further down.
            val bgColor = resourceUtils.getColor(R.color.color_accent)

            buttonBg.setColor(bgColor)


            // All three are shown first, so the status switch below only ever hides. An
            // unrecognised status leaves all three visible.
            itemView.tvVhOptionPercents.visibility = View.VISIBLE
            itemView.pbVhOption.visibility = View.VISIBLE
            itemView.btnVhOptionButtonLayout.visibility = View.VISIBLE

            // For example, VOTE hides the percent and the bar but keeps the button, while RESULTS
            // and FINISH keep them and hide the button.
            when (it.status) {
                // не показываем процент, progressbar и кнопку
                "NOTHING" -> {
                    itemView.tvVhOptionPercents.visibility = View.GONE
                    itemView.pbVhOption.visibility = View.GONE
                    itemView.btnVhOptionButtonLayout.visibility = View.GONE
                }

                // не показываем процент и progressbar
                "VOTE" -> {
                    itemView.tvVhOptionPercents.visibility = View.GONE
                    itemView.pbVhOption.visibility = View.GONE
                }

                // тут RESULTS. не показываем кнопку.
                "RESULTS" -> {
                    itemView.btnVhOptionButtonLayout.visibility = View.GONE
                }

                // тут FINISH. опять же не покзываем кнопку.
                "FINISH" -> {
                    itemView.btnVhOptionButtonLayout.visibility = View.GONE
                }
            }


            // The marker appears only when the option has an additional vote and the final title
            // contains eonpesni. Otherwise it is hidden.
            if (votingOption.hasAdditionalVote) {
                if (finalTitle.contains("eonpesni")) {
                    imageLoader.byResId(R.drawable.ic_eon).into(itemView.ivVhOptionAdditionalVoteMarker)
                    itemView.ivVhOptionAdditionalVoteMarker.visibility = View.VISIBLE
                } else {
                    itemView.ivVhOptionAdditionalVoteMarker.visibility = View.GONE
                }
            } else if(!votingOption.hasAdditionalVote){
                itemView.ivVhOptionAdditionalVoteMarker.visibility = View.GONE
            }

            // Each value present here overrides a default set above. Color.parseColor throws
            // IllegalArgumentException on a string it cannot parse, which stops the bind part way
            // through.
            voting.configData?.androidConfigData?.let {
                it.votingFinalTitle
                it.cardViewBackgroundColor?.let {
                    val backgroundColor = Color.parseColor(it)
                    itemView.cardviewVhOption.setCardBackgroundColor(backgroundColor)
                }
                it.voteOptionButtonColor?.let {
                    val btnColor = Color.parseColor(it)
                    buttonBg.setColor(btnColor)
                }
                it.votingCornerRadius?.let {
                    // The config radius replaces the default radius on the shared drawable, which
                    // is then reattached as the background.
                    buttonBg.cornerRadius = it.toFloat()
                    itemView.btnVhOptionButtonLayout.background = buttonBg
                }
                it.cardViewTextColor?.let {
                    val textColor = Color.parseColor(it)
                    itemView.tvVhOptionTitle.setTextColor(textColor)
                }
                it.voteOptionTextTextColor?.let {
                    val color = Color.parseColor(it)
                    itemView.tvVhOptionText.setTextColor(color)
                }
                it.cardViewElevation?.let {
                    val elevation = it.toFloat()
                    itemView.cardviewVhOption.cardElevation = elevation
                }
                it.progressBarActiveColor?.let {
                    val color = Color.parseColor(it)
                    itemView.pbVhOption.progressTintList = ColorStateList.valueOf(color)
                }
                it.voteOptionPercentTextColor?.let {
                    val color = Color.parseColor(it)
                    itemView.tvVhOptionPercents.setTextColor(color)
                }
                it.voteOptionPercentTextColor?.let {
                    val percentColor = Color.parseColor(it)
                    itemView.tvVhOptionPercents.setTextColor(percentColor)
                }

            }

            val pbBackground =
                resourceUtils.getDrawable(R.drawable.voting_progress_bar_bg)
            // Applied only when the drawable resolves; otherwise the bar keeps its current
            // progress drawable.
            pbBackground?.let { itemView.pbVhOption.progressDrawable = it }

            // Checked in order: inactive, selected, can vote. The first match wins and may
            // override the status switch, e.g. an inactive option shows a disabled button even
            // under RESULTS.
            if (!votingOption.isActive) {
                itemView.cardviewVhOption.alpha = 0.5f
                itemView.tvVhOptionPercents.visibility = View.GONE
                itemView.pbVhOption.visibility = View.GONE
                // The wording is picked by isMale.
                itemView.btnVhOptionButtonLayout.setText(if (votingOption.isMale) R.string.voting_gone_male else R.string.voting_gone_female)
                itemView.btnVhOptionButtonLayout.isEnabled = false
                itemView.btnVhOptionButtonLayout.visibility = View.VISIBLE
                buttonBg.setColor(disabledColor)
                itemView.btnVhOptionButtonLayout.setTextColor(disableColorText)

            } else if (votingOption.isSelected) {
                // An option already voted for keeps whatever button visibility the status gave it
                // and only gets disabled styling.
                itemView.btnVhOptionButtonLayout.setText(R.string.voting_vote_count)
                itemView.btnVhOptionButtonLayout.isEnabled = false
                itemView.btnVhOptionButtonLayout.setTextColor(disableColorText)
                buttonBg.setColor(disabledColor)
                val data =
                    voting.configData?.androidConfigData

                data?.let {
                    // The let block returns Unit, which is non-null, whenever
                    // voteOptionButtonColorDisabled is present. So bg is null only when that
                    // colour is missing.
                    val bg = it.voteOptionButtonColorDisabled?.let { colorString ->
                        val borderStrokeColor = Color.parseColor(colorString)
                        val gradientDrawable = GradientDrawable()
                        gradientDrawable.setColor(borderStrokeColor)

                        // The config radius wins; otherwise the radius falls back to the same
                        // dimension as the shared drawable.
                        val cornerRadius =
                            it.votingCornerRadius?.toFloat() ?: resourceUtils.getDimensionPixelSize()
                                .toFloat()

                        it.voteOptionButtonBorderColorDisabled?.let {
                            // Stroke width 2 is in pixels and is added only when a disabled border
                            // colour is configured.
                            gradientDrawable.setStroke(2, Color.parseColor(it))
                        }

                        gradientDrawable.cornerRadius = cornerRadius
                        itemView.btnVhOptionButtonLayout.background = gradientDrawable
                    }
                    // With no disabled colour, the button switches to the bckg_dimmed_button
                    // drawable in place of the shared one.
                    if (bg == null) {
                        buttonBg.setColor(resourceUtils.getColor(android.R.color.transparent))
                        itemView.btnVhOptionButtonLayout.background =
                            resourceUtils.getDrawable(R.drawable.bckg_dimmed_button)
                    }

                    // The configured disabled text colour is used if present, else
                    // disableColorText.
                    it.voteOptionTextColorDisabled?.let {
                        val color = Color.parseColor(it)
                        itemView.btnVhOptionButtonLayout.setTextColor(color)
                    }
                        ?: itemView.btnVhOptionButtonLayout.setTextColor(disableColorText)
                }
            } else if (voting.isCanVote) {
                // Re-enables the button, because a recycled holder may have been disabled by a
                // previous option.
                itemView.btnVhOptionButtonLayout.text =
                    resourceUtils.getString(R.string.voting_vote)
                itemView.btnVhOptionButtonLayout.isEnabled = true
                itemView.btnVhOptionButtonLayout.visibility = View.VISIBLE
            } else {
                // This user cannot vote and the option is neither inactive nor selected, so no
                // button is shown.
                itemView.btnVhOptionButtonLayout.visibility = View.GONE
            }
            // Shown last, so the card becomes visible only after every field and colour is set.
            itemView.cardviewVhOption.visibility = View.VISIBLE
        }
    }

    /**
     * Undoes state that bind does not reset by itself: the 0.5 alpha from an inactive option and
     * any pending image loads into the two image views.
     */
    override fun unbind() {
        imageLoader.clearView(itemView.ivVhOptionIcon)
        imageLoader.clearView(itemView.ivVhOptionAdditionalVoteMarker)

        itemView.cardviewVhOption.apply {
            alpha = 1f
            // INVISIBLE keeps the row's space while hidden; bind makes the card VISIBLE again.
            visibility = View.INVISIBLE
        }
    }
}
