/*
 * Lets a panel child supply the string resource id used as its panel title.
 */
package com.syneno.screens.fragments.tools.fragments

interface Titled {

    fun titleId(): Int
}
