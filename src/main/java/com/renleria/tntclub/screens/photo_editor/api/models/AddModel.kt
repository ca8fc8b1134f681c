/*
 * Moderation request body: the uploaded image id, the user's name, an optional avatar and an
 * optional description.
 */
package com.renleria.tntclub.screens.photo_editor.api.models

data class AddModel(
        val id: String,
        val displayName: String,
        val avatar: String?,
        val description: String?
)
