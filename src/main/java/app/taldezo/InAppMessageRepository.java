package app.taldezo;

import com.onesignal.inAppMessages.internal.b_2;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Storage for in-app messages: save one, list all, clear cached entries.
 */
public interface InAppMessageRepository {
    Object cleanCachedTaldeZo(Continuation<? super Unit> continuation);

    Object listTaldeZo(Continuation<? super List<b_2>> continuation);

    Object saveInAppMessage(b_2 message, Continuation<? super Unit> continuation);
}
