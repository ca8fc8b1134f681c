/*
 * Forwards two authorization requests to the remote API, one posting a body from the pair and one
 * fetching auth data by gid with the registration repository's session.
 */
package com.renleria.repository.passmedialogin.repo

import com.renleria.repository.passmedialogin.api.UserAuthApi
import com.renleria.tntclub.domain.passmedialogin.UserAuthRepository
import com.renleria.tntclub.domain.passmedialogin.models.PostPassMediaBody
import com.renleria.tntclub.domain.repository.RegistrationRepository

import io.reactivex.Single

import javax.inject.Singleton

import kotlin.Pair

import okhttp3.ResponseBody

import retrofit2.Response

@Singleton
class UserAuthRepositoryImpl(private val userAuthApi: UserAuthApi,
                             private val registrationRepository: RegistrationRepository) : UserAuthRepository {


    override fun passMediaAuthorize(pair: Pair<PostPassMediaBody, String>): Single<Response<ResponseBody>> {
        // The pair's string goes first in the call, its body second.
        return userAuthApi.postPassMediaAuth(pair.second, pair.first)
    }

    override fun getUserAuthData(gid: String?): Single<Response<ResponseBody>> {
        // A missing session is sent as an empty string.
        return userAuthApi.getGidAuth(registrationRepository.dSession ?: "", gid)
    }

}
