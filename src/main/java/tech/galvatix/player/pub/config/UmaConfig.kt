package tech.galvatix.player.pub.config

import tech.galvatix.player.internal.feature.controls.ElementOrder
import tech.galvatix.player.internal.feature.notification.NotificationConfig
import tech.galvatix.player.pub.component.MutableElement
import tech.galvatix.player.pub.provider.Provider
import tech.galvatix.player.pub.provider.model.InputContent

/**
 * Configuration for player.
 *
 * Use [Builder] to create configured [UmaConfig].
 *
 * @see DEFAULT_SKIN_COLOR
 */
public class UmaConfig private constructor(builder: Builder) : BaseUmaConfig(builder) {

    /**
     * Player end-screen mode.
     * @see EndScreen
     */
    internal var endScreen: Int

    /**
     * Indicate what way of volume change should be applied and also
     * whether volume indicator should be shown on player.
     */
    internal var volumeControl: Int

    /**
     * Indicate what way of brightness change should be applied and whether
     * brightness indicator should be shown on player.
     *
     */
    internal var brightnessControl: Int

    /**
     * The property to be used for get type of player element visibility
     */
    internal var hiddenElements: Int?

    /**
     * A flag, enable if the player should show the frame snapshot in the slider progress change to indicate the selected time segment.
     */
    final override var hasSeekPreview: Boolean

    /**
     * A flag, enable if the player should show the PIP (Picture In Picture) button.
     */
    internal var hasPipButton: Boolean

    /**
     * A flag, enable if the player should allow the quick seek gesture.
     */
    internal var hasQuickSeek: Boolean

    /**
     * A flag, enable if the player should show the fullscreen launch button.
     */
    internal var hasFullscreen: Boolean

    /**
     * A flag, enable if the player should show the quality selection button.
     */
    internal var hasQualityButton: Boolean

    /**
     * Player Picture-In-Picture configuration.
     * @see PipConfig
     */
    internal var pipConfig: PipConfig?

    /**
     * The property to be used for get custom color for player skins.
     */
    internal var skinColor: Int?

    /**
     * Fullscreen launch handler.
     */
    internal var fullscreenRequireFun: ((Boolean, Int, (Boolean) -> Unit) -> Unit)?

    /**
     * The property to be used for get type of player paintable element
     */
    internal var paintableElements: Int?

    /**
     * Order of the elements on the control panels.
     */
    internal var elementOrder: ElementOrder?

    /**
     * A flag, enable if user can darken the video to see player controls.
     */
    internal var hasControlPanelOverlay: Boolean

    /**
     * Handler for transition to the advertiser.
     */
    internal var advertiserTransitionCallback: ((String) -> Unit)?

    init {
        // An unset end-screen mode becomes 0, and this value is not one of the constants shown
        // here.
        endScreen = builder.endScreen ?: 0
        // When no volume mode is set, the system handles volume and shows its own indicator (value
        // 7).
        volumeControl = builder.volumeControl ?: VolumeControl.CHANGE_SYSTEM_VOLUME_AND_SHOW_INDICATOR
        brightnessControl = builder.brightnessControl ?: 0
        // Kept nullable, because null is what lets the per-flag builder values below apply.
        hiddenElements = builder.hiddenElements
        // Flags derived from hidden elements take priority over the builder values
        hasSeekPreview = hiddenElements?.let { with(MutableElement) { it.hasSeekPreview() } } ?: builder.hasSeekPreview ?: true
        // The PIP, quick-seek and quality flags ignore the hidden mask. They come only from their
        // setters and default to true.
        hasPipButton = builder.hasPipButton ?: true
        hasQuickSeek = builder.hasQuickSeek ?: true
        // Same priority as the seek preview, so setHasFullscreen has no say once a hidden mask is
        // set.
        hasFullscreen = hiddenElements?.let { with(MutableElement) { it.hasFullscreen() } } ?: builder.hasFullscreen ?: true
        hasQualityButton = builder.hasQualityButton ?: true
        // The fields from here on pass through as set, and no default replaces a null.
        pipConfig = builder.pipConfig
        skinColor = builder.skinColor
        fullscreenRequireFun = builder.fullscreenRequireFun
        paintableElements = builder.paintableElements
        elementOrder = builder.elementOrder
        // Same priority as the seek preview, so setHasControlPanelOverlay is overridden by any
        // hidden mask.
        hasControlPanelOverlay = hiddenElements?.let { with(MutableElement) { it.hasControlsOverlay() } } ?: builder.hasControlPanelOverlay ?: true
        advertiserTransitionCallback = builder.advertiserTransitionCallback
    }

    /**
     * Builder for [UmaConfig].
     *
     * For example:
     * ```
     * val mediaService = UmaMediaService(this)
     * mediaService.initialize(
     *     UmaConfig.Builder()
     *     .setControlsOrder(
     *         topPanelElements = arrayOf(
     *             UmaButton.Download.getId(),
     *             UmaButton.Like.getId(),
     *             UmaButton.Dislike.getId(),
     *             UmaButton.Share.getId()
     *         ),
     *         bottomPanelElements = arrayOf(
     *             UmaButton.Settings.getId(),
     *             UmaButton.Cast.getId(),
     *             UmaButton.Pip.getId()
     *         )
     *     )
     *     .setHiddenElements(Element.QUALITY_BUTTON)
     *     .build()
     * )
     * ```
     */
    @Suppress("TooManyFunctions")
    public class Builder : BaseUmaConfig.Builder<Builder, UmaConfig>() {

        /**
         * Builder fields are nullable so the config can tell "never set" apart from an explicit
         * false or 0 and apply its own defaults.
         */
        internal var endScreen: Int? = null

        internal var volumeControl: Int? = null

        internal var brightnessControl: Int? = null

        internal var hasPipButton: Boolean? = null

        internal var hasQuickSeek: Boolean? = null

        internal var hasFullscreen: Boolean? = null

        internal var hasQualityButton: Boolean? = null

        internal var pipConfig: PipConfig? = null

        internal var skinColor: Int? = null

        internal var fullscreenRequireFun: ((Boolean, Int, (Boolean) -> Unit) -> Unit)? = null

        internal var paintableElements: Int? = null

        internal var elementOrder: ElementOrder? = null

        internal var hasControlPanelOverlay: Boolean? = null

        internal var advertiserTransitionCallback: ((String) -> Unit)? = null

        /**
         * Enables a feature for playing back video files in the background.
         */
        public fun enableBackgroundPlayback(): Builder = apply {
            // This only turns the flag on and leaves any notification config as it is.
            hasBackgroundPlayback = true
        }

        /**
         * Set callback handlers for processing the previous and next video switch buttons.
         *
         * **Example**
         * ```
         * UmaConfig.Builder()
         *     .setProcessVideoSwitchEvent(processPrevEvent, processNextEvent)
         *     ...
         *     .build()
         * ```
         */
        public fun setProcessVideoSwitchEvent(
            processPrevButtonEventFun: ((InputContent, (InputContent, Provider) -> Unit) -> Unit)? = null,
            processNextButtonEventFun: ((InputContent, (InputContent, Provider) -> Unit) -> Unit)? = null
        ): Builder {
            // Both handlers are always replaced. Passing only one clears the other, since the
            // missing argument defaults to null.
            this.processPrevButtonEventFun = processPrevButtonEventFun
            this.processNextButtonEventFun = processNextButtonEventFun
            return this
        }

        /**
         * Set player Picture-In-Picture configuration.
         *
         * **Example**
         * ```
         * mediaService.initialize(
         *     UmaConfig.Builder()
         *         .setProviderConfig(providerConfig)
         *         .setPipConfig(PipConfig(R.id.player_view, Rational(16, 9)))
         *         .build())
         * ```
         */
        public fun setPipConfig(pipConfig: PipConfig): Builder {
            this.pipConfig = pipConfig
            return this
        }

        /**
         * Enables a feature for playing back video files in the background
         * and sets the notification configuration.
         *
         * @param iconResId The id of the app notification icon.
         * @param activityClass The class of the activity to open by clicking on the app notification.
         */
        public fun enableBackgroundPlayback(iconResId: Int, activityClass: Class<*>): Builder = apply {
            // The flag is set before the notification config. A later call to the no-argument
            // overload keeps this notification config.
            enableBackgroundPlayback()
            notificationConfig = NotificationConfig(iconResId, activityClass)
        }

        /** @see UmaConfig.advertiserTransitionCallback */
        public fun setAdvertiserTransitionCallback(callback: ((String) -> Unit)?): Builder = apply {
            advertiserTransitionCallback = callback
        }

        /**
         * Set player end-screen mode.
         * @param endScreen [EndScreen]
         */
        public fun setEndScreen(endScreen: @EndScreen Int): Builder = apply {
            // Stored without a range check, so any Int reaches the config.
            this.endScreen = endScreen
        }

        /**
         * Set the volume change mode and the need to display the indicator on the player.
         * @param volumeControl [VolumeControl]
         */
        public fun setVolumeControl(volumeControl: @VolumeControl Int): Builder = apply {
            // No check against the VolumeControl constants, so an unlisted value is stored as
            // given.
            this.volumeControl = volumeControl
        }

        /**
         * Set the brightness change mode and the need to display the indicator on the player.
         * @param brightnessControl [BrightnessControl]
         */
        public fun setBrightnessControl(brightnessControl: @BrightnessControl Int): Builder = apply {
            this.brightnessControl = brightnessControl
        }

        /**
         * Bit mask of controls that can be hidden.
         * @param hiddenElements [Element]
         */
        public fun setHiddenElements(@Element hiddenElements: Int?): Builder = apply {
            // Passing null clears the mask, and the per-flag setters for fullscreen, seek preview
            // and overlay take effect again.
            this.hiddenElements = hiddenElements
        }

        /**
         * Enable user interface with video quality player button.
         */
        public fun setHasQualityButtonOnControlPanel(flag: Boolean): Builder = apply {
            this.hasQualityButton = flag
        }

        /**
         * Enable user interface with fullscreen player button.
         */
        public fun setHasFullscreen(flag: Boolean): Builder = apply {
            // This has no effect while a hidden mask is set on the builder.
            this.hasFullscreen = flag
        }

        /**
         * Enable user interface with PIP player button.
         */
        public fun setHasPipButtonOnControlPanel(flag: Boolean): Builder = apply {
            this.hasPipButton = flag
        }

        /**
         * Enable playback rewind/forward gesture.
         */
        public fun setHasQuickSeek(flag: Boolean): Builder = apply {
            hasQuickSeek = flag
        }

        /**
         * Enable interface skin custom color.
         */
        public fun setSkinColor(color: Int?): Builder = apply {
            // Passing null leaves skinColor null in the built config.
            this.skinColor = color
        }

        /**
         * Callback handler for fullscreen launch.
         */
        public fun setFullscreenRequire(
            fullscreenRequireFun: ((wantDarkStatusBar: Boolean, screenOrientation: Int, onComplete: (startCurrentVideoPlaying: Boolean) -> Unit) -> Unit)?
        ): Builder = apply {
            this.fullscreenRequireFun = fullscreenRequireFun
        }

        /**
         * Bit mask of controls that can be painted by the customer.
         * @param paintableElements [Element]
         */
        public fun setPaintableElements(@Element paintableElements: Int?): Builder = apply {
            this.paintableElements = paintableElements
        }

        /**
         * @param topPanelElements elements ordered from left to right on top panel in the player controller.
         * @param bottomPanelElements elements ordered from left to right on bottom panel in the player controller.
         *
         * Use this method to set your own sequence of Player Control Panel buttons.
         *
         * **Example**:
         * ```
         * UmaConfig.Builder()
         *     ...
         *     .setControlsOrder(
         *          topPanelElements = arrayOf(UmaButton.Like.getId(), Element.SEEKBAR, UmaButton.Share.getId()),
         *          bottomPanelElements = arrayOf(UmaButton.Repeat.getId(), UmaButton.PlaybackSpeed.getId())
         *     )
         *     ...
         * ```
         */
        @Suppress("SpreadOperator")
        public fun setControlsOrder(
            topPanelElements: Array<Int> = arrayOf(),
            bottomPanelElements: Array<Int> = arrayOf()
        ): Builder = apply {
            // This replaces any earlier order. Calling it with no arguments gives two empty
            // arrays, not a null elementOrder.
            elementOrder = ElementOrder(
                topPanelElements = topPanelElements,
                bottomPanelElements = bottomPanelElements
            )
        }

        /** @see UmaConfig.hasControlPanelOverlay */
        public fun setHasControlPanelOverlay(flag: Boolean): Builder = apply {
            // This has no effect while a hidden mask is set on the builder.
            hasControlPanelOverlay = flag
        }

        /**
         * Values are read once when the config is built, so later setter calls on this builder do
         * not change a config that is already built.
         */
        override fun build(): UmaConfig = UmaConfig(this)
    }

    /**
     * DEFAULT_SKIN_COLOR needs toInt because 0xFFFFFFFF is a Long literal, and it becomes -1,
     * which is opaque white as ARGB. The default config does not start playing when ready.
     */
    public companion object {

        /**
         * Color for icons for control panel of player skins by default.
         */
        public const val DEFAULT_SKIN_COLOR: Int = 0xFFFFFFFF.toInt()

        /**
         * @return created UmaConfig with default values
         */
        @JvmStatic
        public fun default(): UmaConfig = Builder()
            .setPlayWhenReady(false)
            .setProviderConfig(ProviderConfig.default())
            .build()
    }
}
