/*
 * Fetches points records, all or only withdrawals, through the shared request helper.
 */
package com.norbelia.total.viewmodel

import androidx.lifecycle.ViewModel
import com.norbelia.total.bean.IntegralRecords
import com.norbelia.total.net.api.ShopApi

/** The points balance and its records. */
class AGIntegralViewModel : ViewModel() {
    /**
     * Success without data gives an empty IntegralRecords, never null.
     */
    fun getRecords(withdrawOnly: Boolean, onSuccess: (IntegralRecords) -> Unit, onError: (String) -> Unit) =
        request({ ShopApi.integralRecords(withdrawOnly) }, { onSuccess(it ?: IntegralRecords()) }, onError)
}
