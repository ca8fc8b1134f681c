package tech.galvatix.player.internal.feature.ads.core.domain.error

/**
 * VAST error codes.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
annotation class VastErrorCode {

    /**
     * Codes are grouped by hundreds: 1xx XML and schema, 2xx ad response, 3xx wrapper, 4xx linear,
     * 5xx non-linear, 6xx companion, and 9xx general. Declaration order inside a group does not
     * follow the numbers and carries no meaning. AdvertErrorMapper returns these values, and
     * AdvertErrorTemplate writes them as decimal text into error URLs, so changing a number
     * changes what those URLs report. The annotation itself holds no members. It only marks Int
     * types, with runtime retention, as carrying one of these codes. New codes should keep their
     * group's hundred so that they remain in the matching range.
     */
    companion object {

        /**
         * XML parsing error.
         */
        const val XML_PARSING = 100

        /**
         * Schema validation error.
         */
        const val VAST_SCHEMA_VALIDATING = 101

        /**
         * Unsupported VAST version.
         */
        const val VAST_VERSION_NOT_SUPPORTED = 102

        /**
         * Unsupported ad types.
         */
        const val AD_TYPE_NOT_SUPPORTED = 200

        /**
         * Unexpected linearity.
         * */
        const val UNEXPECTED_LINEARITY = 201

        /**
         * Unexpected Linear creative duration.
         */
        const val UNEXPECTED_DURATION = 202

        /**
         * Unexpected ad size regarding required dimensions.
         */
        const val UNEXPECTED_SIZE = 203

        ///  region Linear
        /**
         * Fetched ad media file is not found.
         */
        const val LINEAR_MEDIA_FILE_NOT_FOUND = 401

        /**
         * No ad creative for current ad player tag.
         */
        const val LINEAR_MEDIA_FILE_NOT_FOUND_SUPPORTED = 403

        /**
         * Any time-out during displaying media file-related ad behaviour.
         */
        const val LINEAR_MEDIA_FILE_TIMEOUT = 402

        /**
         * General linear ad error.
         */
        const val LINEAR_GENERAL = 400

        /**
         * Linear ad media file is not displaying.
         */
        const val LINEAR_MEDIA_FILE_NOT_DISPLAYING = 405
        ///  endregion

        ///  region Non-linear
        /**
         * Non-linear creative is not found.
         * */
        const val NON_LINEAR_FILE_NOT_FOUND_SUPPORTED = 503

        /**
         * Non-linear resource is not found.
         */
        const val NON_LINEAR_FILE_NOT_FOUND = 502

        /**
         * Unsupported or illegal dimensions.
         */
        const val NON_LINEAR_UNSUPPORTED_DIMENSIONS = 501

        /**
         * General non-linear ad error.
         */
        const val NON_LINEAR_GENERAL = 500

        ///  endregion

        ///  region Companion
        /**
         * Companion creative is not found.
         * */
        const val COMPANION_ADS_FILE_NOT_FOUND_SUPPORTED = 604

        /**
         * Unsupported or illegal dimensions.
         */
        const val COMPANION_ADS_UNSUPPORTED_DIMENSIONS = 601

        /**
         * General companion ad error.
         */
        const val COMPANION_ADS_GENERAL = 600

        /**
         * Companion resource is not found.
         */
        const val COMPANION_ADS_FILE_NOT_FOUND = 603

        /**
         * Companion ad is not displaying.
         */
        const val COMPANION_ADS_NOT_DISPLAYING = 602
        ///  endregion

        /**
         * Unknown errors.
         */
        const val GENERAL = 900

        /**
         * Unknown errors for VPAID content.
         */
        const val VPAID_GENERAL = 901


        ///  region Wrapper
        /**
         * Error during the tree processing of another VAST wrapper.
         */
        const val WRAPPER_GENERAL = 300

        /**
         * Timeout while the wrapper tree processing.
         */
        const val WRAPPER_TIMEOUT = 301

        /**
         * The wrapper redirections limit is reached while processing additional VAST documents.
         */
        const val WRAPPER_LIMIT_REACHED = 302

        /**
         * None ads response from the wrapper.
         */
        const val WRAPPER_NO_AD_RESPONSE = 303
        ///  endregion
    }
}
