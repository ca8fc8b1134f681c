/*
 * Base activity that installs a bound toolbar as the action bar. The toolbar gets a back icon that
 * finishes the activity, unless a subclass returns 0 from toolbarIconRes, and it is hidden in
 * fullscreen.
 */
package com.renleria.tntclub.base.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import com.renleria.thtclub.R

abstract class BaseToolbarActivity : BaseActivity() {

    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar

    private var title: CharSequence? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(toolbar)
        if (toolbarIconRes != 0) {
            toolbar.setNavigationIcon(toolbarIconRes)
            toolbar.setNavigationOnClickListener { finish() }
        } else
            toolbar.navigationIcon = null
        // A title recorded through setTitle before this point is applied again once the toolbar is
        // the action bar.
        if (title != null)
            setTitle(title)
    }

    final override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        this.title = title
    }

    override fun enterFullscreen() {
        super.enterFullscreen()
        toolbar.visibility = View.GONE
    }

    override fun exitFullscreen() {
        super.exitFullscreen()
        toolbar.visibility = View.VISIBLE
    }

    protected open val toolbarIconRes: Int
        get() = R.drawable.ic_arrow_back_white_24dp
}
