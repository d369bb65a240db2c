/*
 * The main screen is a WebView that loads the start URL, with JavaScript, DOM storage and cookies
 * (third-party ones included) turned on. ChromeClient, WebClient and FileChooserController reach
 * back into this activity through fields set here, several of them static, and shared flags live
 * in AppState. Network callbacks switch a loading and error overlay on and off, and the receiver
 * that drives them is registered only between onResume and onPause. File chooser results come back
 * through onActivityResult and are passed to the controller, while a chooser callback that
 * receives nothing is answered with null. A granted permission for request code 1 is handed on to
 * ChromeClient.
 */
package com.valleren.sports;

import support.ActivityDelegate;
import support.ActivityObserver;
import support.RefreshListener;
import support.WebViewHelper;

import web.ChromeClient;
import web.WebClient;

import network.NetworkStateListener;

import chooser.FileChooserController;

import provider.ValueProvider;

import androidx.appcompat.app.AppCompatActivity;

import state.AppState;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;

import java.util.Objects;

public class MainActivity extends AppCompatActivity implements NetworkStateListener {
  public WebView webView;
  public FileChooserController fileChooser;
  public LinearLayout loadingLayout;
  public TextView titleView;
  public TextView subtitleView;
  public long timestamp;
  public LottieAnimationView lottieView;
  public ProgressBar progressBar;
  public SwipeRefreshLayout swipeRefresh;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_main);
    AppState.prepareActivity(this);

    webView = findViewById(R.id.main_web_view);
    swipeRefresh = findViewById(R.id.swipe_refresh_layout);
    lottieView = findViewById(R.id.lottie_view);
    loadingLayout = findViewById(R.id.include_loading);
    titleView = findViewById(R.id.txt_network_error_title);
    subtitleView = findViewById(R.id.txt_network_error_subtitle);
    progressBar = findViewById(R.id.progressBar);

    // A fixed user agent replaces the WebView default, so every device reports the same string to
    // the pages it loads.
    webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/100.0.4896.127 Mobile Safari/537.36");
    webView.getSettings().setLoadsImagesAutomatically(true);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setAllowFileAccess(true);
    webView.getSettings().setLoadWithOverviewMode(true);
    webView.getSettings().setUseWideViewPort(true);
    ChromeClient chromeClient = new ChromeClient();
    // Both clients read this activity through their public activity field, which must be set
    // before they are attached to the WebView.
    chromeClient.activity = this;
    webView.setWebChromeClient(chromeClient);
    WebClient webClient = new WebClient();
    webClient.activity = this;
    webView.setWebViewClient(webClient);

    WebSettings webSet = webView.getSettings();
    webSet.setMediaPlaybackRequiresUserGesture(false);
    webSet.setAllowContentAccess(true);
    webSet.setDomStorageEnabled(true);
    webSet.setSaveFormData(true);
    webSet.setRenderPriority(WebSettings.RenderPriority.HIGH);
    webSet.setCacheMode(WebSettings.LOAD_DEFAULT);
    webSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    webSet.setEnableSmoothTransition(true);

    webView.getSettings().setBlockNetworkLoads(false);
    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    // Passing false clears only the in-memory cache and keeps the disk files.
    webView.clearCache(false);
    webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

    CookieManager.getInstance().setAcceptCookie(true);
    CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

    // Remote debugging follows the app's debuggable flag, so it is on in debuggable builds and off
    // in all others.
    WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

    // This helper runs only on API 26 (O) and above.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
      WebViewHelper.configure(webView);

    webView.loadUrl(getString(R.string.start_url));
    // Pull-to-refresh is enabled only if the URL the WebView reports just after loadUrl contains
    // "dashboard". requireNonNull throws if the WebView reports no URL.
    swipeRefresh.setEnabled(Objects.requireNonNull(webView.getUrl()).contains("dashboard"));
    fileChooser = new FileChooserController(1, false);
    fileChooser.activity = this;
    fileChooser.delegate = new ActivityDelegate(this);
    // The field is static, so every WebClient shares it, and the last provider assigned wins.
    WebClient.valueProvider = new ValueProvider(1, this);
    // Because the callback is registered with this activity as its lifecycle owner, it is removed
    // when the activity is destroyed.
    getOnBackPressedDispatcher().addCallback(this, new ActivityObserver(this));
    // Also static; ChromeClient asks for the camera permission through it.
    ChromeClient.delegate = new ActivityDelegate(this);

    swipeRefresh.setOnRefreshListener(new RefreshListener(this));
  }

  @Override
  public final void onNetworkAvailable() {
    AppState.connected = true;
    // Once the connection is back, the overlay stays up only while AppState.isLoading is true.
    if (!AppState.isLoading) {
      loadingLayout.setVisibility(LinearLayout.GONE);
    } else {
      loadingLayout.setVisibility(LinearLayout.VISIBLE);
    }
  }

  @Override
  public final void onNetworkLost() {
    AppState.connected = false;
    // The error texts are set here, and onNetworkAvailable leaves them untouched.
    loadingLayout.setVisibility(LinearLayout.VISIBLE);
    titleView.setText(R.string.network_error_title);
    subtitleView.setText(R.string.network_error_subtitle);
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    Uri[] results = null;

    // Code 100 takes its URI from AppState.captureUri and ignores the returned intent.
    if (requestCode == 100 && resultCode == RESULT_OK) {
      if (AppState.captureUri != null) {
        results = new Uri[]{Uri.parse(AppState.captureUri)};
        fileChooser.deliverResult(results);
      }
    }

    if (requestCode == 102 && resultCode == RESULT_OK) {
      if (data != null) {
        // Clip data, which holds multiple selections, wins over getData. For example, picking
        // three files gives a three-element array.
        if (data.getClipData() != null) {
          int count = data.getClipData().getItemCount();
          results = new Uri[count];
          for (int i = 0; i < count; i++)
            results[i] = data.getClipData().getItemAt(i).getUri();
          fileChooser.deliverResult(results);
        } else if (data.getData() != null) {
          results = new Uri[]{data.getData()};
          fileChooser.deliverResult(results);
        }
      }
    }

    // Release a pending callback that got no result
    if (AppState.filePathCallback != null && results == null) {
      AppState.filePathCallback.onReceiveValue(null);
      // The callback is cleared so that a later chooser request does not find the stale one.
      AppState.filePathCallback = null;
    }
  }

  @Override
  public final void onConfigurationChanged(Configuration newState) {
    super.onConfigurationChanged(newState);
    // Landscape switches to sticky immersive full screen, and any other orientation restores
    // normal system bars.
    if (newState.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

    } else {
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }
  }

  @Override
  public final void onResume() {
    // Registration and unregistration are paired across onResume and onPause, since
    // unregisterReceiver throws for a receiver that is not registered.
    registerReceiver(AppState.networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    super.onResume();
  }

  @Override
  public final void onPause() {
    unregisterReceiver(AppState.networkReceiver);
    super.onPause();
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only the first grant result is checked.
    if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
      ChromeClient.onPermissionGranted(this);
  }
}
