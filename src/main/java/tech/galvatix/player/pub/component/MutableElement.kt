package tech.galvatix.player.pub.component

/**
 * This annotation used for set/except any elements like:
 * [MutableElement.TOP_BLOCK];
 * [MutableElement.ADVERT_DISABLE_BUTTON];
 * [MutableElement.CONTROLS];
 * [MutableElement.CONTROLS_OVERLAY];
 * [MutableElement.BOTTOM_BLOCK];
 * [MutableElement.CAST_BUTTON];
 * [MutableElement.CENTER_BUTTON];
 * [MutableElement.NEXT_PREV];
 * [MutableElement.PIP_BUTTON];
 * [MutableElement.PROGRESS_BAR];
 * [MutableElement.QUICK_SEEK];
 * [MutableElement.SEEK_BAR];
 * [MutableElement.SCALE_BUTTON];
 * [MutableElement.SEEK_PREVIEW];
 * [MutableElement.SETTINGS_BUTTON];
 * [MutableElement.SUBTITLE_BUTTON];
 * [MutableElement.TIME];
 * [MutableElement.TITLE];
 * [MutableElement.RESTRICTION_AGE];
 * [MutableElement.RESTRICTION_SMOKING];
 * [MutableElement.FULLSCREEN_BUTTON];
 * [MutableElement.BRIGHTNESS];
 * [MutableElement.VOLUME];
 * [MutableElement.CHECKMARK];
 * **/
@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
annotation class MutableElement {
    /**
     * Each value is a power of two, so a set of elements is combined with `or` into one Int; for
     * example PIP_BUTTON or SETTINGS_BUTTON = 6.
     */
    companion object {
        /** Кнопки CC для переключения дорожек с субтитрами. */
        const val SUBTITLE_BUTTON = 16
        const val PIP_BUTTON = 2
        /** Кнопка внешних устройств для трансляции видео на ТВ, TV приставку или другое внешнее устройство. */
        const val CAST_BUTTON = 256
        /** Кнопка полноэкранного режима для перехода в портретный/альбомный режим. */
        const val FULLSCREEN_BUTTON = 8
        /** Кнопка для открытия окна "Настройки". */
        const val SETTINGS_BUTTON = 4
        /** Заголовки. */
        const val TITLE = 128
        /** Кнопки управления для большого экрана: Play/pause/replay, Next/Prev. */
        const val CENTER_BUTTON = 262144
        /** Кнопка для управления количеством прорисовки видео в плеере внутри экрана. */
        const val SCALE_BUTTON = 32
        /** Label для переключения следующего/предыдущего видео в плейлисте. */
        const val NEXT_PREV = 524288
        /** Таймлайн, где отображается прогресс загрузки и воспроизведения времени контента. */
        const val SEEK_BAR = 2097152
        /**Иконки или заглушки для превью видео. */
        const val SEEK_PREVIEW = 2048
        /** Маленький индикатор загрузки. */
        const val PROGRESS_BAR = 8388608
        /** Таймлайн видео с изображением прогресса или контроля времени просмотра/остатка видео. */
        const val TIME = 2097152
        /** Быстрая перемотка вперёд/назад. */
        const val QUICK_SEEK = 4096
        /** Шторки повышения/понижения яркости. */
        const val BRIGHTNESS = 8192
        /** Шторки повышения/понижения громкости. */
        const val VOLUME = 16384
        /** Все элементы управления с полем для шкалы времени. */
        const val CONTROLS = 65536
        /** Наслоение элементов управления. */
        const val CONTROLS_OVERLAY = 131072
        /** Кнопка отключения рекламы. */
        const val ADVERT_DISABLE_BUTTON = 32768
        /** Возрастное ограничение. */
        const val RESTRICTION_AGE = 512
        /** Предупреждение о курении. */
        const val RESTRICTION_SMOKING = 1024
        /** Нижний блок элементов управления. */
        const val BOTTOM_BLOCK = 1
        /** Верхний блок. */
        const val TOP_BLOCK = 64
        /** Отметка (галочка). */
        const val CHECKMARK = 4194304

        /**
         * Null and 0 both mean that no element is flagged.
         */
        fun Int?.isNotSet(): Boolean {
            return this == null || this == 0
        }

        /** True when the flags are set and include [element]. */
        fun Int?.contains(element: Int): Boolean {
            // Every bit of element must be present. A null flag set never contains anything.
            return this != null && (this and element) == element
        }

        /** True when the flags are set and do not include [element]. */
        fun Int?.exclude(element: Int): Boolean {
            // A null flag set returns false here too, so for null, contains and exclude are not
            // opposites.
            return this != null && (this and element) != element
        }

        fun Int.hasSubtitleButton(): Boolean {
            // True only when neither the button itself nor the whole BOTTOM_BLOCK is flagged.
            // Flags = 1 (BOTTOM_BLOCK) removes the subtitle, quality, PIP and fullscreen buttons
            // together.
            return exclude(SUBTITLE_BUTTON) && exclude(BOTTOM_BLOCK)
        }

        fun Int.hideControls(): Boolean {
            // A set CONTROLS bit means the controls are to be hidden, not shown.
            return contains(CONTROLS)
        }

        fun Int.hasControlsOverlay(): Boolean {
            // False only when both CONTROLS_OVERLAY and CONTROLS are flagged. 65536 alone still
            // returns true.
            return exclude(CONTROLS_OVERLAY) || exclude(CONTROLS)
        }

        fun Int.hasSeekPreview(): Boolean {
            return exclude(SEEK_PREVIEW)
        }

        fun Int.hasQualityButton(): Boolean {
            return exclude(SETTINGS_BUTTON) && exclude(BOTTOM_BLOCK)
        }

        fun Int.hasAdvertDisableButton(): Boolean {
            return exclude(ADVERT_DISABLE_BUTTON)
        }

        fun Int.hasSmokingRestriction(): Boolean {
            // TOP_BLOCK also removes both restriction labels, as BOTTOM_BLOCK does for the bottom
            // buttons.
            return exclude(RESTRICTION_SMOKING) && exclude(TOP_BLOCK)
        }

        fun Int.hasAgeRestriction(): Boolean {
            return exclude(RESTRICTION_AGE) && exclude(TOP_BLOCK)
        }

        fun Int.hasQuickSeek(): Boolean {
            return exclude(QUICK_SEEK)
        }

        fun Int.hasPipButton(): Boolean {
            return exclude(PIP_BUTTON) && exclude(BOTTOM_BLOCK)
        }

        fun Int.hasFullscreen(): Boolean {
            return exclude(FULLSCREEN_BUTTON) && exclude(BOTTOM_BLOCK)
        }
    }
}
