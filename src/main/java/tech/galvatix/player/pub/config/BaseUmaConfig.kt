package tech.galvatix.player.pub.config

import java.io.Serializable
import java.util.InvalidPropertiesFormatException
import tech.galvatix.player.internal.feature.notification.NotificationConfig
import tech.galvatix.player.pub.model.Profile
import tech.galvatix.player.pub.model.QualityNameVariant
import tech.galvatix.player.pub.provider.Provider
import tech.galvatix.player.pub.provider.model.InputContent

/**
 * Basic configuration of player.
 *
 * @property providerConfig provider credentials and url configs.
 * @property controlPanelHideTime time after which controlPanel will be hidden
 * @property playWhenReady determines if player plays stream when it appears on screen.
 * @property hasBackgroundPlayback determines whether playback will continue in background.
 * @property notificationConfig see [NotificationConfig];
 * @property shouldAddDefaultComponents determines if default components should be added on create method call.
 * @property qualityNameVariant desired type of video quality name
 * @property processPrevButtonEventFun custom processing of press on prev button.
 * @property processNextButtonEventFun custom processing of press on next button.
 * @property profile self-explanatory.
 * @property enableCaption should enable caption
 */
open class BaseUmaConfig(builder: Builder<*, *>) : Serializable{

    companion object {
        /**
         * Default hide delay in milliseconds (2500 = 2.5 s), used when setControlPanelHideTime was
         * never called.
         */
        private const val CONTROL_PANEL_HIDE_TIME = 2500L
    }
    /**
     * Builder values are copied once here, and each null falls back to a default, so changing the
     * builder afterwards does not alter this config.
     */
    internal var providerConfig: ProviderConfig = builder.providerConfig ?: ProviderConfig.default()
    internal var controlPanelHideTime: Long = builder.controlPanelHideTime ?: CONTROL_PANEL_HIDE_TIME
    /**
     * Kept nullable with no default, so "never set" (null) stays distinct from an explicit false.
     */
    internal var playWhenReady: Boolean? = builder.playWhenReady

    internal var hasBackgroundPlayback: Boolean = builder.hasBackgroundPlayback ?: false
    internal var notificationConfig: NotificationConfig? = builder.notificationConfig
    internal var shouldAddDefaultComponents: Boolean = builder.shouldAddDefaultComponents ?: true
    /**
     * The default 0 is the same value that setQualityNameVariant(0) stores.
     */
    internal var qualityNameVariant: Int = builder.qualityNameVariant ?: 0
    internal var processPrevButtonEventFun: Function2<InputContent, (InputContent, Provider) -> Unit, Unit>? = builder.processPrevButtonEventFun
    internal var processNextButtonEventFun: Function2<InputContent, (InputContent, Provider) -> Unit, Unit>? = builder.processNextButtonEventFun
    internal var profile: Profile? = builder.profile
    internal var enableCaption: Boolean = builder.enableCaption ?: true
    internal open var hasSeekPreview: Boolean = builder.hasSeekPreview ?: true
    internal var hasAdvert: Boolean = builder.hasAdvert ?: false

    /**
     * Builder class that builds [BaseUmaConfig]
     * @param T current builder type. Used to be returned in needed setter method.
     * @param R buildable object type.
     */
    open class Builder<T : Builder<T, *>, R : BaseUmaConfig> {

        @UiVisibility
        internal var hiddenElements: Int? = null

        internal var providerConfig: ProviderConfig? = null

        internal var controlPanelHideTime: Long? = null

        internal var playWhenReady: Boolean? = null

        internal var hasBackgroundPlayback: Boolean? = null

        internal var notificationConfig: NotificationConfig? = null

        internal var shouldAddDefaultComponents: Boolean? = null

        internal var qualityNameVariant: @QualityNameVariant Int? = null

        internal var processPrevButtonEventFun: Function2<InputContent, (InputContent, Provider) -> Unit, Unit>? = null

        internal var processNextButtonEventFun: Function2<InputContent, (InputContent, Provider) -> Unit, Unit>? = null

        internal var profile: Profile? = null

        internal var enableCaption: Boolean? = null

        internal var hasSeekPreview: Boolean? = null

        internal var hasAdvert: Boolean? = null

        /**
         * This unchecked cast only holds when R is BaseUmaConfig itself. A builder for a subclass
         * must override build to construct R.
         */
        open fun build(): R = BaseUmaConfig(this) as R

        /**
         * Sets provider config with [headers] and [isProductionEnvironment].
         */
        fun setProviderConfig(config: ProviderConfig): T {
            providerConfig = config
            // Returning this cast to T keeps chained calls typed as the concrete builder. This is
            // valid only when T is the builder's own class.
            return this as T
        }

        /**
         * Sets control panel hide time.
         * If enabled, single tap on player shows [UmaPlayerView] controlPanel for [time] ms, else panel is showing until another click on player.
         *
         * @param time hide action runs after [time] amount of milliseconds.
         */
        fun setControlPanelHideTime(time: Long): T {
            // Zero is accepted. A negative value throws before the field is assigned, so any
            // earlier valid value is kept.
            if (time < 0) throw InvalidPropertiesFormatException("Param time=$time must contain positive bitrate")
            controlPanelHideTime = time
            return this as T
        }

        /**
         * Sets play when ready.
         * Determines if player plays stream when it appears on screen.
         */
        fun setPlayWhenReady(flag: Boolean): T {
            playWhenReady = flag
            return this as T
        }

        /**
         * Should add default components.
         */
        fun setShouldAddDefaultComponents(flag: Boolean): T {
            shouldAddDefaultComponents = flag
            return this as T
        }

        /**
         * Sets [qualityNameVariant]
         * Needed option with int instead of enum because of differences in java and kotlin usages.
         * If u want to use SHOW_BITRATE_COUNT_AND_LETTERS quality name, call [setQualityNameVariant] with 0,
         * SHOW_BITRATE_AND_PIXEL_COUNT - 1 etc.
         * @see QualityNameVariant
         */
        fun setQualityNameVariant(variant: Int): T {
            // There is no range check, so any Int is stored as given.
            qualityNameVariant = variant
            return this as T
        }

        /**
         * Sets profile to be used for counters and video statistics.
         */
        fun setProfile(profile: Profile): T {
            this.profile = profile
            return this as T
        }

        /**
         * Sets caption enable.
         */
        fun setEnableCaption(shouldEnable: Boolean): T {
            this.enableCaption = shouldEnable
            return this as T
        }

        /**
         * Sets seek preview enable.
         */
        fun setHasSeekPreview(flag: Boolean): T {
            this.hasSeekPreview = flag
            return this as T
        }

        /**
         * Sets advert enable.
         */
        fun setHasAdvert(flag: Boolean): T {
            this.hasAdvert = flag
            return this as T
        }
    }
}
