/*
 * Holds two shared ViewHolderListener instances, one for project clicks and one for like changes.
 * @JvmStatic exposes them to Java as static accessors.
 */
package com.renleria.tntclub.screens.video.presentation

import com.renleria.tntclub.base.view.ViewHolderListener
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectModel
import com.renleria.tntclub.screens.video.presentation.viewmodel.VideoProjectLikeModel

object ProjectListeners {

    @JvmStatic
    val clickListener = ViewHolderListener<ProjectModel>()

    @JvmStatic
    val likeListener = ViewHolderListener<VideoProjectLikeModel>()

}
