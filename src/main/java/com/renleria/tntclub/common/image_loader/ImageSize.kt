/*
 * Open base class that holds a single width for a requested image size.
 */
package com.renleria.tntclub.common.image_loader

open class ImageSize(val width: Int)
