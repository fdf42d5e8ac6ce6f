/*
 * Options for the optimize dialog; every field has a default.
 */
package com.norbelia.total.utils

data class AGAiTextConfig(val title: String? = null, val defaultPrompt: String? = null, val presetChips: List<String>? = null, val allowModelSelect: Boolean = true, val showIntegral: Boolean = true)
