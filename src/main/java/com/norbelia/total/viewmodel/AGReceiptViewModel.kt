package com.norbelia.total.viewmodel

import androidx.lifecycle.ViewModel
import com.norbelia.total.bean.Express
import com.norbelia.total.bean.Receipt
import com.norbelia.total.net.api.ShopApi

/** The user's delivery addresses, and where an order is sent. */
class AGReceiptViewModel : ViewModel() {

    fun getReceipts(onSuccess: (List<Receipt>) -> Unit, onError: (String) -> Unit) =
        request({ ShopApi.receiptList() }, { onSuccess(it.orEmpty()) }, onError)

    /** Adds the receipt, or changes it when its id is set. */
    fun saveReceipt(receipt: Receipt, onSuccess: (Receipt) -> Unit, onError: (String) -> Unit) =
        request({ ShopApi.saveReceipt(receipt) }, { onSuccess(it ?: receipt) }, onError)

    /** Sends an order that has not shipped yet to another address. */
    fun commitOrderReceipt(
        orderId: Long, name: String, phone: String, area: String, address: String,
        onSuccess: () -> Unit, onError: (String) -> Unit,
    ) = request({ ShopApi.orderReceipt(orderId, name, phone, area, address) }, { onSuccess() }, onError)

    fun getExpress(orderId: Long, onSuccess: (Express) -> Unit, onError: (String) -> Unit) =
        request({ ShopApi.express(orderId) }, { onSuccess(it ?: Express()) }, onError)
}
