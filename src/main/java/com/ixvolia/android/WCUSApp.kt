/*
 * Sets up process-wide services when the application is created, in a fixed order after the base
 * class's own setup. It first switches the shared ActivityRegistry mode and pushes that change to
 * every live registered observer. It then starts Stetho and the SDK manager, launches a startup
 * task off the main thread and registers a notification click listener. On API 26 and later it
 * creates the notification channel if it is missing, and it finally hands the application context
 * to AppInitializer.
 */
package com.ixvolia.android

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.facebook.stetho.Stetho
import g.ActivityObserver
import g.ActivityRegistry
import j8.SdkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ma.NotificationSetup
import ob.BaseApplication
import ob.NotificationChannelHelper
import ob.NotificationClickListener
import ob.StartupTask
import p2.AppInitializer

class WCUSApp : BaseApplication() {
    override fun onCreate() {
        super.onCreate()

        // Switch to mode 1 once and apply it to every registered instance
        if (ActivityRegistry.mode != 1) {
            ActivityRegistry.mode = 1
            synchronized(ActivityRegistry.lock) {
                for (reference in ActivityRegistry.instances) {
                    // Entries whose get() returns null are skipped but left in the list, and the
                    // lock is held for the whole walk.
                    val registry = reference.get()
                    if (registry != null) {
                        (registry as ActivityObserver).applyMode(true, true)
                    }
                }
            }
        }

        Stetho.initializeWithDefaults(this)

        SdkManager.getInstance().initWithContext(this, "YOUR_APP_ID")

        // The task runs on the IO dispatcher in a new scope that no lifecycle owns, so onCreate
        // goes on without waiting for it to finish.
        CoroutineScope(Dispatchers.IO).launch {
            StartupTask()
        }

        // This comes after initWithContext, so the SDK instance has already been given the context
        // when its notifications object is read.
        SdkManager.getInstance().notifications.addClickListener(NotificationClickListener(this))

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannelHelper.getChannel(notificationManager)
            // An existing channel is left as it is, so NotificationSetup.setup and the channel
            // creation run only while no channel is found.
            if (channel == null) {
                NotificationSetup.setup()
                val newChannel = NotificationChannelHelper.createChannel()
                notificationManager.createNotificationChannel(newChannel)
            }
        }

        AppInitializer.init(applicationContext)
    }
}
