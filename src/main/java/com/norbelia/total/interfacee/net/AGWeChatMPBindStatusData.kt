/*
 * The server's answer to the bind-status request; both flags default to false.
 */
package com.norbelia.total.interfacee.net

class AGWeChatMPBindStatusData(
    val is_bound: Boolean = false,
    val can_free_unlock: Boolean = false,
)
