/*
 * Adds a height to ImageSize and passes that same value up as the width.
 */
package com.renleria.tntclub.common.image_loader

class ImageFullSize(val height: Int) : ImageSize(height)
