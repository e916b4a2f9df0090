package app.background;

import uc.l_2;

import yc.e_2;

public interface BackgroundRunner {
    Object backgroundRun(e_2<? super l_2> continuation);

    /**
     * Boxed Long, so implementations can return null here.
     */
    Long getScheduleBackgroundRunIn();
}
