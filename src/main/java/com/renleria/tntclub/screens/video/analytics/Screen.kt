/*
 * Declares the analytics screen identifier for the main video screen.
 */
package com.renleria.tntclub.screens.video.analytics

import com.renleria.tntclub.domain.analytics.Screen

val VideoMainScreen = Screen("video_mainscreen")
