/*
 * Declares QuizMapper, a class with no members or mapping logic.
 */
package com.renleria.repository.citroen.api.mapper

class QuizMapper {

}
