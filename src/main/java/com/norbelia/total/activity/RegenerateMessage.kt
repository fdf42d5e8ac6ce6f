/*
 * Asks the view model to regenerate the message at this row's fixed index, using the model
 * position chosen by the caller.
 */
package com.norbelia.total.activity

import com.norbelia.total.viewmodel.AGAiViewModel

internal class RegenerateMessage(
    private val viewModel: AGAiViewModel,
    private val activity: androidx.fragment.app.FragmentActivity,
    private val index: Int,
) : (Int) -> Unit {
    override fun invoke(modelIndex: Int) {
        viewModel.regenerateMessage(activity, index, modelIndex)
    }
}
