/*
 * Holds a button title, which defaults to a fixed caption, and reports postType 4.
 */
package com.renleria.tntclub.screens.megafon.models

import com.renleria.tntclub.domain.entity.PostType

data class PostButton(val title: String = "Задать вопрос") : PostType {
    override val postType: Int get() = 4
}
