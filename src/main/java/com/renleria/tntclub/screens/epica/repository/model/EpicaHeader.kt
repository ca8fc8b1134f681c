/*
 * Optional title and subtitle; as null-initialised vals with no constructor, only reflection can
 * set them.
 */
package com.renleria.tntclub.screens.epica.repository.model

class EpicaHeader {
    val title: String? = null
    val subtitle: String? = null
}
