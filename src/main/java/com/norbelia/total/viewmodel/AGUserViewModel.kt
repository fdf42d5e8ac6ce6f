package com.norbelia.total.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norbelia.total.bean.AGV2UserInfo
import com.norbelia.total.net.api.BaseApi
import com.norbelia.total.utils.AGV2UserUtils
import kotlinx.coroutines.launch

/** The logged-in user: starts from the stored copy and refreshes it from the server. */
class AGUserViewModel : ViewModel() {
    private val _userLiveData = MutableLiveData<AGV2UserInfo>().apply { AGV2UserUtils.getLoginParams()?.let { value = it } }
    val userLiveData: LiveData<AGV2UserInfo> = _userLiveData

    /** Fetches the user, stores it and hands it to [cb]; on failure [cb] gets the stored copy if any. */
    fun getUserInfo(cb: (AGV2UserInfo) -> Unit) {
        viewModelScope.launch {
            val info = runCatching { BaseApi.v2UserAPi.getUserInfo() }.getOrNull()
                ?.takeIf { it.isSuccess }?.data
                ?.also { AGV2UserUtils.saveLoginParams(it) }
                ?: AGV2UserUtils.getLoginParams()
                ?: return@launch
            _userLiveData.value = info
            cb(info)
        }
    }
}
