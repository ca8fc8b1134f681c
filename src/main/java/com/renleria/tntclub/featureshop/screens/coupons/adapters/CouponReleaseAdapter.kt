/*
 * Configures a PostAdapter that renders posts through delegates chosen by view type, with the
 * button delegate calling onRelease.
 */
package com.renleria.tntclub.featureshop.screens.coupons.adapters

import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.featureshop.delegates.ButtonDelegate
import com.renleria.tntclub.featureshop.delegates.DescriptionDelegate
import com.renleria.tntclub.featureshop.delegates.DividerDelegate
import com.renleria.tntclub.featureshop.delegates.FieldDelegate
import com.renleria.tntclub.featureshop.delegates.HeaderDelegate
import com.renleria.tntclub.featureshop.delegates.SpacingDelegate
import com.renleria.tntclub.featureshop.delegates.SubTitleDelegate
import com.renleria.tntclub.featureshop.delegates.TitleDelegate

class CouponReleaseAdapter(onRelease: () -> Unit) : PostAdapter() {

    init {
        // post view type -> delegate
        delegates.put(3, HeaderDelegate())
        delegates.put(10, TitleDelegate())
        delegates.put(18, SubTitleDelegate())
        delegates.put(11, DescriptionDelegate())
        delegates.put(1018648, FieldDelegate())
        // onRelease reaches only the button delegate, so that delegate's items are the only ones
        // in this adapter wired to the callback.
        delegates.put(15, ButtonDelegate(onRelease))
        delegates.put(17, SpacingDelegate())
        delegates.put(5, DividerDelegate())
    }
}
