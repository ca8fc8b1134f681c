package ru.renritec.rutubeplayer.player.controller.helper

/** Fills the {{key}} placeholders of ad and statistics URL templates. */
interface IParametrizedTemplateFiller {
    fun fillParameters(template: String): String

    fun fillParameters(template: String, params: HashMap<String, String>?): String
}
