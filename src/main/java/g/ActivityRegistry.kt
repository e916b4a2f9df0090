package g

import androidx.appcompat.app.AppCompatDelegate
import java.lang.ref.WeakReference

/**
 * The app-wide night mode of AppCompat: mode reads and sets AppCompatDelegate's default night
 * mode, which applies it to every live activity itself, so no instances are listed here.
 */
object ActivityRegistry {
    var mode: Int
        get() = AppCompatDelegate.getDefaultNightMode()
        set(value) = AppCompatDelegate.setDefaultNightMode(value)

    val lock = Any()

    val instances: List<WeakReference<ActivityObserver>> = emptyList()
}

/**
 * An activity that applies the night mode.
 */
interface ActivityObserver {
    fun applyMode(allowRecreation: Boolean, isLocalesApplied: Boolean): Boolean
}
