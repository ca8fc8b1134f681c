/*
 * Integer keys for EventBundle entries; the annotation marks int key parameters such as those of
 * EventBundle.single and, with source retention, is absent at runtime. Keys are declared out of
 * numeric order, and LOG at 99 stands apart from the rest, which run from 0 to 34.
 */
package tech.galvatix.player.pub.statistic

/**
 * Common value keys in the [EventBundle].
 */

@Retention(AnnotationRetention.SOURCE)
annotation class EventBundleExtras {
    /**
     * LOG is the key that EventBundle.log writes its message under.
     */
    companion object {
        /**
         * Value type is [String].
         */
        const val LOG = 99

        const val CONTENT = 1

        /**
         * This is a bundle key, separate from UmaPlayerEvents.ERROR, which is the event code 21.
         */
        const val ERROR = 3

        const val BUNDLE = 10

        const val PREV = 11

        const val NEXT = 12

        const val SHOULD_ROTATE = 17

        const val CONTENT_ID = 7

        const val PROVIDER_CONFIG = 29

        const val SHOULD_FULLSCREEN = 30

        const val SHOULD_ADVERT_PLAY = 31

        const val CONFIG = 0

        const val METADATA = 2

        const val PIP_MODE = 4

        const val REQUEST_CODE = 5

        const val PROVIDER = 6

        const val VIDEO_WIDTH = 8

        const val VIDEO_HEIGHT = 9

        const val DISTANCE_Y = 13

        const val X = 14

        const val UMA_CONTENT_PARAMS = 15

        const val TRACK_COUNT = 16

        const val LOG_LEVEL = 18

        const val FULLSCREEN_INITIATOR = 19

        const val CAPTIONS = 20

        const val SEEK_PROGRESS = 21

        const val SEEK_BAR_POSITION = 22

        const val HAS_CAPTION_BACKGROUND = 23

        const val APPEARANCE = 24

        const val TRACK_URL = 25

        const val STATS = 26

        const val UI_ADVERT = 27

        const val ADVERT_MODEL = 28

        const val KEY_EVENT = 32

        const val UPDATE_PROVIDER = 33

        const val APP_DV_DATA = 34

        const val SCALE_ZOOM = 34
    }
}
