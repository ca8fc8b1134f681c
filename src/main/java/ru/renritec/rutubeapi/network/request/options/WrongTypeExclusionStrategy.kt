package ru.renritec.rutubeapi.network.request.options

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import ru.renritec.rutubeapi.network.request.base.WrongType

/** Leaves the fields marked @WrongType (whose JSON type varies, like "detail") out of Gson parsing. */
internal class WrongTypeExclusionStrategy : ExclusionStrategy {
    override fun shouldSkipField(f: FieldAttributes): Boolean = f.getAnnotation(WrongType::class.java) != null

    override fun shouldSkipClass(clazz: Class<*>): Boolean = false
}
