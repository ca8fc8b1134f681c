/*
 * Shows a project's actors in a two-column grid with a toolbar, a search menu item and a loading
 * view, acting as the Moxy view for PosterActorsPresenter. newInstance stores the project id as a
 * fragment argument, and additionalInjections hands it to the injected scope under the PosterId
 * name. The presenter pushes the title, the list and the loading state back through the view
 * methods. Item taps, the search item and dialog actions all go to the presenter. The window's
 * translucent status flag is cleared while the view exists and set again when it is destroyed.
 */
package com.renleria.tntclub.featureshop.screens.posters.fragments

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.renleria.tntclub.base.view.BaseFragmentKt
import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.common.FragmentArgument
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureshop.R
import com.renleria.tntclub.featureshop.dialog.DialogClickListener
import com.renleria.tntclub.featureshop.screens.PosterId
import com.renleria.tntclub.featureshop.screens.posters.adapters.ActorsAdapter
import com.renleria.tntclub.featureshop.screens.posters.presenters.PosterActorsPresenter
import com.renleria.tntclub.featureshop.screens.posters.views.PosterActorsView
import com.renleria.tntclub.featureshop.util.PrimitiveWrapper
import com.renleria.tntclub.featureshop.util.injectStepFlow
import com.renleria.tntclub.systemdata.ResourceUtils
import com.renleria.tntclub.systemdata.ViewUtilsKt
import kotlinx.android.synthetic.main.fragment_poster_actors.*
import toothpick.config.Module
import javax.inject.Inject

class PosterActorsFragment : BaseFragmentKt(), PosterActorsView, DialogClickListener {

    companion object {
        private const val PHONE_COL_NUMBER = 2
        private const val TABLET_COL_NUMBER = 4

        /**
         * Use this rather than the constructor, since projectId is set only here and is read when
         * the injection module is built.
         */
        fun newInstance(projectId: Int): PosterActorsFragment {
            return PosterActorsFragment().also {
                it.projectId = projectId
            }
        }
    }

    /**
     * Both Toothpick and Moxy use this lateinit field. Reading it before injection throws, and the
     * lazy adapter below also reads it.
     */
    @Inject
    @InjectPresenter
    @get:ProvidePresenter
    lateinit var presenter: PosterActorsPresenter

    @Inject
    lateinit var resourceUtils: ResourceUtils

    @Inject
    lateinit var viewUtils: ViewUtilsKt

    override val layoutId: Int
        get() = R.layout.fragment_poster_actors

    override val hasLoadingView: Boolean
        get() = true

    override val fragmentTag: String
        get() = PosterActorsFragment::class.java.simpleName

    private var projectId: Int by FragmentArgument()

    /**
     * Built on first use, normally in onViewCreated. The bound reference captures the presenter
     * instance at that moment.
     */
    private val adapter: PostAdapter by lazy { ActorsAdapter(presenter::goToReleasePoster) }

    /**
     * Binds the project id, wrapped in PrimitiveWrapper, under the PosterId name so that injected
     * classes can receive it.
     */
    override val additionalInjections: (module: Module) -> Unit = {
        it.bind(PrimitiveWrapper::class.java)
            .withName(PosterId::class.java)
            .toInstance(PrimitiveWrapper(projectId))
    }

    override fun injection() {
        injectStepFlow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the fragment's menu items, including search, never reach
        // onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requestLayout()

        // The host must be an AppCompatActivity, or the casts below throw.
        activity?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                it.window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
        }
        (activity as AppCompatActivity).setSupportActionBar(toolbarTntShopPosterActors)
        (activity as AppCompatActivity).supportActionBar?.run {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
        rvTntShopPosterActors.adapter = adapter
        // The span count 2 must match the spans returned below, since a span larger than the count
        // is invalid. With the items [other, 944656, 944656, 944656], the rows are: the other item
        // alone; two single cells; one single cell with half the row empty.
        rvTntShopPosterActors.layoutManager = GridLayoutManager(activity, 2).also {
            it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Items of view type 944656 take a single column, all others span the full row
                override fun getSpanSize(position: Int): Int {
                    return if (adapter.getItemViewType(position) != 944656) 2 else 1
                }
            }
        }
    }


    /**
     * Does nothing if the activity has no support action bar.
     */
    override fun setTitle(title: String) {
        (activity as AppCompatActivity).supportActionBar?.title = title
    }

    override fun onDestroyView() {
        activity?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Set regardless of whether the window had the flag before this screen cleared it.
                it.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
        }
        super.onDestroyView()
    }

    override fun showData(data: List<PostType>) {
        adapter.replace(data)
    }

    override fun setLoading(loading: Boolean) {
        if (loading) showLoading() else hideLoading()
    }

    override val menuId: Int
        get() = R.menu.menu_poster_actors

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Returning true consumes the search tap; any other item falls through to the base
            // implementation.
            R.id.menu_item_tntshop_poster_actors_search -> {
                presenter.goToSearchActor()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDialogActionClicked(dialogTag: String, actionId: String, data: Any?) {
        // Dialog results reach the presenter unchanged, so dialogTag and actionId are interpreted
        // there.
        presenter.onDialogActionClicked(dialogTag, actionId, data)
    }
}
