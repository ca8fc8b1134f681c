/*
 * Renders one list row holding up to two voting options side by side, a left half and a right
 * half, each with an icon, title, percentage, progress bar, vote button and marker. bind splits
 * the row model into its two optional option models and sends each non-null one through
 * bindOption, which finds that half's views with getViewByViewType and then sets content,
 * visibility, colours and button state. The four lateinit collaborators must be assigned before
 * bind or unbind runs. unbind puts both halves back to a hidden default state, so a half whose
 * model is null stays invisible after the next bind.
 */
package com.renleria.tntclub.screens.voting_new.viewholders

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.common.withResizeParametersAdded
import com.renleria.tntclub.common.image_loader.ImageGroup
import com.renleria.tntclub.common.image_loader.ImageLoader
import com.renleria.tntclub.common.image_loader.Transform
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.voting.models.Voting
import com.renleria.tntclub.domain.voting.models.VotingOption
import com.renleria.tntclub.screens.voting_new.VotingEonVotingOptionsHolderModel
import com.renleria.tntclub.screens.voting_new.VotingOptionModel
import com.renleria.tntclub.systemdata.ResourceUtils
import com.renleria.tntclub.systemdata.ViewUtilsKt

import kotlinx.android.synthetic.main.vh_voting_option_holder.view.*

class VotingOptionsHolderVH(
    parent: ViewGroup,
    private val voteFunc: (VotingOption) -> Unit,
    private val iconOnClickFunc: (Long, String) -> Unit
) : BaseViewHolder<PostType>(parent, R.layout.vh_voting_option_holder) {

    // Used in bindOption to load the icon and in unbind to clear both icons.
    lateinit var imageLoader: ImageLoader

    // Read only once, by the lazy mediahostingUrl below, so a config change after the first bind
    // is not picked up by this holder.
    lateinit var configRepository: ConfigRepository

    // Also feeds the lazy default button colour, so it must be set before the first unbind.
    lateinit var resourceUtils: ResourceUtils

    lateinit var viewUtilsKt: ViewUtilsKt

    // Keys into leftOptionViews and rightOptionViews, one entry for each kind of view a half
    // contains.
    private enum class ViewType {
        ROOT, ICON, TITLE, PERCENT, PB, VOTEBUTTON, MARKER
    }

    // Both maps are filled once at construction and hold all seven keys, so the !! lookups in
    // getViewByViewType always find a view.
    private val leftOptionViews: HashMap<ViewType, View> = hashMapOf(
        ViewType.ROOT to itemView.rootCompetitorFirstItem,
        ViewType.ICON to itemView.ivVotingEonOptionFirstIcon,
        ViewType.TITLE to itemView.tvVotingEonOptionFirstName,
        ViewType.PERCENT to itemView.tvVotingEonOptionFirstPercent,
        ViewType.PB to itemView.pbVotingEonOptionFirstItem,
        ViewType.VOTEBUTTON to itemView.btnVotingEonOptionFirstItem,
        ViewType.MARKER to itemView.ivVotingEonOptionFirstMarker
    )

    private val rightOptionViews: HashMap<ViewType, View> = hashMapOf(
        ViewType.ROOT to itemView.rootCompetitorSecondItem,
        ViewType.ICON to itemView.ivVotingEonOptionSecondIcon,
        ViewType.TITLE to itemView.tvVotingEonOptionSecondName,
        ViewType.PERCENT to itemView.tvVotingEonOptionSecondPercent,
        ViewType.PB to itemView.pbVotingEonOptionSecondItem,
        ViewType.VOTEBUTTON to itemView.btnVotingEonOptionSecondItem,
        ViewType.MARKER to itemView.ivVotingEonOptionSecondMarker
    )

    // Resolved on first use and then shared: unbind gives both buttons this same ColorDrawable
    // instance.
    private val defaultButtonColor by lazy { resourceUtils.getColor(R.color.accent_color) }
    private val defaultButtonColorDrawable by lazy { ColorDrawable(defaultButtonColor) }

    private val mediahostingUrl by lazy {
        configRepository.getConfig().mediahosting
    }

    // Picks the half by comparing votingOption with each model's option using ==, and the left
    // model is checked first, so an option equal to both resolves to the left views. An option
    // matching neither model throws IllegalArgumentException.
    private fun getViewByViewType(model: VotingOptionModel?, vh: VotingOptionsHolderVH, model1: VotingOptionModel?, viewType: ViewType, votingOption: VotingOption) =
        when (votingOption) {
            model?.votingOption -> {
                vh.leftOptionViews[viewType]!!
            }
            model1?.votingOption -> {
                vh.rightOptionViews[viewType]!!
            }
            else -> {
                throw IllegalArgumentException("immposibru!")
            }
        }

    override fun bind(item: PostType) {
        // The cast throws ClassCastException for any other PostType, so this holder must only be
        // bound to VotingEonVotingOptionsHolderModel items.
        val (model, model1) = item as VotingEonVotingOptionsHolderModel
        model?.let {
            val votingOption = it.votingOption
            // Both models are passed along so that getViewByViewType can tell which half this
            // option belongs to.
            bindOption(model, this, model1, Pair(it.voting, votingOption))
        }
        model1?.let {
            val votingOption = it.votingOption
            bindOption(model, this, model1, Pair(it.voting, votingOption))
        }
    }

    private fun bindOption(
            model: VotingOptionModel?,
            vh: VotingOptionsHolderVH,
            model1: VotingOptionModel?,
            data: Pair<Voting?, VotingOption>
    ) {
        val (voting, votingOption) = data
        // A missing sex counts as male, which later picks the male inactive button text.
        val gender = votingOption.sex ?: "male"

        // A null status becomes an empty string, so it is treated as inactive like any value other
        // than ACTIVE.
        val isActive = (votingOption.status ?: "") == "ACTIVE"
        val configData = voting?.configData
        val votingStatusValue = voting?.status
        with(vh) {
            val rootViewLayout = getViewByViewType(model, vh, model1, ViewType.ROOT, votingOption) as ConstraintLayout
            val icon = getViewByViewType(model, vh, model1, ViewType.ICON, votingOption) as ImageView
            val title = getViewByViewType(model, vh, model1, ViewType.TITLE, votingOption) as TextView
            val percents = getViewByViewType(model, vh, model1, ViewType.PERCENT, votingOption) as TextView
            val pb = getViewByViewType(model, vh, model1, ViewType.PB, votingOption) as ProgressBar
            val button = getViewByViewType(model, vh, model1, ViewType.VOTEBUTTON, votingOption) as Button
            val marker = getViewByViewType(model, vh, model1, ViewType.MARKER, votingOption) as ImageView

            //icon
            votingOption.image?.let {
                // The icon is loaded and its click handler attached only when the option has an
                // image.
                val iconUrl = mediahostingUrl.withResizeParametersAdded(it, ImageGroup.VOTING.toString())
                imageLoader.byUrl(iconUrl).withTransition().setTransformStrategy(Transform.Circle).into(icon)
                icon.setOnClickListener {
                    // Falls back to an empty string when the Android config or the field is
                    // missing.
                    val postUrl = configData?.androidConfigData?.votingFinalTitle ?: ""
                    iconOnClickFunc(votingOption.id, postUrl)
                }
            }

            //title
            votingOption.title?.let { title.text = it }

            //percents
            percents.text = "${votingOption.percent} %"
            // By voting status, percent and progress bar are shown only for RESULTS, a null status
            // or an unlisted status, and the button only for VOTE, a null status or an unlisted
            // status. For example, VOTE shows just the button and RESULTS just the numbers.
            percents.visibility = when (votingStatusValue) {
                "VOTE",
                "NOTHING",
                "FINISH" -> View.GONE
                else -> View.VISIBLE
            }

            //progressbar
            pb.progress = votingOption.percent.toInt()
            pb.visibility = when (votingStatusValue) {
                "VOTE",
                "NOTHING",
                "FINISH" -> View.GONE
                else -> View.VISIBLE
            }

            //i votе
            button.visibility = when (votingStatusValue) {
                "NOTHING",
                "RESULTS",
                "FINISH" -> View.GONE
                else -> View.VISIBLE
            }

            //i vote marker
            marker.visibility = if (votingOption.hasAdditionalVote) View.VISIBLE else View.INVISIBLE

            //colors
            configData?.androidConfigData?.apply {
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse,
                // and that holds for each colour set in this block.
                cardViewBackgroundColor?.let {
                    rootViewLayout.background = ColorDrawable(Color.parseColor(it))
                }

                var bckgColor = voteOptionButtonColor?.let {
                    GradientDrawable().apply {
                        setColor(Color.parseColor(it))
                    }
                }

                votingCornerRadius?.let {
                    // With a radius but no button colour, a new GradientDrawable with no fill set
                    // gets the rounded corners.
                    val drawable = (bckgColor ?: GradientDrawable())
                    // Any fractional part of the radius is dropped, so 8.6 becomes 8.0.
                    drawable.cornerRadius = it.toInt().toFloat()
                    bckgColor = drawable
                }

                // The later state branches replace this background with the dimmed drawable when
                // the option is inactive or already selected, so it stays only for an active,
                // unselected option.
                bckgColor?.let { button.background = it }

                progressBarActiveColor?.let { pb.progressTintList = ColorStateList.valueOf(Color.parseColor(it)) }

                voteOptionPercentTextColor?.let {
                    percents.setTextColor(Color.parseColor(it))
                }
            }

            // Inactive options are dimmed to half opacity and their button can't be clicked.
            if (!isActive) {
                rootViewLayout.alpha = 0.5f
                // Views already GONE for this status stay GONE so they take up no space; visible
                // ones become INVISIBLE and keep their space in the layout.
                if (pb.visibility != View.GONE) {
                    pb.visibility = View.INVISIBLE
                }

                if (percents.visibility != View.GONE) {
                    percents.visibility = View.INVISIBLE
                }

                button.text = resourceUtils.getString(
                    when (gender.toLowerCase()) {
                        "male" -> R.string.button_inactive_title_male
                        else -> R.string.button_inactive_title_female
                    }
                )

                button.setTextColor(resourceUtils.getColor(android.R.color.white))
                button.background = resourceUtils.getDrawable(R.drawable.bckg_dimmed_button)
                button.setOnClickListener(null)
            } else if (!votingOption.isSelected) {
                button.text = resourceUtils.getString(R.string.button_vote_title)
                button.setTextColor(resourceUtils.getColor(android.R.color.white))
                button.setOnClickListener {
                    voteFunc.invoke(votingOption)
                }
            } else {
                // An active option that is already selected shows the cannot-vote text with dimmed
                // colours and no click action.
                button.text = resourceUtils.getString(R.string.button_cant_vote_title)
                button.setTextColor(resourceUtils.getColor(R.color.color_dimmed))
                button.setOnClickListener(null)
                button.background = resourceUtils.getDrawable(R.drawable.bckg_dimmed_button)
            }

            // Shows only this half; unbind leaves the halves INVISIBLE, so a half whose model was
            // null stays hidden.
            rootViewLayout.visibility = View.VISIBLE
        }
    }

    // Resets both halves to default values, since bindOption sets some values only when data is
    // present, such as the title, icon and colours.
    override fun unbind() {
        with(itemView) {
            ivVotingEonOptionFirstIcon.let {
                imageLoader.clearView(it)
            }
            tvVotingEonOptionFirstName.text = null
            tvVotingEonOptionFirstPercent.text = null
            pbVotingEonOptionFirstItem.progress = 0
            btnVotingEonOptionFirstItem.run {
                text = resourceUtils.getString(R.string.button_vote_title)
                setTextColor(resourceUtils.getColor(android.R.color.white))
                setOnClickListener(null)
                // Undoes any configured or dimmed background from the last bind.
                background = defaultButtonColorDrawable
            }
            ivVotingEonOptionFirstMarker.visibility = View.INVISIBLE
            rootCompetitorFirstItem.run {
                // Undoes the half opacity that bindOption applies to inactive options.
                alpha = 1f
                visibility = View.INVISIBLE
            }

            ivVotingEonOptionSecondIcon.let {
                imageLoader.clearView(it)
            }
            tvVotingEonOptionSecondName.text = null
            tvVotingEonOptionSecondPercent.text = null
            pbVotingEonOptionSecondItem.progress = 0
            btnVotingEonOptionSecondItem.run {
                text = resourceUtils.getString(R.string.button_vote_title)
                setTextColor(resourceUtils.getColor(android.R.color.white))
                setOnClickListener(null)
                background = defaultButtonColorDrawable
            }
            ivVotingEonOptionSecondMarker.visibility = View.INVISIBLE
            // Mirrors the reset of the left half above for the second option.
            rootCompetitorSecondItem.run {
                alpha = 1f
                visibility = View.INVISIBLE
            }
        }
    }
}
