/*
 * Contract for a suspending call that registers for push and resumes with a PushRegistration.
 */
package push;

import kotlin.coroutines.Continuation;

public interface PushRegistrar {
    Object registerForPush(Continuation<? super PushRegistration> continuation);
}
