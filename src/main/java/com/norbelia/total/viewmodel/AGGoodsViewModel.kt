package com.norbelia.total.viewmodel

import androidx.lifecycle.ViewModel
import com.norbelia.total.bean.Goods
import com.norbelia.total.bean.GoodsList
import com.norbelia.total.bean.GoodsOrder
import com.norbelia.total.net.api.ShopApi

/** Goods of the points shop and the orders bought with them. */
class AGGoodsViewModel : ViewModel() {

    /** One page (from 1) of 15 goods; an empty list past the last page. */
    fun getAllGoods(page: Int, onSuccess: (List<Goods>) -> Unit, onError: (String) -> Unit) =
        request({ ShopApi.goodsList(page, PAGE_SIZE) }, { onSuccess(it.orEmpty()) }, onError)

    fun queryGoodsDetail(goodsId: Long, onSuccess: (GoodsList) -> Unit, onError: (String) -> Unit) =
        request({ ShopApi.goodsDetail(goodsId) }, { onSuccess(it ?: GoodsList()) }, onError)

    /** Buys one good with points for delivery to the receipt; the server refuses when the points do not reach its price. */
    fun buyGoods(goodsId: Long, receiptId: Long, onSuccess: (GoodsOrder) -> Unit, onError: (String) -> Unit) =
        request({ ShopApi.buyGoods(goodsId, receiptId) }, { onSuccess(it ?: GoodsOrder()) }, onError)

    /** Confirms that a delivered order arrived; the server completes it. */
    fun confirmOrder(orderId: Long, onSuccess: () -> Unit, onError: (String) -> Unit) =
        request({ ShopApi.confirmOrder(orderId) }, { onSuccess() }, onError)

    /** Sends the user's suggestion of a new gift. */
    fun suggestGoods(text: String, onSuccess: () -> Unit, onError: (String) -> Unit) =
        request({ ShopApi.suggestGoods(text) }, { onSuccess() }, onError)

    companion object {
        const val PAGE_SIZE = 15
    }
}
