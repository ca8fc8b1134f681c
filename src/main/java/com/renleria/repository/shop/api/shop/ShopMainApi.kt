/*
 * Retrofit endpoints for the shop under api/pay-reverse: points, product types, groups, products,
 * buying and orders, plus the mobile config. Calls tied to a user take the token as the
 * Authorization header, and catalog reads take none. The v2 product and buy routes return untyped
 * bodies.
 */
package com.renleria.repository.shop.api.shop

import com.renleria.repository.shop.api.shop.models.BuyResponse
import com.renleria.repository.shop.api.shop.models.GroupsResponse
import com.renleria.repository.shop.api.shop.models.OrderResponse
import com.renleria.repository.shop.api.shop.models.PointsResponse
import com.renleria.repository.shop.api.shop.models.ProductsResponse
import com.renleria.repository.shop.api.shop.models.TypeResponse
import com.renleria.tntclub.domain.shop.MarketConfig
import com.renleria.tntclub.domain.shop.main.entities.BuyRequest

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ShopMainApi {

    @GET("api/pay-reverse/points-model")
    fun getPoints(@Header("Authorization") token: String): Call<PointsResponse>

    @GET("api/pay-reverse/types")
    fun getTypes(): Call<List<TypeResponse>>

    /**
     * Takes an OrderType name, as ShopRepositoryImpl sends it.
     */
    @GET("api/pay-reverse/groups-by-type")
    fun getGroupsByType(@Query("type") type: String): Call<List<GroupsResponse>>

    @GET("api/pay-reverse/products")
    fun getProductsByGroupId(@Query("groupId") id: Int): Call<List<ProductsResponse>>

    @GET("api/pay-reverse/v2/products")
    fun getProductsWithSizesByGroupId(@Query("groupId") id: Int): Call<List<Any>>

    /**
     * The reply's orderResponse holds the created order, and ShopRepositoryImpl rejects a reply
     * without one.
     */
    @POST("api/pay-reverse/buy")
    fun buyProduct(@Header("Authorization") token: String,
                   @Body buyModel: BuyRequest): Call<BuyResponse>

    @POST("api/pay-reverse/v2/buy")
    fun buyProductsWithSizes(@Header("Authorization") token: String,
                   @Body buyModel: BuyRequest): Call<Any>

    @GET("api/pay-reverse/orders")
    fun getOrders(@Header("Authorization") token: String): Call<List<OrderResponse>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of appending
     * it to the base URL's path.
     */
    @GET("/api/mobileconfig/{config}")
    fun getConfig(@Path("config") config: String): Call<MarketConfig>

}
