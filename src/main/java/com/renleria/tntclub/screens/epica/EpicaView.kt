/*
 * Callbacks the epica presenter drives: camera permission and scan navigation, vote confirmation
 * and success alerts, a separate vote loading state, and drawing a full response.
 */
package com.renleria.tntclub.screens.epica

import com.renleria.tntclub.base.view.FragmentView
import com.renleria.tntclub.screens.epica.repository.model.EpicaResponse

interface EpicaView: FragmentView {
    fun verifyCameraPermission()
    fun displayScanScreen()
    fun displayAreYouSureAlert(optionId: Long)
    fun displayVoteSuccessAlert()
    fun showVoteLoading()
    fun hideVoteLoading()
    fun showContent(epicaResponse: EpicaResponse)
}
