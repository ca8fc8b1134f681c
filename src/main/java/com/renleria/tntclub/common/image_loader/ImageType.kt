/*
 * Pairs an image group string with the list of sizes allowed for that group. Each concrete type is
 * a singleton object, so a group's size list is built once. Entries are plain ImageSize widths or
 * ImageFullSize entries. Because an ImageFullSize passes its height up as its width, both kinds
 * expose a width value.
 */
package com.renleria.tntclub.common.image_loader

sealed class ImageType(val group: String, val resizes: List<ImageSize>) {

    companion object {
        /**
         * Twelve widths, running from 2560 down to 160 in descending order, each wrapped as an
         * ImageSize.
         */
        private val defaultResizes = listOf(
            2560,
            1440,
            1280,
            1080,
            720,
            540,
            480,
            360,
            270,
            240,
            180,
            160
        ).map { ImageSize(it) }
    }

    /**
     * The spread operator flattens the mapped widths into the array list first, and the
     * ImageFullSize entries follow. The combined list has no numeric order, and 2560 appears both
     * as a width and as a full size. ImageFullSize(180), for example, reports width 180 as well as
     * height 180.
     */
    object Avatar : ImageType(
        group = "avatar", resizes = arrayListOf(
            *listOf(
                3840,
                2160,
                1600,
                960,
                2560,
                1440,
                1280,
                1080,
                720,
                540,
                480,
                360,
                270,
                240,
                180,
                160,
                187,
                250,
                281,
                375,
                500,
                562,
                750,
                844,
                1125,
                2250,
                1500
            ).map { ImageSize(it) }.toTypedArray(),

            ImageFullSize(180),
            ImageFullSize(540),
            ImageFullSize(240),
            ImageFullSize(160),
            ImageFullSize(1440),
            ImageFullSize(480),
            ImageFullSize(1080),
            ImageFullSize(270),
            ImageFullSize(1280),
            ImageFullSize(720),
            ImageFullSize(120),
            ImageFullSize(360),
            ImageFullSize(2560)
        )
    )

    /**
     * Widths only, listed in no numeric order, so code reading the list cannot assume it is
     * sorted. For example, 1080 comes before 180.
     */
    object PromoHeader : ImageType(
        group = "promoheader", resizes = listOf(
            1080,
            1440,
            180,
            2560,
            270,
            160,
            480,
            360,
            1280,
            240,
            1536,
            540,
            640,
            750,
            720,
            1508,
            828,
            1125
        ).map { ImageSize(it) }
    )
}
