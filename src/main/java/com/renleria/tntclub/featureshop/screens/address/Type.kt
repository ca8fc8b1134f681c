/*
 * Tells the address screen whether to create or edit an address.
 */
package com.renleria.tntclub.featureshop.screens.address

enum class Type {
    NEW, EDIT
}
