/*
 * Base for MVP fragments that wraps the subclass layout in a white, full-size FrameLayout. The
 * frame also holds an optional hidden ErrorView and an optional progress overlay, which showError,
 * showLoading and hideLoading toggle over the content. onCreate injects from a new FragmentScope
 * before the superclass runs, then fills the @Arg fields from the arguments. fragmentPresenter is
 * attached in onViewCreated and detached in onDestroyView, and menuId decides whether an options
 * menu is inflated.
 */
package com.renleria.tntclub.base.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.MainThread
import androidx.annotation.MenuRes
import com.renleria.tntclub.base.R
import com.renleria.tntclub.base.view.custom.error.ErrorView
import com.renleria.tntclub.base.view.custom.error.ErrorViewState
import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.config.models.MenuItem
import com.hannesdorfmann.fragmentargs.FragmentArgs
import com.hannesdorfmann.fragmentargs.annotation.Arg
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs
import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import moxy.MvpAppCompatFragment
import moxy.MvpPresenter
import moxy.MvpView
import toothpick.Toothpick
import toothpick.config.Module

@FragmentWithArgs
abstract class BaseFragmentKt : MvpAppCompatFragment(), FragmentViewKt, FragmentFields {

    @get:LayoutRes
    abstract val layoutId: Int

    /**
     * When non-null, this is set as the activity title each time the view is created.
     */
    open val title: String? = null

    /**
     * Attached in onViewCreated and detached in onDestroyView, but only when it is an
     * MvpPresenter.
     */
    open val fragmentPresenter: BasePresenterKt<*>? = null

    abstract override val fragmentTag: String

    @Inject
    lateinit var analytics: Analytics

    /**
     * Null until onCreateView runs, and stays null when hasLoadingView is false.
     */
    var progressBar: View? = null
        private set

    /**
     * When false, no ErrorView is created, so showError and hideErrorView do nothing.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    open val hasErrorView = true

    var errorView: ErrorView? = null
        private set

    /**
     * Cleared in onDestroyView.
     */
    private val onClickListeners = CompositeDisposable()

    /**
     * Filled by FragmentArgs.inject in onCreate, and stays null when the argument is absent.
     */
    @Arg(bundler = ParcelerArgsBundler::class, required = false)
    var hasBackButton: Boolean? = null

    @Arg(bundler = ParcelerArgsBundler::class, required = false)
    override var menuItem: MenuItem? = null

    open val additionalInjections: (Module) -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        injection()
        super.onCreate(savedInstanceState)
        // Reads the @Arg fields from the arguments; until this call they are null.
        FragmentArgs.inject(this)
    }

    /** Injects this fragment before it is created, from a new FragmentScope with additionalInjections. */
    open fun injection() {
        // Opens FragmentScope as a child of ApplicationScope.
        val scope = Toothpick.openScope("ApplicationScope")
                .openSubScope("FragmentScope")

        if (scope != null) {
            scope.installModules(object : Module() {
                init {
                    additionalInjections.invoke(this)
                }
            })
            Toothpick.inject(this, scope)
        }
        // Closed right after injection so each fragment gets a new FragmentScope.
        Toothpick.closeScope("FragmentScope")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        title?.let {
            activity?.setTitle(it)
        }
        // attachToRoot is false, so the view is added to the frame explicitly below; a layoutId of
        // 0 gives no content.
        val inflatedView = if (layoutId != 0) inflater.inflate(layoutId, container, false) else null

        // Children are added in the order content, error view, progress, so each later one draws
        // above the earlier ones.
        val rootView = FrameLayout(requireContext())
        rootView.setBackgroundColor(Color.WHITE)
        rootView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        inflatedView?.let {
            rootView.addView(it)
        }

        if (hasErrorView) {
            context?.let {
                errorView = ErrorView(it)
                errorView?.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                errorView?.visibility = View.GONE
                rootView.addView(errorView)
            }
        }

        if (hasLoadingView) {
            // rootView is given only for layout params; the view is added below. Its white
            // background hides the content while visible.
            progressBar = inflater.inflate(R.layout.progress_layout, rootView, false)
            progressBar?.setBackgroundColor(Color.WHITE)
            rootView.addView(progressBar)
            progressBar?.visibility = View.GONE
        }
        // The options menu is requested only when menuId is non-zero.
        setHasOptionsMenu((menuId != 0))

        return rootView
    }

    @MainThread
    override fun hideErrorView() {
        errorView?.visibility = View.GONE
    }

    abstract val hasLoadingView: Boolean

    @MainThread
    override fun hideLoading() {
        if (!hasLoadingView) {
            return
        }
        progressBar?.let {
            if (it.visibility == View.VISIBLE) {
                // Fades from full opacity to 0.01 over 500 ms, then sets GONE in onAnimationEnd.
                // Nothing happens when the bar is not visible.
                val animation = AlphaAnimation(1f, 0.01f)
                animation.duration = 500
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}
                    override fun onAnimationEnd(animation: Animation) {
                        it.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                })
                it.startAnimation(animation)
            }
        }

    }

    override fun onBackPressed(): Boolean {
        return false
    }

    @CallSuper
    override fun onDestroyView() {
        // as? yields null when the presenter is absent or of another type, and then detach is
        // skipped.
        val viewAttachAware = fragmentPresenter as? MvpPresenter<in MvpView>
        viewAttachAware?.detachView(this)
        onClickListeners.clear()
        super.onDestroyView()
    }

    final override fun showError(errorViewState: ErrorViewState) {
        // Binds the state before making the view visible.
        errorView?.bind(errorViewState)
        errorView?.visibility = View.VISIBLE
    }

    @MainThread
    override fun showLoading() {
        if (!hasLoadingView) {
            return
        }
        progressBar?.visibility = View.VISIBLE
    }

    final override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears items added earlier, so this fragment's menu replaces them.
        menu.clear()
        if (menuId != 0) {
            //если указано меню - добавляем его
            inflater.inflate(menuId, menu)
        } else { //иначе - вызываем дефолтное
            super.onCreateOptionsMenu(menu, inflater)
        }
    }

    /**
     * Subclasses override this with a menu resource; 0 means no menu.
     */
    protected open val menuId: Int
        @MenuRes
        get() {
            return 0
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewAttachAware = fragmentPresenter as? MvpPresenter<in MvpView>
        viewAttachAware?.attachView(this)
        // Called after the presenter is attached, once per view creation.
        onViewCreatedListener?.invoke()
    }

    /**
     * Must be set before the view is created to be notified.
     */
    var onViewCreatedListener: (() -> Unit)? = null

    final override fun onDestroy() {
        super.onDestroy()
    }
}
