/*
 * A selectable invite date with its free place count; the date popup in InviteDetailDelegate flips
 * its mutable isSelected flag.
 */
package com.renleria.tntclub.featureshop.delegates

import com.renleria.tntclub.domain.entity.PostType

data class InviteDateVM(val id: Int,
                        val dateStr: String,
                        val places: Int,
                        var isSelected: Boolean = false
) : PostType {
    override val postType: Int = 10
}
