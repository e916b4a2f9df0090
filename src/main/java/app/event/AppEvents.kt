package app.event

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * App-wide events for the page: the latest javascript: call to run, null while there is none.
 */
object AppEvents {
    val state = MutableStateFlow<String?>(null)
}
