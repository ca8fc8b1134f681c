/*
 * Part of the stand-in server (see ../StubServer.kt): the paths that the bonus shop
 * calls. It stands in for the shop's backend (/api/pay-reverse/...) and serves the shop's config
 * (/api/mobileconfig/android_market_prod and _dev) from stubs/server/data/shop. The catalogue (types,
 * groups, products with their stock) and the starting points are a data file; the stock, and each
 * user's points, orders that buying creates and delivery addresses, are kept in memory. The user is
 * the one whom the account service (AccountRoutes) knows by the Authorization token.
 */
package stubserver.parts

import okhttp3.mockwebserver.MockResponse
import org.json.JSONArray
import org.json.JSONObject
import stubserver.Call
import stubserver.Router
import stubserver.Routes
import stubserver.dataFile
import stubserver.json
import stubserver.objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

object ShopRoutes : Routes {

    private val catalogue: JSONObject by lazy { JSONObject(dataFile("shop/catalogue.json")) }

    /** What the shop keeps for one user. */
    class Account(points: Int) {
        /** The user's points, lowered by each purchase. */
        @Volatile var points = points

        /** The orders bought, oldest first. */
        val orders = CopyOnWriteArrayList<JSONObject>()

        /** addressId -> address, in the app's field names (addressId, postcode, town, ...). */
        val addresses = ConcurrentHashMap<Int, JSONObject>()
    }

    /** productId -> items left. */
    val stock = ConcurrentHashMap<Int, Int>()

    /** user id -> the user's account, opened with the starting points on the user's first call. */
    private val accounts = ConcurrentHashMap<Int, Account>()

    fun account(userId: Int): Account = accounts.getOrPut(userId) { Account(catalogue.getInt("points")) }

    private val orderNumbers = AtomicInteger()
    private val addressIds = AtomicInteger()

    override fun register(router: Router) {
        router.onReset {
            accounts.clear()
            stock.clear()
            products().forEach { stock[it.getInt("id")] = it.optInt("productsCount") }
            orderNumbers.set(1000)
            addressIds.set(0)
        }
        router.get("/api/mobileconfig/android_market_(prod|dev)") { json(dataFile("shop/market_config.json")) }
        router.get("/api/pay-reverse/points") { authorized(it) { account -> json(account.points) } }
        // The signed-in user's id in the account service (the cabinet and the cashback partner key the user by it).
        router.get("/api/pay-reverse/current-id") { call ->
            AccountRoutes.userOf(call)?.let { json(JSONObject.quote(it.id.toString())) } ?: error(401, "Need authorization")
        }
        router.get("/api/pay-reverse/points-model") { authorized(it) { account -> json(JSONObject().put("points", account.points)) } }
        router.get("/api/pay-reverse/types") { json(catalogue.getJSONArray("types")) }
        router.get("/api/pay-reverse/groups-by-type") { call ->
            json(JSONArray(groups().filter { it.getString("type") == call.query("type") }))
        }
        router.get("/api/pay-reverse/(v2/)?products") { call ->
            val groupId = call.query("groupId")?.toIntOrNull()
            json(JSONArray(products().filter { it.getInt("groupId") == groupId }.map { productJson(it) }))
        }
        router.post("/api/pay-reverse/(v2/)?buy") { call -> authorized(call) { buy(it, call.json()) } }
        router.get("/api/pay-reverse/orders") { authorized(it) { account -> json(JSONArray(account.orders.reversed())) } }
        router.get("/api/pay-reverse/get-address") { call ->
            authorized(call) { account ->
                account.addresses.values.maxByOrNull { it.getInt("addressId") }?.let { json(it) } ?: MockResponse().setResponseCode(204)
            }
        }
        router.post("/api/pay-reverse/add-address") { call -> authorized(call) { saveAddress(it, call.json(), null) } }
        router.post("/api/pay-reverse/edit-address") { call ->
            authorized(call) { account ->
                val id = call.json().optInt("addressId")
                if (account.addresses.containsKey(id)) saveAddress(account, call.json(), id) else error(404, "No such address")
            }
        }
        router.post("/api/pay-reverse/remove-address") { call ->
            authorized(call) { account ->
                if (account.addresses.remove(call.json().optInt("addressId")) != null) json(JSONObject()) else error(404, "No such address")
            }
        }
    }

    private fun groups(): List<JSONObject> = catalogue.getJSONArray("groups").objects()

    private fun products(): List<JSONObject> = catalogue.getJSONArray("products").objects()

    /** A product with the group's type and price, and its stock now. */
    private fun productJson(product: JSONObject): JSONObject {
        val group = groups().first { it.getInt("id") == product.getInt("groupId") }
        return JSONObject(product.toString())
            .put("type", group.getString("type"))
            .put("price", group.getInt("price"))
            .put("productsCount", stock[product.getInt("id")] ?: 0)
    }

    /**
     * Buys for the [account] [BuyRequest] count items of a product: the user's points must cover the
     * group's price times the count, the stock must hold the count, and a poster (PHYSICAL) needs the
     * id of the user's address as physicalId. A coupon (VIRTUAL) gets a promo code.
     */
    @Synchronized
    private fun buy(account: Account, request: JSONObject): MockResponse {
        val product = products().firstOrNull { it.getInt("id") == request.optInt("productId") }
            ?: return error(404, "No such product")
        val group = groups().first { it.getInt("id") == product.getInt("groupId") }
        val count = request.optInt("count")
        val total = group.getInt("price") * count
        val type = group.getString("type")
        val address = account.addresses[request.optInt("physicalId", -1)]
        return when {
            count < 1 -> error(400, "Choose how many")
            request.optString("fio").isBlank() || request.optString("email").isBlank() -> error(400, "Enter your name and e-mail")
            type == "PHYSICAL" && address == null -> error(400, "Add a delivery address")
            (stock[product.getInt("id")] ?: 0) < count -> error(400, "Not enough left")
            account.points < total -> error(400, "Not enough points")
            else -> {
                account.points -= total
                stock.merge(product.getInt("id"), -count, Int::plus)
                val number = orderNumbers.incrementAndGet()
                val now = System.currentTimeMillis()
                val order = JSONObject()
                    .put("id", number)
                    .put("type", type)
                    .put("typeTitle", catalogue.getJSONArray("types").objects().first { it.getString("type") == type }.getString("title"))
                    .put("groupTitle", group.getString("title"))
                    .put("groupDescription", group.getString("description"))
                    .put("title", product.getString("title"))
                    .put("description", product.optString("description").ifEmpty { group.getString("description") })
                    .put("squareImage", product.optString("squareImage").ifEmpty { product.getString("image") })
                    .put("price", group.getInt("price"))
                    .put("totalPrice", total)
                    .put("productsCount", count)
                    .put("fio", request.getString("fio"))
                    .put("email", request.getString("email"))
                    .put("status", "CREATED")
                    .put("creationDate", now)
                    .put("editDate", 0)
                    .put("eventDate", product.optLong("eventDate"))
                if (type == "VIRTUAL") order.put("promoCode", "CLUB-$number-${product.getInt("id")}")
                address?.let {
                    for ((from, to) in listOf("postcode" to "postcode", "country" to "country", "town" to "town",
                        "street" to "street", "house" to "house", "flat" to "flat", "building" to "building")) {
                        if (it.has(from)) order.put(to, it.get(from).toString())
                    }
                }
                account.orders += order
                json(JSONObject().put("order", order))
            }
        }
    }

    /** Keeps the [account]'s address under [id] (a new id when null); postcode, town, street and house are required. */
    private fun saveAddress(account: Account, address: JSONObject, id: Int?): MockResponse {
        val missing = listOf("postcode", "town", "street", "house").filter { address.optString(it).isBlank() }
        if (missing.isNotEmpty()) return error(400, "Fill in: ${missing.joinToString()}")
        val saved = JSONObject(address.toString()).put("addressId", id ?: addressIds.incrementAndGet())
        account.addresses[saved.getInt("addressId")] = saved
        return json(saved)
    }

    /** The answer for the account of the call's signed-in user; 401 when the token is no user's. */
    private inline fun authorized(call: Call, answer: (Account) -> MockResponse): MockResponse =
        AccountRoutes.userOf(call)?.let { answer(account(it.id)) } ?: error(401, "Need authorization")

    private fun error(code: Int, message: String): MockResponse = json(JSONObject().put("message", message), code)
}
