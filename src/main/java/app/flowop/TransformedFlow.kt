/*
 * Wraps upstream so that collecting it applies either null filtering or repeat dropping, chosen by
 * selector on each collect.
 */
package app.flowop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

/**
 * One operator over upstream, chosen by selector: 3 drops nulls, 4 drops repeats.
 */
class TransformedFlow<T>(private val upstream: Flow<T>, private val selector: Int) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        when (selector) {
            // Any selector other than 3, not only 4, takes the distinctUntilChanged branch.
            3 -> upstream.filterNotNull().collect(collector)
            else -> upstream.distinctUntilChanged().collect { collector.emit(it as Any) }
        }
    }
}
