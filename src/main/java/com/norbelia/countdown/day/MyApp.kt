/*
 * Application subclass that runs the base setup first, then passes itself to AnGuo.init.
 */
package com.norbelia.countdown.day

import com.norbelia.total.AnGuo

class MyApp : Hilt_MyApp() {

    override fun onCreate() {
        super.onCreate()
        AnGuo.init(this)
    }
}
