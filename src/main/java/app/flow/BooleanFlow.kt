package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * A stored flag: the flow's current value.
 */
suspend fun Flow<Boolean?>.toBooleanFlowValue(): Boolean? = first()
