package push;

import yc.e_2;

public interface PushRegistrar {
    /**
     * The continuation is typed over PushRegistration.
     */
    Object registerForPush(e_2<? super PushRegistration> continuation);
}
