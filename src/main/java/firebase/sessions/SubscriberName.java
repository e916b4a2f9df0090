package firebase.sessions;

/**
 * Names the subscribers whose dependencies are resolved.
 */
public enum SubscriberName {
    CRASHLYTICS,
    PERFORMANCE
}
