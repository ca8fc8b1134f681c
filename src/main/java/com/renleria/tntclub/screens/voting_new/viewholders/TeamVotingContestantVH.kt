/*
 * Binds one team-voting contestant row by loading the contestant's image from the media hosting
 * URL into the icon, making it clickable, and putting the name in the title. The loader and config
 * repository are field-injected and must be set before the first bind. unbind clears the icon so a
 * reused row shows no stale image.
 */
package com.renleria.tntclub.screens.voting_new.viewholders

import android.view.ViewGroup
import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.common.image_loader.ImageGroup
import com.renleria.tntclub.common.image_loader.ImageLoader
import com.renleria.tntclub.common.image_loader.Transform
import com.renleria.tntclub.common.withResizeParametersAdded
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.voting_new.VotingTeamVotingContestantModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_team_voting_contestant.view.*

internal class TeamVotingContestantVH(
        parent: ViewGroup,
        private val votingFinalTitle: String,
        private val iconOnClickFunc: (id: Long, title: String) -> Unit
) : BaseViewHolder<PostType>(parent, R.layout.view_team_voting_contestant) {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var configRepository: ConfigRepository

    // Read on first access, so configRepository must already be injected by then; after that the
    // value is cached for this holder.
    private val mediahostingUrl by lazy { configRepository.config.mediahosting }

    override fun bind(item: PostType) {
        with(itemView) {
            (item as VotingTeamVotingContestantModel).contestant.let { contestant ->
                ivTeamVotingContestantItemIcon.setOnClickListener(null)
                // The listener was cleared just above because holders are reused. Without an
                // imageId the icon gets no new listener, so it does not keep a previous row's
                // click.
                contestant.imageId?.let {
                    imageLoader.byUrl(mediahostingUrl.withResizeParametersAdded(it, ImageGroup.PROMOHEADER.toString()))
                            .withTransition()
                            .setTransformStrategy(Transform.FitCenter)
                            .into(ivTeamVotingContestantItemIcon)

                    ivTeamVotingContestantItemIcon.setOnClickListener {
                        // If the contestant has an image but no id, the click is ignored.
                        contestant.id?.let { id -> iconOnClickFunc(id, votingFinalTitle) }
                    }
                }

                // Reset before setting, so a null name leaves the title blank instead of showing
                // the previous row's name.
                tvTeamVotingContestantItemTitle.text = null
                contestant.name?.let {
                    tvTeamVotingContestantItemTitle.text = it
                }
            }
        }
    }

    override fun unbind() = with(itemView) {
        imageLoader.clearView(ivTeamVotingContestantItemIcon)
    }
}
