/*
 * RxJava Consumer that dispatches on classId. Id 0 runs target as a no-argument function. Id 1
 * writes the value as a Config through a ConfigPersistWorker. Any other id passes the value as a
 * Boolean to FeedDetailFragment.handleResult. The casts are unchecked, so a target or value of the
 * wrong type throws ClassCastException inside accept.
 */
package ru.renritec.rutubeplayer.helper

import com.renleria.repository.config.ConfigPersistWorker
import com.renleria.tntclub.domain.config.models.Config
import com.renleria.tntclub.screens.feed.detail.FeedDetailFragment
import io.reactivex.functions.Consumer

class UtilsConsumer<T>(private val target: Any, private val classId: Int) : Consumer<T> {

    @Throws(Exception::class)
    override fun accept(t: T) {
        when (this.classId) {
            0 -> {
                val func = this.target as () -> Unit
                val typedArgument = t as Long
                return func()
            }
            1 -> {
                (this.target as ConfigPersistWorker).writeConfig(t as Config)
                return
            }
            else -> {
                FeedDetailFragment.handleResult(this.target as FeedDetailFragment, t as Boolean)
                return
            }
        }
    }
}
