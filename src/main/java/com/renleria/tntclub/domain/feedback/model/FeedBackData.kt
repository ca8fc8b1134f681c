/*
 * Plain holder of one feedback submission: device details, text, contact email, category id and
 * image.
 */
package com.renleria.tntclub.domain.feedback.model

class FeedBackData(
        val os: String?,
        val osVersion: String,
        val model: String,
        val appVersion: String,
        val text: String,
        val email: String,
        val categoryId: String,
        val image: String
)
