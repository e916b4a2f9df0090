package y2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/** Flow.first: the first value the flow emits. */
suspend fun <T> t(flow: Flow<T>): T = flow.first()
