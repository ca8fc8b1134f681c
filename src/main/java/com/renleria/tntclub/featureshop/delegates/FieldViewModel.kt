/*
 * Holds one form field's state. The value and the focus flag are mutable and shared with the view
 * holder, and validationErrorText runs the validation function on the current value each time it
 * is read, with an empty result meaning valid.
 */
package com.renleria.tntclub.featureshop.delegates

import com.renleria.tntclub.domain.entity.PostType

data class FieldViewModel(
    var value: String = "",
    val hint: String,
    var isFocusRequired: Boolean = false,
    private var validationFunction: (String) -> String = { "" }
) : PostType {

    override val postType: Int = 1018648

    val validationErrorText: String
        get() = validationFunction(value)
}
