/*
 * Declares a mapper class whose companion object holds only private Russian label strings and no
 * methods.
 */
package com.renleria.repository.citroen.menu

class CitroenApiMenuMapper {

    companion object {
        private const val placeholderString = "placeholder"
        private const val SHARING = "ПОДЕЛИТЬСЯ"
        private const val TEST_DRIVE = "ЗАПИСАТЬСЯ НА ТЕСТ ДРАЙВ"
    }
}
