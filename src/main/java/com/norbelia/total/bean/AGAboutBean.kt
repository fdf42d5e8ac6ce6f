package com.norbelia.total.bean

import androidx.annotation.DrawableRes

/** One row of a settings list: title, icon, an optional value on the right, and the tap action. */
data class AGAboutBean(
    val title: String,
    @DrawableRes val icon: Int,
    val value: String? = null,
    val onClick: () -> Unit,
)
