/*
 * Lazily builds one T from the argument of the first getInstance call and returns that same
 * instance afterwards, using double-checked locking.
 */
package ru.renritec.rutubeapi.utils

open class SingletonHolder<out T : Any, in A>(creator: (A) -> T) {

    private var creator: ((A) -> T)? = creator
    /**
     * Volatile, so a thread that skips the lock sees a fully built instance.
     */
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        val existing = instance
        if (existing != null) {
            return existing
        }

        return synchronized(this) {
            val existingLocked = instance
            if (existingLocked != null) {
                existingLocked
            } else {
                val created = creator!!(arg)
                instance = created
                // The creator is dropped after use so its captures can be freed; arguments of
                // later calls are ignored.
                creator = null
                created
            }
        }
    }

}
