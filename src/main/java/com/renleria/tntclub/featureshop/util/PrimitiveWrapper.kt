package com.renleria.tntclub.featureshop.util

/**
 * Wraps a single value, e.g. a primitive, so that it can be passed around
 * and compared as an object.
 * */
data class PrimitiveWrapper<T>(val value: T)
