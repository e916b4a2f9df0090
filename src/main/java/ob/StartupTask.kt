package ob

import j8.SdkManager

/**
 * At start, asks the push SDK for the permission to show notifications.
 */
fun StartupTask() {
    SdkManager.getInstance().notifications.requestPermission(true)
}
