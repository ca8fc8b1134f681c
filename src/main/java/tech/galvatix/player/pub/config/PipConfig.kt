package tech.galvatix.player.pub.config

import android.os.Bundle

/**
 * Hold bundle with data for PIP action. Used for navigation
 * @property bundle data bundle contains navigation info, key value args, such as actions id
 * @property width the expected width of activity in PIP mode
 * @property height the expected height of activity in PIP mode
 * */

@ExperimentalPlayerApi
class PipConfig(builder: Builder) {
    /**
     * Both stay null when setSize was never called. setSize assigns them together, so they are
     * either both null or both set.
     */
    internal var width: Int? = builder.width
    internal var height: Int? = builder.height
    internal var bundle: Bundle? = builder.bundle

    /**
     * Provide configuration via builder pattern
     * */

    class Builder {
        internal var bundle: Bundle? = null

        internal var width: Int? = null

        internal var height: Int? = null

        /**
         * @param width the expected width of activity in PIP mode
         * @param height the expected height of activity in PIP mode
         * */
        fun setSize(width: Int, height: Int): Builder {
            // Zero passes despite the message. A negative value throws IllegalArgumentException
            // before either field changes.
            require(width >= 0 && height >= 0) { "width=$width and height=$height must be greater than 0, " }
            this.width = width
            this.height = height
            return this
        }

        fun setBundle(bundle: Bundle): Builder {
            this.bundle = bundle
            return this
        }

        /**
         * This reads the builder's current values, so later setter calls do not affect a config
         * that was already built.
         */
        fun build() = PipConfig(this)
    }
}
