/*
 * Stores the tapped image's URL in caller-owned state, replacing any earlier value.
 */
package com.norbelia.total.activity

import androidx.compose.runtime.MutableState

internal class PreviewImageSelect(
    private val previewImageUrl: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(url: String) {
        previewImageUrl.value = url
    }
}
