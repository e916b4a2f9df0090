package app.status

/**
 * The dialog MainStateObserver shows for a DialogState; it switches on the ordinal, so the order
 * is fixed: 1 and 5 are one-button error dialogs, 3 the update dialog, 4 the push permission.
 */
enum class DialogType {
    NONE,
    NETWORK_ERROR,
    NOTICE,
    FORCE_UPDATE,
    NOTIFICATION_SETTING,
    API_ERROR,
}
