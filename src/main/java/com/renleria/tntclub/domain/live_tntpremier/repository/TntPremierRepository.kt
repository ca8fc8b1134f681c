package com.renleria.tntclub.domain.live_tntpremier.repository

import com.renleria.tntclub.domain.live_tntpremier.models.GetPremierModelResponse
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

/** The premier promo page and the e-mail that a user leaves on it. */
interface TntPremierRepository {
    fun getPremierModel(): Single<GetPremierModelResponse>
    fun setUserEmail(email: String): Single<Pair<Response<ResponseBody>, GetPremierModelResponse>>
    fun getCachedPremierModel(): Single<GetPremierModelResponse>
    fun getToken(): String
}
