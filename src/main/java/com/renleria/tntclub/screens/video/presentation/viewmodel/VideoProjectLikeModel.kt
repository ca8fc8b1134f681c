/*
 * Bundles a Project with a liked flag, a likes count and a list position into one immutable value.
 */
package com.renleria.tntclub.screens.video.presentation.viewmodel

import com.renleria.tntclub.screens.video.domain.model.Project

data class VideoProjectLikeModel(val oldModel: Project,
                                 val liked: Boolean,
                                 val likesCount: Int,
                                 val position: Int)
