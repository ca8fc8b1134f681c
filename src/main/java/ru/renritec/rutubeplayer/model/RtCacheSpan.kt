/*
 * Data-class pair of start and end floats with value-based equality.
 */
package ru.renritec.rutubeplayer.model

data class RtCacheSpan(
    val start: Float,
    val end: Float
)
