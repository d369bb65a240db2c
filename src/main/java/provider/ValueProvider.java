package provider;

import android.webkit.ValueCallback;

import com.valleren.sports.MainActivity;

/**
 * Takes each finished page's URL: ends a pull-to-refresh, and keeps pull-to-refresh on only while
 * the URL contains "dashboard".
 */
public final class ValueProvider implements ValueCallback<String> {
  private final MainActivity activity;

  /** mode: 1 is the only one. */
  public ValueProvider(int mode, MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceiveValue(String url) {
    // Every finished page stops the spinner, even when the refresh landed elsewhere.
    activity.swipeRefresh.setRefreshing(false);
    // A substring check: "dashboard" anywhere in the URL, path or query, turns pull-to-refresh on.
    activity.swipeRefresh.setEnabled(url.contains("dashboard"));
  }
}
