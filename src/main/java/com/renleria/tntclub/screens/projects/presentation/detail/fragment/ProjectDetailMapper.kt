package com.renleria.tntclub.screens.projects.presentation.detail.fragment

/**
 * Declares no properties or methods, so instances carry no state.
 */
class ProjectDetailMapper
