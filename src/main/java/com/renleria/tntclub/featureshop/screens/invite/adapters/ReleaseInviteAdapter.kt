/*
 * Builds a PostAdapter with eight row delegates under fixed integer keys, and routes the screen's
 * callbacks into the delegates that need them. Date selection goes to the invite detail delegate,
 * the increment and decrement handlers go to the counter delegate, and the button click goes to
 * the button delegate. The title, description, divider, field and spacing delegates take no
 * callbacks.
 */
package com.renleria.tntclub.featureshop.screens.invite.adapters

import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.featureshop.delegates.ButtonDelegate
import com.renleria.tntclub.featureshop.delegates.CounterDelegate
import com.renleria.tntclub.featureshop.delegates.DescriptionDelegate
import com.renleria.tntclub.featureshop.delegates.DividerDelegate
import com.renleria.tntclub.featureshop.delegates.FieldDelegate
import com.renleria.tntclub.featureshop.delegates.InviteDetailDelegate
import com.renleria.tntclub.featureshop.delegates.SpacingDelegate
import com.renleria.tntclub.featureshop.delegates.TitleDelegate

class ReleaseInviteAdapter(
    onDateSelected: (id: Int) -> Unit,
    onIncrementCounter: () -> Boolean,
    onDecrementCounter: () -> Boolean,
    onButtonClick: () -> Unit
) : PostAdapter() {

    init {
        delegates.put(10, TitleDelegate())
        delegates.put(11, DescriptionDelegate())
        delegates.put(5, DividerDelegate())
        delegates.put(2, InviteDetailDelegate(onDateSelected))
        delegates.put(1018648, FieldDelegate())
        // Both counter handlers are passed together, and each returns a Boolean to the delegate
        // when it is invoked.
        delegates.put(1018645, CounterDelegate(onIncrementCounter, onDecrementCounter))
        delegates.put(15, ButtonDelegate(onButtonClick))
        delegates.put(17, SpacingDelegate())
    }
}
