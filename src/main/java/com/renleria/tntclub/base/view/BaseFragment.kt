/*
 * Base for plain fragments that takes an optional layout id. Its tag is the class name, it has no
 * menu item, and it calls onViewReady once the view exists.
 */
package com.renleria.tntclub.base.view

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.renleria.tntclub.domain.config.models.MenuItem

abstract class BaseFragment(@LayoutRes contentLayoutId: Int = 0) : Fragment(contentLayoutId),
        FragmentFields {

    override val fragmentTag: String = this.javaClass.name

    override val menuItem: MenuItem? = null

    override fun onBackPressed(): Boolean {
        // Returning false leaves back handling to the caller.
        return false
    }

    /**
     * Final, so subclasses hook in through onViewReady instead.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewReady()
    }

    open fun onViewReady() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
