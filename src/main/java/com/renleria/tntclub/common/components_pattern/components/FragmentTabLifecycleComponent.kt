package com.renleria.tntclub.common.components_pattern.components

import com.renleria.tntclub.common.components_pattern.Component
import com.renleria.tntclub.common.components_pattern.ComponentKey

/** What a tab's screen does when its tab is shown and when it is left. */
class FragmentTabLifecycleComponent(
    val onShow: () -> Unit = {},
    val onHide: () -> Unit = {}
) : Component {
    companion object Key : ComponentKey<FragmentTabLifecycleComponent>
}
