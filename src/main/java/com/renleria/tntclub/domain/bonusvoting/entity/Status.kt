/*
 * Two-state voting status, either open or closed.
 */
package com.renleria.tntclub.domain.bonusvoting.entity

enum class Status {
    OPEN, CLOSE
}
