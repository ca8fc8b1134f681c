/*
 * Wraps the dates shown in the invite detail row, as post type 2.
 */
package com.renleria.tntclub.featureshop.delegates

import com.renleria.tntclub.domain.entity.PostType

class InviteDetailPreview(val dates: List<InviteDateVM>) : PostType {
    override val postType: Int = 2
}
