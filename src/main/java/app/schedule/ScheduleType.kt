package app.schedule

/**
 * The start-up steps, in the order MainActivity schedules them.
 */
enum class ScheduleType {
    CHECK_BFPROMOTION,
    CHECK_ROOTING,
    NETWORK_AVAILABLE_CHECK,
    UPDATE_CHECK,
    FIRST_RUN,
    POPUP_DEVICE_PUSH,
    ONE_SIGNAL_SETTING,
    SEND_DEVICE_INFO,
    HIDE_SPLASH,
}
