/*
 * Sets the view model's enabled flag from where a given instant falls relative to a start and an
 * end instant: true only when start ≤ instant < end, and false otherwise. It runs as a coroutine
 * body with no suspension and writes the LiveData with setValue. LiveData's setValue requires the
 * main thread, so it must be launched on a main-thread dispatcher.
 */
package app.main.handlers;

import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import com.google.android.gms.internal.measurement.n4_2;
import com.ixvolia.android.view.main.MainViewModel;

import java.util.Date;

public final class EventStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Date $currentDate;
    public final Date $currentStartDate;
    public final Date $eventEndDate;
    public final MainViewModel $this_runBlocking;

    /**
     * The parameter order is (current, start, view model, end), which differs from the field
     * order, so callers must pass the end instant fourth.
     */
    public EventStatusCoroutine(Date date, Date date2, MainViewModel mainViewModel, Date date3, Continuation continuation) {
        super(2, continuation);
        this.$currentDate = date;
        this.$currentStartDate = date2;
        this.$this_runBlocking = mainViewModel;
        this.$eventEndDate = date3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EventStatusCoroutine(this.$currentDate, this.$currentStartDate, this.$this_runBlocking, this.$eventEndDate, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((EventStatusCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object marker = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        n4_2.z(obj);

        Date date = this.$currentDate;
        Date date2 = this.$currentStartDate;
        MainViewModel mainViewModel = this.$this_runBlocking;
        Date date3 = this.$eventEndDate;

        // Example: with start at 00:00 and end at 12:00 on the same day, an instant of 11:59 gives
        // true. An instant of exactly 12:00 gives false because the end is exclusive, and any
        // instant before 00:00 gives false.
        if (date.compareTo(date2) < 0) {
            mainViewModel.enabledLiveData.setValue(Boolean.FALSE);
        } else if (date.compareTo(date3) < 0) {
            Log.d("DevUser", "들어왔어요 이벤트시작");
            mainViewModel.enabledLiveData.setValue(Boolean.TRUE);
        } else {
            mainViewModel.enabledLiveData.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }

}
