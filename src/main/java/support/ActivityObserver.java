package support;

import androidx.activity.OnBackPressedCallback;

import com.valleren.sports.MainActivity;

/**
 * Back goes back in the WebView's history, and leaves the screen when there is none.
 */
public final class ActivityObserver extends OnBackPressedCallback {
  private final MainActivity activity;

  public ActivityObserver(MainActivity activity) {
    // Enabled from the start, so it takes every back press while registered.
    super(true);
    this.activity = activity;
  }

  @Override
  public void handleOnBackPressed() {
    // One step back per press; finish only once no history is left.
    if (activity.webView.canGoBack())
      activity.webView.goBack();
    else
      activity.finish();
  }
}
