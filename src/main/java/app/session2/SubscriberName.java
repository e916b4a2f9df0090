package app.session2;

/**
 * Names the subscribers whose dependencies are resolved.
 */
public enum SubscriberName {
    CRASHLYTICS,
    PERFORMANCE
}
