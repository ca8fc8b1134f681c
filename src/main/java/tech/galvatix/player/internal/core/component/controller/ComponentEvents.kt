package tech.galvatix.player.internal.core.component.controller

/**
 * Set of component internal events.
 *
 *
 * While internal [Component]s communication [eventManager][EventManager.notify] responsible for
 * delivering data using internal components feature.
 *
 * These events may be used for data exchange with subscribed components using
 * [him&#39;s&#32;eventManager][EventManager.notify].
 * [her&#39;s&#32;eventManager][EventManager.subscribe].
 *
 */

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
annotation class ComponentEvents {
    /**
     * Codes are plain Ints, and ComponentEventManager matches them only by equality. Every value
     * must therefore stay unique, and their order or spacing carries no meaning in dispatch.
     */
    companion object {
        /**
         * A component receives a code only if it passed that value to
         * ComponentEventManager.subscribe; no other routing exists here.
         */
        const val COMPONENTS_READY = 10000

        // Dropped events from [LifecycleEventObserver]
        const val ON_RESUME = 10001
        const val ON_START = 10002
        const val ON_PAUSE = 10003
        const val ON_DESTROY_VIEW = 10004
        const val ON_STOP = 10005

        /**
         * Events, related to **activity callbacks**.
         * with delivery of data to catch-up components via their instances
         */
        const val ON_ACTIVITY_RESULT = 10006
        /**
         * Codes 10008, 10009 and 10013 are not used by any constant here, so a new constant must
         * still be checked against every existing value.
         */
        const val ON_PIP_MODE_CHANGED = 10007

        const val ON_FULLSCREEN_PRESSED = 10010
        const val ON_SINGLE_TAP_SCREEN = 10011
        const val ON_DOUBLE_TAP_SCREEN = 10012
        const val PIP_HIDE = 10014

        /**
         * отправляет компоненту, что он закачивает workflow по закрытию PIP.
         * тут обязательно нужно делать дополнительные действия
         */
        const val PIP_CLOSE = 10015

        // Widget Layout -> Presets -> Show/Hide controls
        const val HIDE_CONTROLS = 10016
        const val SHOW_CONTROLS = 10017

        // Player crutches notifications
        const val ON_VIDEO_SIZE_CHANGED = 10018

        // Widget Layout -> Presets -> Show/Hide controls
        const val VISIBLE_CONTROLS = 10019
        const val INVISIBLE_CONTROLS = 10020

        // Notification about buttons clicks
        const val USER_INTERACT_WITH_PANEL = 10021
        const val QUALITY_BUTTON_PRESSED = 10022

        const val VIDEO_SWITCH_BUTTON_IDS_FETCHED = 10023
        const val VIDEO_SWITCH_BUTTON_PRESSED = 10024
        const val ON_VERTICAL_SCROLL = 10025

        const val TRACK_COUNT_FETCHED = 10026
        const val CAPTIONS_CUE_POINT = 10027
        const val START_SHOWING_VOLUME_INDICATOR = 10028
        const val START_SHOWING_BRIGHTNESS_INDICATOR = 10029
        const val ON_PREPARE_CONTENT = 10030
        const val ON_PREPARE_ERROR = 10031
        const val ON_LOG_LEVEL_FETCHED = 10032
        const val ON_CAPTIONS_CHANGED = 10033

        const val SUBTITLE_BUTTON_PRESSED = 10034
        const val START_TRACKING_TOUCH = 10035
        const val STOP_TRACKING_TOUCH = 10036
        const val ON_CAPTION_BACKGROUND_CHANGED = 10037
        const val ON_TRACK_CHANGED = 10038
        const val CAPTION_LOAD_ERROR = 10039

        const val MENU_HIDDEN_DUE_TO_ITEM_SELECTION = 10040
        const val SHOW_ADVERT_SURFACE = 10041
        const val HIDE_ADVERT_SURFACE = 10042
        const val SHOW_ADVERT = 10043
        const val ON_ADVERT_HIDDEN = 10044
        const val CHANGE_ADVERT_PLAY_STATUS = 10045
        const val ADVERT_CHANGED_PLAY_STATUS = 10046
        const val SEEKING_TAP_ANIMATION_START = 10047
        const val SEEKING_TAP_ANIMATION_END = 10048
        const val CAPTIONS_CUE_POINT_NOT_TIME = 10049
        const val RIGHT_PANEL_CLOSE = 10050

        const val REPEAT_BUTTON_PRESSED = 10051

        const val SETUP_ADVERTS_ON_VIDEO = 10052
        const val HIDE_DOTS = 10053

        const val ON_KEY_PRESSED = 10054

        const val LOG = 10055
        const val MIDROLL_CAPTION_SHOW = 10056

        const val MIDROLL_CAPTION_HIDE = 10057

        const val MIDROLL_START_SHOW = 10058

        const val MIDROLL_STOP_SHOW = 10059

        const val PREROLL_SKIP = 10060

        const val ON_AUDIO_TRACK_CHANGED = 10061

        const val ADVERT_PLAYBACK_START = 10062

        const val ON_VIDEO_SCALE = 10063

        const val ON_SCALE_BUTTON_PRESSED = 10064

        /**
         * The last codes start at 100120 and sit apart from the 10000 to 10064 run. A new code
         * placed between them must still not repeat any value.
         */
        const val ON_PINCH = 100120


        const val ON_ZOOM = 100121

        /**
         * The request code and PIP_SHOW are different values, so a listener subscribed to one
         * never receives the other.
         */
        const val PIP_SHOW_REQ = 100130
        const val PIP_SHOW = 100131
    }
}
