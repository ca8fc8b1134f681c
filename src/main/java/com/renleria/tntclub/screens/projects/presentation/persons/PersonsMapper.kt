/*
 * Declares no members; PersonsPresenter receives an instance but maps results itself.
 */
package com.renleria.tntclub.screens.projects.presentation.persons

class PersonsMapper {
}
