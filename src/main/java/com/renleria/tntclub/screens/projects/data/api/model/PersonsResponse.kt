/*
 * Decoded reply to PersonsParams, with the persons under the same key as in the request.
 */
package com.renleria.tntclub.screens.projects.data.api.model

import com.renleria.tntclub.screens.video.domain.model.Person
import com.renleria.tntclub.screens.video.domain.model.VideoCategory

class PersonsResponse(
    val persons: VideoCategory<Person>
)
