package app.taldezo;

import com.onesignal.inAppMessages.internal.b_2;

import java.util.List;

import uc.l_2;

import yc.e_2;

/**
 * Storage for in-app messages: save one, list all, clear cached entries.
 */
public interface InAppMessageRepository {
    Object cleanCachedTaldeZo(e_2<? super l_2> continuation);

    Object listTaldeZo(e_2<? super List<b_2>> continuation);

    Object saveInAppMessage(b_2 message, e_2<? super l_2> continuation);
}
