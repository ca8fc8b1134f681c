/*
 * Binds an EpicaVoteOptionVM into a vote option row that shows the name, a team label, a rounded
 * avatar loaded through Glide, and a status icon or progress spinner. One tap handler, set in
 * init, reads the bound model and passes the option id on only when that model is neither loading
 * nor selected. unbind clears the avatar's Glide request when the holder is released.
 */
package com.renleria.tntclub.screens.epica.adapter.view

import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder
import com.renleria.tntclub.screens.epica.adapter.listeners.VoteClickListener
import com.renleria.tntclub.screens.epica.adapter.vm.impl.EpicaVoteOptionVM
import com.renleria.tntclub.screens.promo_voting.PromoVotingGlideHelper
import com.renleria.tntclub.screens.promo_voting.PromoVotingImageResizer
import com.renleria.tntclub.utils.TextUtils
import kotlinx.android.synthetic.main.epica_vote_option_view.view.*

class VoteOptionViewHolder(parent: ViewGroup, private val voteClickListener: VoteClickListener) : BaseViewHolder<EpicaVoteOptionVM>(parent, R.layout.epica_vote_option_view) {

    companion object

    private val glideHelper: PromoVotingGlideHelper = PromoVotingGlideHelper.getInstance()

    init {
        itemView.setOnClickListener {
            // The model is read at tap time, so this assumes bind has already run.
            val model = model!!
            if (!model.isLoading && !model.voteOption.isSelected) {
                voteClickListener.onVoteClick(model.voteOption.id)
            }
        }
    }

    override fun bind(model: EpicaVoteOptionVM) {
        super.bind(model)

        val voteOption = model.voteOption

        itemView.participantName.text = voteOption.title
        // Only these two exact group names get a label, and any other value leaves the team text
        // empty.
        itemView.participantTeam.text = when (voteOption.groupName) {
            "timati" -> TextUtils.getString(R.string.epica_team_timati)
            "maxim" -> TextUtils.getString(R.string.epica_team_maxim)
            else -> ""
        }

        val request = glideHelper.getLoadVotingIconRequest(voteOption.image)
                .transform(RoundedCorners(PromoVotingImageResizer.getVotingIconSize()))
        request.into(itemView.participantAvatar)

        itemView.statusImageView.setImageResource(
                if (voteOption.isSelected) {
                    R.drawable.ic_epica_plus_1
                } else {
                    R.drawable.ic_epica_oval
                }
        )

        // While loading, the spinner takes the icon's place, and the icon set above shows again
        // once loading ends.
        if (model.isLoading) {
            itemView.statusImageView.visibility = View.GONE
            itemView.progress.visibility = View.VISIBLE
        } else {
            itemView.statusImageView.visibility = View.VISIBLE
            itemView.progress.visibility = View.GONE
        }
    }

    override fun unbind() {
        super.unbind()
        glideHelper.glideRequests.clear(itemView.participantAvatar)
    }

}
