/*
 * Source for the rules text, last saved group name, a Boolean event stream and cached sorted
 * options.
 */
package com.renleria.tntclub.domain.dance2018

import com.renleria.tntclub.domain.entity.PostType
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

interface Dance2018Repository {
    fun getRulesJson(): Single<String>
    fun getLastSavedGroupName(): Single<String>
    fun getSubject(): PublishSubject<Boolean>
    /**
     * A null result means no cached options.
     */
    fun getSortedOptionsFromCache(): List<PostType>?
}
