package com.solvito.trex_offline;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import chooser.FileChooserController;

/**
 * The game module's view: a WebView that shows the game page its provider hands it.
 */
public class GameWebView extends WebView {
  public GameWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    getSettings().setJavaScriptEnabled(true);
  }

  /**
   * The page comes from provider.getPage(); a null base URL leaves relative links in it
   * unresolved.
   */
  public void setProvider(FileChooserController provider) {
    loadDataWithBaseURL(null, provider.getPage(), "text/html", "UTF-8", null);
  }
}
