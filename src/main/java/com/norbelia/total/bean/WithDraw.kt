package com.norbelia.total.bean

/** The account the user withdraws to. */
data class WithDrawAccount(val account: String = "", val name: String = "")

/**
 * A way to withdraw: one amount in yuan must lie within min_amount..max_amount; 1000 points make
 * one yuan, of which withdrawal_fee (a fraction) is kept.
 */
data class WithDrawMethod(
    val id: Int = 0,
    val name: String = "",
    val tips: String? = null,
    val min_amount: Int = 0,
    val max_amount: Int = 0,
    val withdrawal_fee: Float = 0f,
)

/** What the withdraw page needs: the bound account (null before the first bind), the open methods and the points balance. */
data class WithDrawCheck(
    val accounts: WithDrawAccount? = null,
    val methods: List<WithDrawMethod>? = null,
    val integral: Long = 0,
)
