/*
 * Person list item; its fixed postType 2 selects the delegate PersonsAdapter registers under the
 * same key.
 */
package com.renleria.tntclub.screens.projects.presentation.persons.adapter

import com.renleria.tntclub.domain.entity.PostType

data class PostPerson(val id: String, val name: String?, val nickName: String?, val avatar: String?) : PostType {
    override val postType get() = 2
}
