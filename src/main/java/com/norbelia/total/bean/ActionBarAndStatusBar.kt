package com.norbelia.total.bean

/** How an SDK activity shows the system bars: FullScreen hides them. */
enum class ActionBarAndStatusBar {
    FullScreen,
}
