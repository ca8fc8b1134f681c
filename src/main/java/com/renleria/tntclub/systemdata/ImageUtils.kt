/*
 * Queries EGL on the default display for the largest pbuffer width among all of its configs, and
 * returns 0 if any EGL step throws. The value is read fresh on each call, with the display
 * initialised, walked and terminated inside the call.
 */
@file:JvmName("ImageUtils")

package com.renleria.tntclub.systemdata

import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext

@Suppress("DEPRECATION")
fun getMaxTextureSize(): Int {
    var maxTextureSize = 0
    try {
        val egl = EGLContext.getEGL() as EGL10
        val display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
        val version = IntArray(2)
        egl.eglInitialize(display, version)

        val numConfigs = IntArray(1)
        // Passing a null array only fills numConfigs with the count, which then sizes the array
        // below.
        egl.eglGetConfigs(display, null, 0, numConfigs)

        val configs = arrayOfNulls<EGLConfig>(numConfigs[0])
        egl.eglGetConfigs(display, configs, numConfigs[0], numConfigs)

        val value = IntArray(1)
        var maxSize = 0

        // Keeps the largest width seen; e.g. widths 2048 then 4096 give 4096.
        for (i in 0 until numConfigs[0]) {
            egl.eglGetConfigAttrib(display, configs[i], EGL10.EGL_MAX_PBUFFER_WIDTH, value)
            if (maxSize < value[0])
                maxSize = value[0]
        }
        egl.eglTerminate(display)
        maxTextureSize = maxSize
    } catch (e: Throwable) {
        // EGL unavailable (also where its native library is missing, an Error): report 0
    }
    return maxTextureSize
}
