/*
 * Mutable tutorial step holder whose id defaults to 0 and whose texts default to null until set.
 */
package com.renleria.tntclub.screens.loyalty.data.model

class TutorialStep {
    var id: Int = 0
    var title: String? = null
    var subtitle: String? = null
}
