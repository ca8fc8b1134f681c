package ru.renritec.rutubeapi.utils

open class SingletonHolder<out T : Any, in A>(creator: (A) -> T) {

    private var creator: ((A) -> T)? = creator
    @Volatile
    private var instance: T? = null

    /**
     * arg is used only by the call that creates the instance. If creator throws, nothing is stored
     * and the next call tries again.
     */
    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = creator!!(arg)
                instance = created
                // Dropping the creator releases whatever its lambda captured.
                creator = null
                created
            }
        }
    }

}
