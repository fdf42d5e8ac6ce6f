/*
 * Base of the SDK's and the host app's activities: an AppCompat activity, so each has the support
 * action bar and fragment support.
 */
package com.norbelia.total.activity.base

import androidx.appcompat.app.AppCompatActivity

abstract class AGBaseActivity : AppCompatActivity()
