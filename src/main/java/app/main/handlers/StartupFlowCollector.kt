package app.main.handlers

import app.collector.MainFlowCollector
import app.event.AppEvents
import app.flowop.TransformedFlow
import com.ixvolia.android.view.main.MainViewModel

/**
 * Composite — 초기 데이터 수집 Flow
 *
 * 앱 이벤트 상태 Flow에 두 단계 변환을 적용한 뒤 MainViewModel용 collector로 수집한다.
 */
internal suspend fun MainViewModel.StartupFlowCollector() {
    // The transform with 3 is applied first, and its output feeds the transform with 4.
    TransformedFlow(TransformedFlow(AppEvents.state, 3), 4).collect(MainFlowCollector(2, this))
}
