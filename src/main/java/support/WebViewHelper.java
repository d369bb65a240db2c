package support;

import android.webkit.WebView;

/**
 * WebView settings that need API 26.
 */
public final class WebViewHelper {
  /**
   * setRendererPriorityPolicy exists only from API 26, so callers check the version first.
   */
  public static void configure(WebView webView) {
    // Replaces the deprecated setRenderPriority(HIGH): the renderer stays important while shown.
    webView.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, true);
  }
}
