package y2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The stored device id: the flow's current value.
 */
suspend fun Flow<String?>.getDeviceId(): String? = first()
