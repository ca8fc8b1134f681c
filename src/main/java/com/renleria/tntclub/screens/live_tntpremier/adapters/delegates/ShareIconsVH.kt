/*
 * Shows a row of share buttons for a PostTntpremierShareIcons item. For each of five ShareType
 * kinds, it takes the first matching ShareIcon from the item's list, makes that kind's image view
 * visible and sets a click listener. On a click, the icon is passed to onNext on the object
 * returned by TntPremierRvAdapter.onShareIconClickListener. Bind only ever sets views visible and
 * never hides them.
 */
package com.renleria.tntclub.screens.live_tntpremier.adapters.delegates

import android.view.View
import android.view.ViewGroup

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.live_tntpremier.interactor.ShareType
import com.renleria.tntclub.screens.live_tntpremier.adapters.TntPremierRvAdapter

import kotlinx.android.synthetic.main.tntpremier_shareicons_view.view.*

class ShareIconsVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.tntpremier_shareicons_view) {

    override fun bind(item: PostType) {
        with(item as PostTntpremierShareIcons) {
            with(itemView) {
                // A null items list leaves every icon view and listener untouched.
                items?.let {
                    // find returns the first icon of the type, so later duplicates are ignored.
                    // For example, with two VkType icons whose urls are a and b, a tap always
                    // emits a.
                    val vkIcon = it.find { item -> item.type is ShareType.VkType }
                    // Nothing resets visibility or the listener when a type is missing, so a
                    // recycled holder keeps whatever an earlier bind set for that view.
                    if (vkIcon != null) {
                        ivShareIconVK.visibility = View.VISIBLE
                        ivShareIconVK.setOnClickListener { emitShareIcon(vkIcon) }
                    }
                    val twitterIcon = it.find { item -> item.type is ShareType.TwitterType }
                    if (twitterIcon != null) {
                        ivShareIconTwitter.visibility = View.VISIBLE
                        ivShareIconTwitter.setOnClickListener { emitShareIcon(twitterIcon) }
                    }
                    val instaIcon = it.find { item -> item.type is ShareType.InstaType }
                    if (instaIcon != null) {
                        ivShareIconInsta.visibility = View.VISIBLE
                        ivShareIconInsta.setOnClickListener { _ ->
                            emitShareIcon(instaIcon)
                        }
                    }
                    val facebookIcon = it.find { item -> item.type is ShareType.FacebookType }
                    if (facebookIcon != null) {
                        ivShareIconFacebook.visibility = View.VISIBLE
                        ivShareIconFacebook.setOnClickListener {
                            emitShareIcon(facebookIcon)
                        }
                    }

                    val odnoklassnikiIcon = it.find { item -> item.type is ShareType.Odnoklassniki }
                    if (odnoklassnikiIcon != null) {
                        ivShareIconOdnoklassniki.visibility = View.VISIBLE
                        ivShareIconOdnoklassniki.setOnClickListener {
                            emitShareIcon(odnoklassnikiIcon)
                        }
                    }
                }
            }
        }
    }

    // The accessor is invoked at click time rather than at bind time, so the tap goes to whatever
    // object it returns at that moment.
    private fun emitShareIcon(icon: ShareIcon) {
        TntPremierRvAdapter.onShareIconClickListener.invoke().onNext(icon)
    }

}
