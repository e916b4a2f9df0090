package app.dialog;

/**
 * What a fragment component injects into ComDialogFragment: nothing beyond its view model.
 */
public interface ComDialogFragmentInjector {
}
