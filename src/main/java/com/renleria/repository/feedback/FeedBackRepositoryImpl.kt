/*
 * Implements feedback submission and topic loading on top of the feedback API. Sending packs the
 * feedback fields into a multipart form and attaches the stored registration token. Loading
 * converts each server topic into a domain topic and puts empty strings in place of missing
 * fields.
 */
package com.renleria.repository.feedback

import com.renleria.tntclub.domain.feedback.FeedBackRepository
import com.renleria.tntclub.domain.feedback.model.FeedBackData
import com.renleria.tntclub.domain.feedback.model.Topic
import com.renleria.tntclub.domain.repository.RegistrationRepository

import io.reactivex.Completable
import io.reactivex.Single

import okhttp3.MultipartBody

class FeedBackRepositoryImpl(private val api: FeedBackApi,
                             private val registrationRepository: RegistrationRepository,
                             private val mapper: FeedBackMapper) : FeedBackRepository {

    override fun sendData(data: FeedBackData): Completable {
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("os", data.os.orEmpty())
            .addFormDataPart("osVersion", data.osVersion)
            .addFormDataPart("model", data.model)
            .addFormDataPart("appVersion", data.appVersion)
            .addFormDataPart("text", data.text)
            .addFormDataPart("email", data.email)
            .addFormDataPart("categoryId", data.categoryId)
            .addFormDataPart("image", data.image)
            .build()

        // With no stored token the header is sent as an empty string, and the call is still made.
        return api.sendData(registrationRepository.token ?: "", body)
    }

    override fun fetchTopics(): Single<List<Topic>> = api.fetchTopics().map{ topics ->
        topics.map {
            // A server topic with null id and null topic becomes Topic("", "").
            Topic(it.id.orEmpty(), it.topic.orEmpty())
        }
    }
}
