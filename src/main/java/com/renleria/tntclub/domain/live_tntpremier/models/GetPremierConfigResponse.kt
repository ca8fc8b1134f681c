/*
 * Declares an empty response type with no fields or members.
 */
package com.renleria.tntclub.domain.live_tntpremier.models

class GetPremierConfigResponse
