package web;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valleren.sports.MainActivity;

import state.AppState;

/**
 * Shows the loading panel while a page loads, and hands each finished page's URL on.
 */
public final class WebClient extends WebViewClient {
  /**
   * Static and read on every finished page, so it must be set before the first load finishes.
   */
  public static ValueCallback<String> valueProvider;
  public MainActivity activity;

  @Override
  public void onPageStarted(WebView view, String url, Bitmap favicon) {
    super.onPageStarted(view, url, favicon);
    // Stays true until onPageFinished; the panel follows it across network changes.
    AppState.isLoading = true;
    activity.loadingLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void onPageFinished(WebView view, String url) {
    super.onPageFinished(view, url);
    AppState.isLoading = false;
    // Offline, the panel stays as the offline panel.
    if (AppState.connected)
      activity.loadingLayout.setVisibility(View.GONE);
    // Called even offline, so pull-to-refresh still follows the URL while the panel stays up.
    valueProvider.onReceiveValue(url);
  }
}
