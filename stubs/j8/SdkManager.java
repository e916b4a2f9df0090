/*
 * Stand-in for the push SDK's entry point (the push service is not available here). It keeps the
 * external id the app logs in with.
 */
package j8;

public final class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    private String externalId;

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public void login(String externalId) {
        this.externalId = externalId;
    }

    public String getExternalId() {
        return this.externalId;
    }
}
