/*
 * Binds one team voting option row: the option image and title, a vote button, a percent bar with
 * its text, and a horizontal strip of contestants. bind casts the item to VotingTeamVotingModel
 * and splits it into the voting, the option and the contestant list. It then uses the voting
 * status string to choose which sections to show. The private setters take the holder and its item
 * view and write straight into the views. The injected fields must be set before bind runs, and
 * unbind clears the image request and shows the contestant strip again so a recycled row starts
 * clean.
 */
package com.renleria.tntclub.screens.voting_new.viewholders

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.common.image_loader.ImageGroup
import com.renleria.tntclub.common.image_loader.ImageLoader
import com.renleria.tntclub.common.image_loader.Transform
import com.renleria.tntclub.common.withResizeParametersAdded
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.voting.models.AndroidConfigData
import com.renleria.tntclub.domain.voting.models.Voting
import com.renleria.tntclub.domain.voting.models.VotingOption
import com.renleria.tntclub.domain.voting.models.VotingTeamVotingOptionModel
import com.renleria.tntclub.screens.voting_new.VotingTeamVotingContestantModel
import com.renleria.tntclub.screens.voting_new.VotingTeamVotingModel
import com.renleria.tntclub.systemdata.ResourceUtils
import com.renleria.tntclub.systemdata.ViewUtilsKt
import javax.inject.Inject
import kotlinx.android.synthetic.main.vh_team_voting_option.view.*

class VotingTeamVotingOptionVH(
    parent: ViewGroup,
    private val voteFunc: (VotingOption) -> Unit,
    private val iconOnClickFunc: (Long, String) -> Unit
) : BaseViewHolder<PostType>(parent, R.layout.vh_team_voting_option) {

    // Filled by injection after construction; reading any of these lateinit fields before that
    // throws UninitializedPropertyAccessException.
    @Inject lateinit var configRepository: ConfigRepository
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var resourceUtils: ResourceUtils
    @Inject lateinit var viewUtilsKt: ViewUtilsKt

    // Read once, on first use, so the config is fetched only when the first image with the marker
    // title is bound, and later config changes are not seen by this holder.
    private val mediahostingUrl by lazy {
        configRepository.getConfig().mediahosting
    }

    override fun bind(item: PostType) {
        val v = itemView
        // Throws ClassCastException if the adapter hands this holder any other PostType; after the
        // smart cast, the destructuring below follows the model's component order: voting, option,
        // contestant list.
        item as VotingTeamVotingModel
        val (voting, vovm, votingOptionModelList) = item
        // A missing voting or config falls back to a default string, so the marker-title checks
        // below need no null handling.
        val votingFinalTitle = voting?.configData?.androidConfigData?.votingFinalTitle ?: ""

        // With no image id nothing is loaded here and the icon is left untouched.
        vovm.image?.let {
            // Titles containing this marker load the image from a resized media-hosting URL,
            // fitted inside the view; all other titles load it by id with the fixed value 480 and
            // the configured avatar size override.
            if (votingFinalTitle.contains("eonpesni")) {
                val url = mediahostingUrl.withResizeParametersAdded(
                    it,
                    ImageGroup.VOTING.toString()
                )

                v.ivTeamVotingOptionVHIcon.visibility = View.VISIBLE
                v.ivTeamVotingOptionVHIcon.scaleType = ImageView.ScaleType.FIT_CENTER

                imageLoader
                    .byUrl(url)
                    .withTransition()
                    .setTransformStrategy(Transform.FitCenter)
                    .into(v.ivTeamVotingOptionVHIcon)
            } else {
                imageLoader
                    .byImageId(it, ImageGroup.VOTING, 480)
                    .withSize(viewUtilsKt.votingAvatarOverrideSize)
                    .into(v.ivTeamVotingOptionVHIcon)
            }
        }

        vovm.title?.let {
            v.tvTeamVotingOptionVHTitle.text = it
        }

        voting?.let {
            // Statuses are matched exactly. Any other value, including different letter case, runs
            // no branch, so the button and percents keep their state from the previous bind.
            when(it.status) {
                "VOTE" -> {
                    // Plain voting hides results with INVISIBLE rather than GONE, so the row keeps
                    // their space and does not shift when results appear.
                    v.pbTeamVotingOptionVH.visibility = View.INVISIBLE
                    v.tvTeamVotingOptionVHPercents.visibility = View.INVISIBLE
                    setAdditionalVoteMarker(vovm, votingFinalTitle, this, v)
                    setContestantsView(votingOptionModelList, votingFinalTitle, this, v)
                    setButton(vovm, it, v, this)
                }

                "VOTEANDRESULTS" -> {
                    setPercentsData(vovm, v, it)
                    setAdditionalVoteMarker(vovm, votingFinalTitle, this, v)
                    setContestantsView(votingOptionModelList, votingFinalTitle, this, v)
                    setButton(vovm, it, v, this)
                }

                "RESULTS", "FINISH" -> {
                    // Closed votings show no button and always show percents.
                    v.btnTeamVotingOptionVH.visibility = View.GONE
                    setPercentsData(vovm, v, it)
                    setContestantsView(votingOptionModelList, votingFinalTitle, this, v)
                }

                "NOTHING" -> {
                    v.btnTeamVotingOptionVH.visibility = View.GONE
                    v.tvTeamVotingOptionVHPercents.visibility = View.INVISIBLE
                    v.pbTeamVotingOptionVH.visibility = View.INVISIBLE

                    setContestantsView(votingOptionModelList, votingFinalTitle, this, v)
                }
            }
        }
    }

    // Builds a new adapter and layout manager on every bind, so contestants from an earlier item
    // never carry over into this row; an empty list hides the strip with GONE.
    private fun setContestantsView(votingOptionModelList: List<VotingTeamVotingOptionModel>, votingFinalTitle: String, vh: VotingTeamVotingOptionVH, v: View) {

        if (votingOptionModelList.isNotEmpty()) {
            val adapter = TeamVotingContestantAdapter(votingFinalTitle, vh.iconOnClickFunc)
            val layoutManager = LinearLayoutManager(v.rvTeamVotingOptionVHContestants.context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            v.rvTeamVotingOptionVHContestants.layoutManager = layoutManager

            v.rvTeamVotingOptionVHContestants.adapter = adapter
            // No item animator and a fixed size spare animation and relayout work when the nested
            // list is refilled on each bind; up to 5 offscreen contestant views are kept cached.
            v.rvTeamVotingOptionVHContestants.setItemAnimator(null)
            v.rvTeamVotingOptionVHContestants.setHasFixedSize(true)
            v.rvTeamVotingOptionVHContestants.setItemViewCacheSize(5)
            v.rvTeamVotingOptionVHContestants.setDrawingCacheEnabled(true)
            v.rvTeamVotingOptionVHContestants.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH)
            v.rvTeamVotingOptionVHContestants.visibility = View.VISIBLE
            // Each option is wrapped one-to-one in list order, so three options give three
            // contestant cards.
            adapter.add(
                votingOptionModelList.map {
                    VotingTeamVotingContestantModel(it)
                }
            )
        } else {
            v.rvTeamVotingOptionVHContestants.visibility = View.GONE
        }
    }

    private fun setPercentsData(vovm: VotingOption, v: View, voting: Voting) {
        // The text and the bar both come from vovm.percent, through the formatting and rounding
        // helpers; the colours come from optional config strings.
        v.tvTeamVotingOptionVHPercents.text = formatToPercentsString(vovm.percent)
        v.tvTeamVotingOptionVHPercents.visibility = View.VISIBLE

        v.pbTeamVotingOptionVH.progress = roundPercents(vovm.percent)
        v.pbTeamVotingOptionVH.visibility = View.VISIBLE

        var androidConfigData: AndroidConfigData? = voting.configData?.androidConfigData
        androidConfigData?.let {
            it.progressBarActiveColor?.let {
                // Color.parseColor accepts forms like #RRGGBB or #AARRGGBB and throws
                // IllegalArgumentException on any other string, so a malformed config colour ends
                // the bind with an exception.
                v.pbTeamVotingOptionVH.progressTintList = ColorStateList.valueOf(Color.parseColor(it))
            }

            it.voteOptionPercentTextColor?.let {
                v.tvTeamVotingOptionVHPercents.setTextColor(Color.parseColor(it))
            }
        }
    }

    // The extra-vote marker shows only when the option has an additional vote and the title
    // contains the marker text; in every other case it is hidden with GONE.
    private fun setAdditionalVoteMarker(vovm: VotingOption, votingFinalTitle: String, vh: VotingTeamVotingOptionVH, v: View) {
        if (vovm.hasAdditionalVote) {
            if (votingFinalTitle.contains("eonpesni")) {
                vh.imageLoader.byResId(R.drawable.ic_eon).into(v.ivTeamVotingOptionVHAdditionalVoteMarker)

                v.ivTeamVotingOptionVHAdditionalVoteMarker.visibility = View.VISIBLE
            } else {
                v.ivTeamVotingOptionVHAdditionalVoteMarker.visibility = View.GONE
            }

        } else {
            if (!vovm.hasAdditionalVote) {
                v.ivTeamVotingOptionVHAdditionalVoteMarker.visibility = View.GONE
            }

        }
    }

    // An unselected option gets a tappable vote button styled from config, and a selected one gets
    // a dimmed button that does nothing when tapped; in both cases the button ends up visible.
    private fun setButton(vovm: VotingOption, voting: Voting, v: View, vh: VotingTeamVotingOptionVH) {
        when (vovm.isSelected){
            false -> {
                var backgroundDrawable: GradientDrawable? = null
                // For example, colour #FF0000 with radius 8 gives a red drawable with 8px corners;
                // a radius alone gives an unfilled drawable with rounded corners; with neither,
                // the button's current background stays as it is.
                var cornerRadius = 0

                (voting.configData?.androidConfigData)?.let {
                    it.voteOptionButtonColor?.let {
                        backgroundDrawable = GradientDrawable()
                        backgroundDrawable?.setColor(Color.parseColor(it))
                    }

                    it.votingCornerRadius?.let {
                        cornerRadius = it.toInt()

                        if (backgroundDrawable == null)
                            backgroundDrawable = GradientDrawable()

                        backgroundDrawable?.setCornerRadius(cornerRadius.toFloat())
                    }

                    backgroundDrawable?.let {
                        v.btnTeamVotingOptionVH.background = it
                    }
                }

                v.btnTeamVotingOptionVH.apply {
                    this.text = vh.resourceUtils.getString(R.string.button_vote_title)
                    this.setTextColor(vh.resourceUtils.getColor(android.R.color.white))

                    // The listener captures this bind's vovm, and each rebind replaces it with the
                    // current option.
                    this.setOnClickListener {
                        vh.voteFunc.invoke(vovm)
                    }
                }
            }

            true -> {
                v.btnTeamVotingOptionVH.apply {
                    this.text = vh.resourceUtils.getString(R.string.button_cant_vote_title)
                    this.setTextColor(vh.resourceUtils.getColor(R.color.color_dimmed))
                    // Clearing the listener stops a recycled button from voting for an option
                    // bound earlier.
                    this.setOnClickListener(null)
                    this.background = vh.resourceUtils.getDrawable(R.drawable.bckg_dimmed_button)
                }
            }
        }
        v.btnTeamVotingOptionVH.visibility = View.VISIBLE
    }

    // Undoes per-bind state: clears the icon through the image loader and makes the contestant
    // strip visible again if an empty list hid it.
    override fun unbind() {
        imageLoader.clearView(itemView.ivTeamVotingOptionVHIcon)

        if (itemView.rvTeamVotingOptionVHContestants.visibility == View.GONE) {
            itemView.rvTeamVotingOptionVHContestants.visibility = View.VISIBLE
        }
    }
}
