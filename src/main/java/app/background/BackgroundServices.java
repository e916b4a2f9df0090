package app.background;

import uc.l_2;

import yc.e_2;

/**
 * Background service entry point; the reschedule flag is a plain get/set pair.
 */
public interface BackgroundServices {
    boolean cancelRunBackgroundServices();

    boolean getNeedsJobReschedule();

    Object runBackgroundServices(e_2<? super l_2> continuation);

    void setNeedsJobReschedule(boolean needsJobReschedule);
}
