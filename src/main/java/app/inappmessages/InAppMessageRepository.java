/*
 * Suspend-call contract for storing items of type b_2: cleaning the cached ones, listing them all,
 * and saving one.
 */
package app.inappmessages;

import com.onesignal.inAppMessages.internal.b_2;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface InAppMessageRepository {
    Object cleanCachedInAppMessages(Continuation<? super Unit> continuation);

    Object listInAppMessages(Continuation<? super List<b_2>> continuation);

    Object saveInAppMessage(b_2 message, Continuation<? super Unit> continuation);
}
