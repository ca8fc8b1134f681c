/*
 * Turns a list of image upload responses into one string of their ids, usable as an RxJava mapping
 * step.
 */
package com.renleria.tntclub.domain.feedback

import com.renleria.tntclub.domain.mediahosting.models.ImageUploadResponse
import io.reactivex.functions.Function

/** Joins the ids of uploaded images into a ", "-separated string. */
class ImageIdsJoiner(
        private val interactor: FeedBackInteractor
) : Function<List<ImageUploadResponse>, String> {

    /**
     * Ids 3, 7 and 9 give "3, 7, 9"; an empty list gives an empty string.
     */
    override fun apply(t: List<ImageUploadResponse>): String =
            StringBuilder().apply {
                t.forEachIndexed { index, imageUploadResponse ->
                    append(imageUploadResponse.id)
                    if (index != t.lastIndex) append(", ")
                }
            }.toString()
}
