/*
 * Two constants, CONCERT and REALITY, that tag each PostVideoCategory.
 */
package com.renleria.tntclub.screens.megafon.models

enum class CategoryType {
    CONCERT,
    REALITY
}
