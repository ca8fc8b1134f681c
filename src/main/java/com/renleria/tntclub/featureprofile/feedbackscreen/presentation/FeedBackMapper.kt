package com.renleria.tntclub.featureprofile.feedbackscreen.presentation

import android.net.Uri

import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.featureprofile.feedbackscreen.presentation.adapter.AddFileModel
import com.renleria.tntclub.featureprofile.feedbackscreen.presentation.adapter.FeedBackFile

class FeedBackMapper {

    // An empty list gets the "add file" entry first; once six entries are reached
    // the leading "add file" entry is dropped.
    fun mapFiles(items: MutableList<PostType>, fileUri: Uri) =
        items.apply {
            // On an empty list, only the "add file" entry is added and the given uri is not kept.
            if (isEmpty())
                add(AddFileModel)
            else add(FeedBackFile(fileUri))

            // The list passed in is changed in place and also returned, so caller and view share
            // it.
            if (size == 6) {
                removeFirst()
            }
        }
}
