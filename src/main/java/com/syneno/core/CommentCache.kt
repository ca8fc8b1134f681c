package com.syneno.core

/**
 * The comment typed for the photo, kept while its screens come and go.
 */
class CommentCache {

    var comment: String = ""
}
