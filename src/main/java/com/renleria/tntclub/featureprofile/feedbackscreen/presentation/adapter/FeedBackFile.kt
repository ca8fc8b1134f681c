/*
 * Attached file item holding its content Uri, reporting postType 2; two items with the same uri
 * compare equal.
 */
package com.renleria.tntclub.featureprofile.feedbackscreen.presentation.adapter

import android.net.Uri
import com.renleria.tntclub.domain.entity.PostType

data class FeedBackFile(val uri: Uri) : PostType {
    override val postType: Int
        get() = 2
}
