/*
 * Runs as a coroutine body that reads the current time, logs it in UTC and shifted back five
 * hours, and parses fixed start and end instants as UTC. It hands all three to an
 * EventStatusCoroutine launched in the scope obtained from the view model, then calls
 * runNextSchedule on the same view model. No suspension point is reached, so the body completes
 * within a single invokeSuspend call.
 */
package app.main.handlers;

import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import app.kt.util.KotlinHelpers;
import app.scope.ViewModelCoroutineScope;

import com.google.android.gms.internal.measurement.n4_2;
import com.ixvolia.android.view.main.MainViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class EventPeriodCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel $this_runBlocking;

    public EventPeriodCoroutine(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.$this_runBlocking = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept; the fresh instance carries only the view model and the
        // new continuation.
        return new EventPeriodCoroutine(this.$this_runBlocking, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((EventPeriodCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Object marker = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            n4_2.z(obj);

            // Setting UTC on the format makes both the log output and the later parses read and
            // write UTC wall-clock times.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            Date date = new Date();
            // five hours behind UTC
            Date date2 = new Date(date.getTime() - 18000000);
            Log.d("DevUser", "현재 시간 UTC : " + simpleDateFormat.format(date));
            Log.d("DevUser", "현재 시간 EST : " + simpleDateFormat.format(date2));

            Date date3 = simpleDateFormat.parse("2024-11-18 00:00:00");
            Date date4 = simpleDateFormat.parse("2024-12-02 12:00:00");
            Log.d("DevUser", "목표 시간 UTC : " + simpleDateFormat.format(date4));

            MainViewModel mainViewModel = this.$this_runBlocking;

            // The arguments map to current = the shifted now, start = the first parsed instant,
            // end = the second. Because the shifted time is compared, the window opens and closes
            // five hours later in real UTC time than the parsed values.
            KotlinHelpers.launch(ViewModelCoroutineScope.of(mainViewModel), null, 0, new EventStatusCoroutine(date2, date3, this.$this_runBlocking, date4, null), 3);

            mainViewModel.runNextSchedule();
            return Unit.INSTANCE;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
