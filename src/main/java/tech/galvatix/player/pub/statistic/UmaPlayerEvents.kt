package tech.galvatix.player.pub.statistic

/**
 * Player event codes.
 */

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
annotation class UmaPlayerEvents {
    /**
     * Codes are not in numeric order; for example ERROR (21) is declared after CONFIGURED (22).
     * Codes 1, 2, 19 and 20 are not defined here. New codes need a number not already listed.
     */
    companion object {

        /**
         * nothing was happen
         */
        const val IDLE: Int = 0

        /**
         * content is loading
         */
        const val CONTENT_LOADING: Int = 3

        /**
         * content has loaded
         */
        const val CONTENT_LOADED: Int = 4

        /**
         * the metadata has been loaded
         */
        const val METADATA_LOADED: Int = 5

        /**
         * buffering has finished
         */
        const val BUFFERING_FINISHED: Int = 6

        /**
         * content has started seeking (for example - rewind)
         */
        const val SEEKING: Int = 7

        /**
         * content has finished seeking
         */
        const val SEEKING_FINISHED: Int = 8

        /**
         * first frame has rendered
         */
        const val RENDER_FIRST_FRAME: Int = 9

        /**
         * content is ready
         */
        const val READY: Int = 10

        /**
         * content has started playing
         */
        const val PLAY: Int = 11

        /**
         * content has been paused
         */
        const val PAUSE: Int = 12

        /**
         * content has finished playing
         */
        const val FINISH: Int = 13

        /**
         * the content has been muted
         */
        const val MUTE: Int = 14

        /**
         * the content has been unmuted
         */
        const val UNMUTE: Int = 15

        /**
         * content is buffering
         */
        const val BUFFERING: Int = 16

        /**
         * current position of the content has been changed
         */
        const val ON_POSITION_CHANGED: Int = 17

        /**
         * captions cue point has been clicked
         */
        const val CAPTIONS_CUE_POINT_CLICK: Int = 18

        /**
         * player has been configured
         */
        const val CONFIGURED: Int = 22

        /**
         * player has failed
         */
        const val ERROR: Int = 21

        /**
         * content components (audio, video) has been changed
         */
        const val COMPONENTS_CHANGED: Int = 23

        /**
         * content controls has shown to user
         */
        const val CONTROLS_SHOW: Int = 24

        /**
         * content controls has hidden from user
         */
        const val CONTROLS_HIDE: Int = 25

        /**
         * Declared without an explicit Int type, but it is still an Int constant.
         */
        const val RENEWAL = 26

        /**
         * content has been launched in a full-screen mode
         */
        const val FULLSCREEN_ON: Int = 27

        /**
         * content has been launched in a normal screen mode
         */
        const val FULLSCREEN_OFF: Int = 28

        /**
         * device's screen has been changed to portrait mode
         */
        const val SCREEN_PORTRAIT: Int = 29

        /**
         * content has been launched in a full-screen portrait mode
         */
        const val FULLSCREEN_PORTRAIT: Int = 30

        /**
         * content has been launched in a full-screen landscape mode
         */
        const val FULLSCREEN_LANDSCAPE: Int = 31

        /**
         * content has clicked to disable advert button
         */
        const val CLICK_DISABLE_ADVERT_BUTTON: Int = 32

        /**
         * video contains a smoking restriction
         */
        const val VIDEO_CONTAINS_SMOKING_RESTRICTION: Int = 33

        /**
         * The spelling is part of the public constant name, so renaming it changes the API.
         */
        const val APP_DEVICE_DATA_STATISTIC_SENDED: Int = 34

        /**
         * advert has shown-through [ADVERT_START]
         */
        const val SHOW_ADVERT_THROUGH: Int = 35

        /**
         * advert has shown with button to skip [ADVERT_START]
         */
        const val SHOW_ADVERT_SKIP: Int = 36

        /**
         * advert has shown button to skip with time
         */
        const val SHOW_ADVERT_SKIP_TIME: Int = 37

        /**
         * start advert playing
         */
        const val ADVERT_START: Int = 38

        /**
         * advert playing has ended
         */
        const val ADVERT_END: Int = 39

        /**
         * advert has disabled
         */
        const val ADVERT_DISABLED: Int = 40
    }
}
