/*
 * Four states an item can take; isPicked in the use case checks for PICKED.
 */
package com.renleria.tntclub.domain.citroen.find_conformity

enum class ConformityModelDomainState {
    INACTIVE,
    PICKED,
    ERROR,
    SUCCESS
}
