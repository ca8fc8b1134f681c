/*
 * Kinds of rows in the Epica list; each item class below uses one of these.
 */
package com.renleria.tntclub.screens.epica.adapter.vm

enum class EpicaViewType {
    HEADER,
    STATUS,
    STAGE,
    VOTE_OPTION
}
