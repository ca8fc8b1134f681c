/*
 * Creates a lazy value with no synchronization, for use from one thread only.
 */
package tech.galvatix.player.internal.core.extension.lazy

import kotlin.Lazy

internal fun <T> uLazy(initializer: () -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE, initializer)
