package com.norbelia.total.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Counts from [total] down to 1, one step a second, handing each value to [onTick], then calls
 * [onFinish]: the wait before another verification code may be asked for.
 */
fun ViewModel.countDownCoroutines(total: Int, onTick: (Int) -> Unit, onFinish: () -> Unit) {
    viewModelScope.launch {
        for (left in total downTo 1) {
            onTick(left)
            delay(1000)
        }
        onFinish()
    }
}
