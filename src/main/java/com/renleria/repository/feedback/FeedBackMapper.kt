/*
 * Declares an empty class that is passed to the feedback repository's constructor.
 */
package com.renleria.repository.feedback

class FeedBackMapper
