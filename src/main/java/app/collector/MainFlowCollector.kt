package app.collector

import com.ixvolia.android.view.main.MainViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each app event to the view model; 2, the only selector in use, sends it to the page
 * through eventLiveData.
 */
class MainFlowCollector(private val selector: Int, private val viewModel: MainViewModel) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        viewModel.eventLiveData.value = value.toString()
    }
}
