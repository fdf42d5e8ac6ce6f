/*
 * Base of the host app's main activity, and the Hilt entry point it injects through: it holds the
 * activity's ActivityComponentManager, whose component comes from the application's
 * (unnamed.HiltComponents), and routes the default view-model factory through Hilt's
 * DefaultViewModelFactories. Subclasses implement inject().
 */
package com.norbelia.total.activity.base

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

abstract class AGBaseMainActivity : AGBaseActivity(), GeneratedComponentManagerHolder {

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    protected abstract fun inject()
}
