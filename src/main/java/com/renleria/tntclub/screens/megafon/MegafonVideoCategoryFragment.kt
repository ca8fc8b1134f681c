/*
 * Shows every video of one CategoryType and sends a clicked video to the presenter. onViewCreated
 * reads the type from the arguments and hands it to the presenter before anything else runs. It
 * then wires the list, subscribes to the adapter's shared click subject until the view is
 * destroyed, and starts loading.
 */
package com.renleria.tntclub.screens.megafon

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.renleria.thtclub.R
import com.renleria.tntclub.screens.megafon.adapters.MegafonVideoCategoryAdapter
import com.renleria.tntclub.screens.megafon.base.MegafonBaseFragment
import com.renleria.tntclub.screens.megafon.models.CategoryType
import com.renleria.tntclub.screens.megafon.presenters.MegafonVideoCategoryPresenter
import com.trello.rxlifecycle2.android.FragmentEvent

/**
 * All the videos of one category of the partner landing; a video opens the post detail.
 */
@FragmentWithArgs
class MegafonVideoCategoryFragment : MegafonBaseFragment() {

    @Arg
    lateinit var type: CategoryType

    override val megafonAdapter = MegafonVideoCategoryAdapter()
    override lateinit var megafonPresenter: MegafonVideoCategoryPresenter
    override fun getFragmentTag() = "MegafonVideoCategoryFragment"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The arguments are read here rather than in onCreate. This throws IllegalStateException
        // when no type was set. The presenter gets the type before super.onViewCreated and load
        // run.
        MegafonVideoCategoryFragmentBuilder.injectArguments(this)
        megafonPresenter.type = type
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.vRecycler).also {
            it.adapter = megafonAdapter
            // With no item animator, changed rows are redrawn without the default change
            // animation.
            it.itemAnimator = null
        }
        // The click subject lives in the adapter's companion object, so every instance shares it.
        // Binding to DESTROY_VIEW ends this subscription along with the view, so a re-created view
        // holds only its own subscription.
        clickListeners.add(MegafonVideoCategoryAdapter.itemClickSubscriber
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe(megafonPresenter::goToVideoDetail))
        // Loading starts only after the presenter has its type and the click stream is wired.
        megafonPresenter.load()
    }
}
