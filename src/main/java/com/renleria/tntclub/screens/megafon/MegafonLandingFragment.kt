/*
 * Landing screen of the megafon section. Each button in MegafonAdapter passes a string key to the
 * lambda given to the adapter. The key picks both the activity to open and the analytics action
 * name. Beyond that, the fragment attaches the adapter and the LandingDecorator to the list and
 * starts the presenter's load.
 */
package com.renleria.tntclub.screens.megafon

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renleria.tntclub.R
import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.screens.megafon.activities.MegafonChatActivity
import com.renleria.tntclub.screens.megafon.activities.MegafonMusicActivity
import com.renleria.tntclub.screens.megafon.activities.MegafonVideoActivity
import com.renleria.tntclub.screens.megafon.adapters.MegafonAdapter
import com.renleria.tntclub.screens.megafon.base.MegafonBaseFragment
import com.renleria.tntclub.screens.megafon.decorators.LandingDecorator
import com.renleria.tntclub.screens.megafon.presenters.MegafonLandingPresenter
import com.renleria.tntclub.utils.AnalyticsUtils

class MegafonLandingFragment : MegafonBaseFragment() {
    override val megafonAdapter: PostAdapter = MegafonAdapter(
        {
            // Only "VIDEO", "MUSIC" and "CHAT" map to an activity; any other key gives null, and
            // nothing is started.
            val intent = when (it) {
                "VIDEO" -> Intent(context, MegafonVideoActivity::class.java)
                "MUSIC" -> Intent(context, MegafonMusicActivity::class.java)
                "CHAT" -> Intent(context, MegafonChatActivity::class.java)
                else -> null
            }

            // Kept in step with the intent mapping: for example, "MUSIC" opens
            // MegafonMusicActivity and logs "listenbutton".
            val action = when (it) {
                "VIDEO" -> "watchbutton"
                "MUSIC" -> "listenbutton"
                "CHAT" -> "talkbutton"
                else -> ""
            }
            // The event is sent even for an unknown key, with an empty action, and it is sent
            // before the intent is checked.
            AnalyticsUtils.sendEvent("megafon2018", action)
            if (intent != null) {
                startActivity(intent)
            }
        }
    )
    override lateinit var megafonPresenter: MegafonLandingPresenter

    /**
     * This tag differs from the class name, unlike the other megafon fragments.
     */
    override fun getFragmentTag() = "MegafonFragment"

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<RecyclerView>(R.id.vRecycler).also {
            it.adapter = megafonAdapter
            it.itemAnimator = null
            // Item spacing comes from LandingDecorator, which is added each time the view is
            // created, on a new RecyclerView.
            it.addItemDecoration(LandingDecorator())
        }

        megafonPresenter.load()
    }

    override fun getAnalyticScreenName() = "megafon2018_mainscreen"
}
