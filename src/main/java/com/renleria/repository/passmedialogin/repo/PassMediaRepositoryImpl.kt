/*
 * Forwards a PassMedia authorization to the Retrofit API and returns its raw response as a Single.
 */
package com.renleria.repository.passmedialogin.repo

import com.renleria.repository.passmedialogin.api.PassMediaApi
import com.renleria.tntclub.domain.passmedialogin.PassMediaRepository
import com.renleria.tntclub.domain.passmedialogin.models.PostPassMediaBody
import io.reactivex.Single
import javax.inject.Singleton
import okhttp3.ResponseBody
import retrofit2.Response

@Singleton
class PassMediaRepositoryImpl(
    private val passMediaApi: PassMediaApi
) : PassMediaRepository {

    override fun passMediaAuthorize(pair: Pair<PostPassMediaBody, String>): Single<Response<ResponseBody>> {
        // The pair holds the body first and the id second, while the API call takes the id first.
        val (body, id) = pair
        return passMediaApi.postPassmediaAuth(id, body)
    }
}
