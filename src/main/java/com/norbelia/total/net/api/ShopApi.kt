/*
 * Wraps the points-shop routes as suspend calls. Each one builds a parameter map and posts it
 * through JustOneNet.post, which adds the stored token and parses the {code, message, data}
 * envelope with data typed as the declared result. The calls throw on a failed connection, so
 * callers wrap them, as the VIP dialog does with runCatching. buyGoods takes a receipt id, which
 * receiptList and saveReceipt give.
 */
package com.norbelia.total.net.api

import com.norbelia.total.bean.Express
import com.norbelia.total.bean.Goods
import com.norbelia.total.bean.GoodsList
import com.norbelia.total.bean.GoodsOrder
import com.norbelia.total.bean.IntegralRecord
import com.norbelia.total.bean.IntegralRecords
import com.norbelia.total.bean.NetDataResponse
import com.norbelia.total.bean.Receipt
import com.norbelia.total.bean.WithDrawCheck
import com.norbelia.total.net.JustOneNet

/** The points shop, order, receipt and withdraw routes of the server. */
object ShopApi {
    /**
     * page and size are passed as given; whether paging starts at 0 or 1 is up to the server.
     */
    suspend fun goodsList(page: Int, size: Int): NetDataResponse<List<Goods>> =
        JustOneNet.post("/v2/goods/list", mapOf("page" to page, "size" to size))

    /**
     * One good is asked for, yet the data parses as GoodsList.
     */
    suspend fun goodsDetail(goodsId: Long): NetDataResponse<GoodsList> =
        JustOneNet.post("/v2/goods/detail", mapOf("goods_id" to goodsId))

    /** Buys one of a good with points, delivered to the receipt. */
    suspend fun buyGoods(goodsId: Long, receiptId: Long): NetDataResponse<GoodsOrder> =
        JustOneNet.post("/v2/goods/buy", mapOf("goods_id" to goodsId, "receipt_id" to receiptId))

    /**
     * The data is typed Any, so Gson leaves it as maps, lists or primitives rather than a bean.
     */
    suspend fun suggestGoods(text: String): NetDataResponse<Any> = JustOneNet.post("/v2/goods/suggest", mapOf("text" to text))

    suspend fun confirmOrder(orderId: Long): NetDataResponse<GoodsOrder> =
        JustOneNet.post("/v2/order/confirm", mapOf("order_id" to orderId))

    /**
     * Sets the delivery details of an existing order; the region text goes under the key area,
     * unlike the province_city_district key that saveReceipt uses.
     */
    suspend fun orderReceipt(orderId: Long, name: String, phone: String, area: String, address: String): NetDataResponse<GoodsOrder> =
        JustOneNet.post("/v2/order/receipt", mapOf("order_id" to orderId, "name" to name, "phone" to phone, "area" to area, "address" to address))

    suspend fun express(orderId: Long): NetDataResponse<Express> =
        JustOneNet.post("/v2/order/express", mapOf("order_id" to orderId))

    suspend fun receiptList(): NetDataResponse<List<Receipt>> = JustOneNet.post("/v2/receipt/list")

    /** Adds a receipt, or changes the one with receipt.id when it is not 0. */
    suspend fun saveReceipt(receipt: Receipt): NetDataResponse<Receipt> = JustOneNet.post(
        "/v2/receipt/save",
        mapOf("id" to receipt.id, "name" to receipt.name, "phone" to receipt.phone,
            "province_city_district" to receipt.province_city_district, "address" to receipt.address),
    )

    /** The points balance and its records, newest first; withdrawOnly keeps the withdrawals. */
    suspend fun integralRecords(withdrawOnly: Boolean): NetDataResponse<IntegralRecords> =
        JustOneNet.post("/v2/integral/records", mapOf("type" to if (withdrawOnly) "withdraw" else "all"))

    /**
     * Sends no parameters; the answer parses as WithDrawCheck.
     */
    suspend fun withdrawCheck(): NetDataResponse<WithDrawCheck> = JustOneNet.post("/v2/withdraw/check")

    suspend fun bindWithdrawAccount(name: String, account: String, methodId: Int): NetDataResponse<Any> =
        JustOneNet.post("/v2/withdraw/bind", mapOf("name" to name, "account" to account, "method_id" to methodId))

    /**
     * integral is a Long, like the balance from integralRecords, and methodId names the payout
     * method, as in bindWithdrawAccount.
     */
    suspend fun withdraw(integral: Long, methodId: Int): NetDataResponse<IntegralRecord> =
        JustOneNet.post("/v2/withdraw/apply", mapOf("integral" to integral, "method_id" to methodId))
}
