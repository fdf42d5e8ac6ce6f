package com.norbelia.total.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.norbelia.total.bean.CurrencyName
import com.norbelia.total.net.JustOneNet
import com.norbelia.total.utils.showToast

/** The currencies and their US-dollar rates, loaded from the server when the page opens. */
class AGCurrencyViewModel : ViewModel() {

    var data by mutableStateOf<List<CurrencyName>>(emptyList())
        private set

    init {
        request({ JustOneNet.post<List<CurrencyName>>("/v2/currency/rates") }, { data = it.orEmpty() }, { showToast(it) })
    }
}
