/*
 * Data item for the all-devices block, with title, image and description all optional and postType
 * 12.
 */
package com.renleria.tntclub.screens.live_tntpremier.adapters.delegates

import com.renleria.tntclub.domain.entity.PostType

data class PostTntPremierAllDevicesItem(val allDevicesTitle: String? = null,
                                        val allDevicesImage: String? = null,
                                        val allDevicesDescription: String? = null) : PostType{
    /**
     * The two-argument form leaves allDevicesImage null.
     */
    constructor(allDevicesTitle: String?, allDevicesDescription: String?) :
            this(allDevicesTitle, null, allDevicesDescription)

    override val postType: Int
        get() = 12
}
