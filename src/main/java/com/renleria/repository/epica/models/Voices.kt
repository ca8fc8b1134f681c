/*
 * Plain class with a nullable epica Int that starts as null.
 */
package com.renleria.repository.epica.models

class Voices {
    val epica: Int? = null
}
