/*
 * A type-use annotation, kept at runtime, for strings that hold an extension type name. The seven
 * constants are the accepted names. isSupportedExtensionsType is true only for them, and false for
 * null or any other value.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.model

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
internal annotation class ExtensionsType {
    companion object {
        const val ADD_CLICK = "addClick"
        const val SKIP_AD = "skipAd"
        const val IS_CLICKABLE = "isClickable"
        const val CONTROLS = "controls"
        const val LINK_TXT = "linkTxt"
        const val SKIP_TIME = "skipTime"
        const val SKIP_ALL = "skipAll"

        fun isSupportedExtensionsType(extensionsType: String?) = when (extensionsType) {
            ADD_CLICK, SKIP_AD, IS_CLICKABLE, CONTROLS, LINK_TXT, SKIP_TIME, SKIP_ALL -> true
            else -> false
        }
    }
}
