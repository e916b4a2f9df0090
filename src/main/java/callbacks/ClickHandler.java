package callbacks;

/**
 * What a binding's click listener calls back.
 */
public interface ClickHandler {
    void onNextClicked();
}
