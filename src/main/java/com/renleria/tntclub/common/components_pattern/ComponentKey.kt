package com.renleria.tntclub.common.components_pattern

/** Names a component kind; a component class's companion object is its key. */
interface ComponentKey<E : Component>
