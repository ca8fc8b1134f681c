/*
 * Builds one object that can serve either as an RxJava mapping function or as a consumer, with
 * classId choosing between two behaviours for each interface. As a function it turns server topics
 * into domain topics, or project persons data into a detail model. As a consumer it opens a video
 * category screen or logs an error. The type the target must have depends on both classId and the
 * method called, so a given instance works only through the matching interface.
 */
package com.renleria.repository.feedback

import android.content.Context
import android.content.Intent

import com.renleria.repository.feedback.model.TopicResp
import com.renleria.tntclub.domain.feedback.model.Topic
import com.renleria.tntclub.screens.megafon.MegafonVideoFragment
import com.renleria.tntclub.screens.megafon.activities.MegafonVideoCategoryActivity
import com.renleria.tntclub.screens.megafon.models.CategoryType
import com.renleria.tntclub.screens.projects.domain.model.ProjectDetailPersons
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.DetailPersonsModel
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.ProjectDetailMapper
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl.ProjectDetailModel
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl.ProjectDetailPersonModel
import com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models.impl.ProjectDetailVideoModel
import com.renleria.tntclub.screens.projects.presentation.episodes.search.EpisodeSearchPresenter

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import timber.log.Timber

// Shared implementation of several lambdas; classId selects which one runs on the target.
class FeedBackRepositoryImplExternalSyntheticLambda0(
    private val target: Any,
    private val classId: Int
) : Function<Any, Any>, Consumer<Any> {

    override fun apply(value: Any): Any {
        when (classId) {
            0 -> {
                // The cast only checks the target's type; any other target throws
                // ClassCastException.
                target as FeedBackRepositoryImpl
                @Suppress("UNCHECKED_CAST")
                val topics = value as List<TopicResp>
                // Ids and topics are passed through as they are, with no defaulting to empty
                // strings.
                return topics.map { Topic(it.id, it.topic) }
            }
            else -> {
                // Any classId other than 0 lands here, so 1 and 7 behave the same.
                target as ProjectDetailMapper
                val persons = value as ProjectDetailPersons
                val header = persons.header
                val model = ProjectDetailModel(persons.header.text)
                // Each person's nickname is looked up by the header id; a null map or a missing
                // key gives an empty string.
                val personModels = persons.persons.map { person ->
                    ProjectDetailPersonModel(
                        person.id,
                        person.avatar,
                        person.name,
                        person.biography,
                        person.nickNames?.get(persons.header.id) ?: ""
                    )
                }
                val videoModels = persons.episodes.map { ProjectDetailVideoModel(it) }
                return DetailPersonsModel(header, model, personModels, videoModels)
            }
        }
    }

    override fun accept(value: Any) {
        when (classId) {
            0 -> {
                val fragment = target as MegafonVideoFragment
                val type = value as CategoryType
                // Throws NullPointerException if the fragment is not attached and so has no
                // context.
                val context: Context = fragment.context!!
                val intent = Intent(context, MegafonVideoCategoryActivity::class.java)
                // The category type goes to the new activity as an extra under this key.
                intent.putExtra("category_type", type)
                fragment.startActivity(intent)
            }
            else -> {
                target as EpisodeSearchPresenter
                Timber.e(value as Throwable)
            }
        }
    }
}
