/*
 * Row data for ButtonDelegate with post type 15. isClickable defaults to the value passed for
 * isEnable, so ButtonViewModel("OK", true) is both enabled and clickable.
 */
package com.renleria.tntclub.featureshop.delegates

import com.renleria.tntclub.domain.entity.PostType

data class ButtonViewModel(
        var text: String,
        var isEnable: Boolean = false,
        var isClickable: Boolean = isEnable
) : PostType {

    override val postType: Int
        get() = 15
}
