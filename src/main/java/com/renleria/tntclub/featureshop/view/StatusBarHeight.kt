/*
 * Mutable holder for a status bar height, defaulting to zero.
 */
package com.renleria.tntclub.featureshop.view

class StatusBarHeight @JvmOverloads constructor(var value: Int = 0)
