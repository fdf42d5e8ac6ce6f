package com.norbelia.total.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbelia.total.bean.NetDataResponse
import kotlinx.coroutines.launch

/**
 * Runs one server call in the view model's scope and answers on the main thread: onSuccess with
 * the data of a success, onError with the server's message, or the failure's, otherwise.
 */
internal fun <T> ViewModel.request(call: suspend () -> NetDataResponse<T>, onSuccess: (T?) -> Unit, onError: (String) -> Unit) {
    viewModelScope.launch {
        val resp = try {
            call()
        } catch (e: Exception) {
            onError(e.message ?: e.toString())
            return@launch
        }
        if (resp.isSuccess) onSuccess(resp.data) else onError(resp.message)
    }
}
