/*
 * Row data of list item type 11, a title and a value text, rendered by TitleValueDelegate.
 */
package com.renleria.tntclub.featureshop.delegates

import com.renleria.tntclub.domain.entity.PostType

data class TitleValueViewModel(val title: TextViewModel, val value: TextViewModel = TextViewModel("")) : PostType {
    override val postType: Int = 11
}
