/*
 * Declares no members; the interactor shown here never calls it.
 */
package com.renleria.tntclub.domain.dance2018

interface Dance2018Mapper {
}
