/*
 * One tab of the VIP unlock popup: its title, how often it unlocks, the feature it unlocks and
 * which way it unlocks it.
 */
package com.norbelia.total.bean

import androidx.annotation.StringRes

data class VipTableBean(
    @StringRes val title: Int,
    @StringRes val frequency: Int,
    val desc: String,
    val type: VipType,
)

enum class VipType { VIP, AD, INTEGRAL }
