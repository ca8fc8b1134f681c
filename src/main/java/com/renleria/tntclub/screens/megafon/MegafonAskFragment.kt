/*
 * Lists questions in a RecyclerView: the adapter supplied here is attached, and the presenter's
 * load() fills it. Item animations are off. The screen reports itself to analytics as the question
 * screen.
 */
package com.renleria.tntclub.screens.megafon

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renleria.tntclub.R
import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.screens.megafon.adapters.MegafonAskAdapter
import com.renleria.tntclub.screens.megafon.base.MegafonBaseFragment
import com.renleria.tntclub.screens.megafon.presenters.MegafonAskPresenter

class MegafonAskFragment : MegafonBaseFragment() {
    override val megafonAdapter: PostAdapter = MegafonAskAdapter()
    override lateinit var megafonPresenter: MegafonAskPresenter
    override fun getFragmentTag() = "MegafonAskFragment"

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<RecyclerView>(R.id.vRecycler).also {
            it.adapter = megafonAdapter
            // A null animator means items change in place, with no animation.
            it.itemAnimator = null
        }

        // Loading starts only after the adapter is attached, so the presenter's results land in a
        // live list.
        megafonPresenter.load()
    }

    override fun getAnalyticScreenName() = "megafon2018_questionscreen"
}
