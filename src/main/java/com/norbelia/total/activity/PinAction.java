package com.norbelia.total.activity;

/** What the youth-mode PIN dialog does: store a new PIN typed twice, or check the stored one. */
public enum PinAction {
    CREATE,
    VERIFY
}
