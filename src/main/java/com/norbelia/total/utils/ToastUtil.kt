package com.norbelia.total.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import com.blankj.utilcode.util.Utils

/** The SDK's one toast: a short system toast on the main thread. Every other toast name calls it. */
fun showToast(text: String) {
    val show = { Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show() }
    if (Looper.myLooper() == Looper.getMainLooper()) show() else Handler(Looper.getMainLooper()).post(show)
}

fun showToast(@StringRes resId: Int) = showToast(Utils.getApp().getString(resId))

fun String.toastMessage() = showToast(this)
