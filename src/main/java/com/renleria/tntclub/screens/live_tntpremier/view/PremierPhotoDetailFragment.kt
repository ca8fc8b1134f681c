/*
 * Shows one exclusive item full screen, with its image loaded through PremierGlideHelper and its
 * description text, under a toolbar whose back arrow closes the hosting activity. The item arrives
 * as a fragment argument and the helper by injection; both must be set before onViewCreated, which
 * reads them. There is no presenter, error view or loading view.
 */
package com.renleria.tntclub.screens.live_tntpremier.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.renleria.thtclub.R
import com.renleria.tntclub.base.presenter.FragmentPresenter
import com.renleria.tntclub.base.ui.BaseFragment
import com.renleria.tntclub.screens.live_tntpremier.PremierGlideHelper
import com.renleria.tntclub.screens.live_tntpremier.adapters.delegates.ExclusiveItem
import com.renleria.tntclub.ui.TntToolbar
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler
import javax.inject.Inject

@FragmentWithArgs
class PremierPhotoDetailFragment: BaseFragment()
{
    /**
     * Packed into the fragment arguments with the Parceler bundler, which the hosting activity
     * fills through PremierPhotoDetailFragmentBuilder.
     */
    @Arg(bundler = ParcelerArgsBundler::class) lateinit var exclusiveItem: ExclusiveItem
    @Inject lateinit var premierGlideHelper: PremierGlideHelper

    private val fragmentTag: String = "PremierPhotoDetailFragment"

    override fun getFragmentLayout(): Int {
        return R.layout.tntpremier_photo_detail_fragment
    }

    override fun getPresenter(): FragmentPresenter<*>? = null

    override fun getFragmentTag(): String {
        return fragmentTag
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar is looked up as nullable, so a layout without it simply skips the back-arrow
        // setup.
        val toolbar: TntToolbar? = requireView().findViewById(R.id.toolbar)
        toolbar?.let {
            toolbar.navigationIcon =  ContextCompat.getDrawable(requireActivity(), R.drawable.ic_arrow_back_white_24dp)
            toolbar.setNavigationOnClickListener {
                requireActivity().finish()
            }
        }

        // Each field is optional: a null image skips the Glide load, and a null description leaves
        // its text view untouched and not made visible.
        exclusiveItem.image?.let {
            val icon: ImageView = requireView().findViewById(R.id.ivTntPremierPhotoDetailIcon)
            premierGlideHelper.loadExclusivePhotoDetail(it, icon)
        }
        exclusiveItem.description?.let {
            val description: TextView = requireView().findViewById(R.id.tvTntPremierPhotoDetailDescription)
            description.visibility = View.VISIBLE
            description.text = it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun hasErrorView() = false
    override fun hasLoadingView() = false
}
