package com.ixvolia.android.view.notification

import androidx.appcompat.app.AppCompatActivity

/**
 * Placeholder so that the bridge's openPushHistory compiles on this branch; the push history screen
 * itself comes from the push side's branch, which replaces this file.
 */
class NotificationActivity : AppCompatActivity()
