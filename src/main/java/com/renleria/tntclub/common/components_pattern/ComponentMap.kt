package com.renleria.tntclub.common.components_pattern

/** A screen that carries components, each under its key. */
interface ComponentMap {
    operator fun <E : Component> get(key: ComponentKey<E>): E?
}

/** The component of kind [E]: the key is the companion object "Key" of E's class. */
inline fun <reified E : Component> ComponentMap.get(): E? {
    @Suppress("UNCHECKED_CAST")
    val key = E::class.java.getField("Key").get(null) as ComponentKey<E>
    return get(key)
}
