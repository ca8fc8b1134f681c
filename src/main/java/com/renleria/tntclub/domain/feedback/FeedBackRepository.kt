/*
 * Data source contract: topics arrive once as a Single list, and sending feedback completes
 * without a value.
 */
package com.renleria.tntclub.domain.feedback

import com.renleria.tntclub.domain.feedback.model.FeedBackData
import com.renleria.tntclub.domain.feedback.model.Topic
import io.reactivex.Completable
import io.reactivex.Single

interface FeedBackRepository {

    fun fetchTopics() : Single<List<Topic>>

    fun sendData(data : FeedBackData) : Completable

}
