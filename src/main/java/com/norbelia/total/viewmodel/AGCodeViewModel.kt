package com.norbelia.total.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** A view model that sends verification codes and waits before another may be asked for. */
abstract class AGCodeViewModel : ViewModel() {
    /** Counts from [total] down to 1, a step a second, handing each value to [onTick], then calls [onFinish]. */
    fun countDownCoroutines(total: Int, onTick: (Int) -> Unit, onFinish: () -> Unit) {
        viewModelScope.launch {
            for (left in total downTo 1) {
                onTick(left)
                delay(1000)
            }
            onFinish()
        }
    }
}
