/*
 * Lazily supplies the host activity's ViewModelStore so the fragment can share activity-scoped
 * view models. Invoking it while the fragment is detached throws from requireActivity.
 */
package com.norbelia.total.bottomsheet

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
