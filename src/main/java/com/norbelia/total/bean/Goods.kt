package com.norbelia.total.bean

import java.io.Serializable

/** A good of the points shop; lowest_price is its price in points. */
data class Goods(
    val id: Long = 0,
    val name: String? = null,
    val publicity_map: String = "",
    val lowest_price: Double = 0.0,
    val description: String? = null,
    val stock: Int = 0,
) : Serializable

/** One good as its detail request answers it; a main of id 0 means the good is no longer sold. */
data class GoodsList(val main: Goods = Goods()) : Serializable
