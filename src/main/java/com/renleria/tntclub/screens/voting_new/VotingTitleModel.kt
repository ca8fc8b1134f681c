/*
 * Title row list item with post type 10; both colors default to null and the title to a fixed
 * text.
 */
package com.renleria.tntclub.screens.voting_new

import com.renleria.tntclub.domain.entity.PostType

data class VotingTitleModel(
    val title: String? = "Финалисты",
    val textColor: String? = null,
    val backgroundColor: String? = null
): PostType {

    override val postType: Int get() {
        return 10
    }

}
