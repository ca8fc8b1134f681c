/*
 * Bundles config, vote options and result into one top-level response object.
 */
package com.renleria.tntclub.screens.epica.repository.model

data class EpicaResponse(
    val configResponse: EpicaConfigResponse,
    val voteOptions: EpicaVoteOptions,
    val epicaResult: EpicaResult
)
