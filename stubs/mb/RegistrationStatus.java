// Stand-in for the push SDK's registration/subscription status (the SDK is not served here).
// Only the type is used: PushRegistration carries one.
package mb;

public enum RegistrationStatus {
}
