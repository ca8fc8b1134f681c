/*
 * Request body that pairs a show id with a fixed item type.
 */
package com.renleria.repository.tvprogram.models

class SubscribeShowBody(val itemId:String) {
    val itemType = "TELEPROGRAM"
}
