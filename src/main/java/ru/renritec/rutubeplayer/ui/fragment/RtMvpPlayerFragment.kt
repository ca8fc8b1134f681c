/*
 * Keeps a fragment's player presenter alive across recreation by storing it in a static map under
 * an id that is saved in the instance state. onCreate reuses or creates the presenter, onStart
 * attaches this view, and onDestroyView detaches it. onDestroy decides whether the fragment is
 * gone for good and only then removes and destroys the presenter.
 */
package ru.renritec.rutubeplayer.ui.fragment

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import androidx.fragment.app.Fragment
import ru.renritec.rutubeplayer.player.controller.RtPlayerView
import ru.renritec.rutubeplayer.player.controller.RenritecPlayerPlaylistController

abstract class RtMvpPlayerFragment : Fragment(), RtPlayerView {
    protected var presenter: RenritecPlayerPlaylistController? = null
        private set

    private var fragmentId: String? = null

    private var mIsStateSaved = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A first creation uses toString() as the id; onSaveInstanceState stores it, so the
        // recreated instance finds the same map entry.
        val id = savedInstanceState?.getString("mvpFragmentId") ?: this.toString()
        fragmentId = id

        presenter = presenters[id]
        if (presenter == null) {
            presenter = onCreatePresenter(requireContext())
            presenters[id] = presenter as RenritecPlayerPlaylistController
        }
    }

    /**
     * onCreate casts the result to a non-null type, so subclasses override this to return a
     * presenter.
     */
    open fun onCreatePresenter(context: Context): RenritecPlayerPlaylistController? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        if (requireActivity().isFinishing) {
            destroyPresenter()
        } else if (this.mIsStateSaved) {
            this.mIsStateSaved = false
        } else {
            val currentFragment = this
            var parentFragment: Fragment? = currentFragment.parentFragment
            var anyParentIsRemoving = false
            // Walks up the ancestors and stops at the first one being removed.
            while (!anyParentIsRemoving && parentFragment != null) {
                anyParentIsRemoving = parentFragment.isRemoving
                parentFragment = parentFragment.parentFragment
            }
            // Neither this fragment nor an ancestor is being removed, so the presenter stays in
            // the map.
            if (!currentFragment.isRemoving && !anyParentIsRemoving) {
                return
            }

            destroyPresenter()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.onDetachView()
    }

    private fun destroyPresenter() {
        fragmentId?.let { presenters.remove(it) }
        presenter?.onDestroy()
        presenter = null
    }

    override fun onResume() {
        super.onResume()
        // Becoming active again means any earlier saved state no longer marks a pending
        // recreation.
        this.mIsStateSaved = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        this.mIsStateSaved = true
        outState.putString("mvpFragmentId", fragmentId)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        this.mIsStateSaved = false
        presenter?.onAttachView(this)
    }

    abstract override fun getViewSize(): Point?

    companion object {
        // Presenters survive fragment recreation, keyed by the saved fragment id
        private val presenters = HashMap<String, RenritecPlayerPlaylistController>()
    }
}
