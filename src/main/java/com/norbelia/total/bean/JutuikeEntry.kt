package com.norbelia.total.bean

import java.io.Serializable

/** A coupon category: its title, the code the list is requested by, and an optional banner image. */
data class JutuikeEntry(
    val name: String = "",
    val code: String = "",
    val banner: String = "",
) : Serializable
