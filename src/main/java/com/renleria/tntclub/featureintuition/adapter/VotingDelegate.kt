/*
 * Creates VotingVH holders that render an IntuitionVoting into voting_item. bind loads the image
 * through the injected imageLoader and then picks a layout by status: a named row with either the
 * Yes/No buttons or the voted view, or the nothing-name text alone. A button tap passes that
 * item's yes or no id to votingClickListener.
 */
package com.renleria.tntclub.featureintuition.adapter

import android.view.View
import android.view.ViewGroup
import com.renleria.tntclub.base.view.adapter.AdapterDelegate
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.common.image_loader.ImageLoader
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureintuition.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.voting_item.view.*

class VotingDelegate(
    val votingClickListener: (Long) -> Unit
) : AdapterDelegate<PostType> {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<PostType> = VotingVH(parent)

    inner class VotingVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.voting_item) {

        // This lateinit field must be set before bind runs, as
        // VotingDelegate$VotingVH__MemberInjector does from a scope; reading it unset throws.
        @Inject lateinit var imageLoader: ImageLoader

        override fun bind(item: PostType) {
            item as IntuitionVoting
            with(itemView) {
                imageLoader.byImageIdAndType(item.imageId).into(intuitionVotingImage)
                // Any status except exactly "NOTHING" shows the name with either the buttons or
                // the voted view. For example, isVoted true hides layBtns and shows layVoted.
                if (item.status != "NOTHING") { //todo:magic string
                    intuitionVotingName.visibility = View.VISIBLE
                    tvNothingName.visibility = View.GONE
                    intuitionVotingName.text = item.name
                    layBtns.visibility = if (!item.isVoted) View.VISIBLE else View.GONE
                    layVoted.visibility = if (item.isVoted) View.VISIBLE else View.GONE
                    if (!item.isVoted) {
                        with(layBtns) {
                            btnYes.setOnClickListener {
                                votingClickListener.invoke(item.votingYesBtnId)
                            }
                            btnNo.setOnClickListener {
                                votingClickListener.invoke(item.votingNoBtnId)
                            }
                        }
                    }
                } else {
                    // Hides all three voting views so that only tvNothingName shows the name.
                    intuitionVotingName.visibility = View.GONE
                    layBtns.visibility = View.GONE
                    layVoted.visibility = View.GONE
                    tvNothingName.visibility = View.VISIBLE
                    tvNothingName.text = item.name
                }
            }
        }
    }
}
