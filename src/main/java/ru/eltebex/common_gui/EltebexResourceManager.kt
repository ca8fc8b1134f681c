package ru.eltebex.common_gui

/**
 * The host's replacements for the widgets' resources (styles): a screen asks for [getResourceId]
 * of its own id and gets the host's, if the host registered one.
 */
object EltebexResourceManager {

    private val replacements = HashMap<Int, Int>()

    @JvmStatic
    @Synchronized
    fun replaceResourceId(resourceId: Int, replacementId: Int) {
        replacements[resourceId] = replacementId
    }

    @JvmStatic
    @Synchronized
    fun getResourceId(resourceId: Int): Int = replacements[resourceId] ?: resourceId
}
