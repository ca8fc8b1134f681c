/*
 * Fills PostAdapter's delegate table with two handlers. Key 1 shows the add-file tile and forwards
 * taps to addFileListener; key 2 shows an attached image and passes its Uri to deleteFileListener.
 */
package com.renleria.tntclub.featureprofile.feedbackscreen.presentation.adapter

import androidx.collection.set
import android.net.Uri
import androidx.collection.set
import com.renleria.tntclub.base.view.adapter.PostAdapter

class FilesAdapter(
    private val addFileListener: () -> Unit,
    private val deleteFileListener: (Uri) -> Unit
) : PostAdapter() {

    init {
        // Keys are the post types of AddFileModel and FeedBackFile
        delegates[1] = AddFileDelegate(addFileListener)
        delegates[2] = FileDelegate(deleteFileListener)
    }

}
