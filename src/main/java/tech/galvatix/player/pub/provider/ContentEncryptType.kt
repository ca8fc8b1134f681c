package tech.galvatix.player.pub.provider

/**
 * Type of content encryption.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
annotation class ContentEncryptType {
    /**
     * The values are plain strings, so callers compare by string value.
     */
    companion object {
        /**
         * For films encrypted with Advanced Encryption Standard technology.
         */
        const val AES = "aes"

        /**
         * Names the PlayReady DRM scheme.
         */
        const val PLAYREADY = "playready"

        /**
         * Names the Widevine DRM scheme.
         */
        const val WIDEVINE = "widevine"
    }
}
