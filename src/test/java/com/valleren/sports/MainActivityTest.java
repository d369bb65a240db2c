/*
 * Drives MainActivity under Robolectric through its WebView clients: the WebViewClient and
 * WebChromeClient are fetched from the shadow and called directly in place of page events, network
 * changes come from SplashScreenTest.network, and activity results and permission answers are fed
 * in through the shadow activity. Together the tests cover the offline panel, loading state,
 * pull-to-refresh, back, orientation, and the file chooser's path from the page to the picker or
 * camera and back to the page's callback.
 */
package com.valleren.sports;

import static com.valleren.sports.SplashScreenTest.network;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import state.AppState;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private static final String DASHBOARD = "http://localhost:8080/dashboard";
  private ActivityController<MainActivity> controller;
  private MainActivity main;
  private ShadowWebView web;
  private WebViewClient client;
  private WebChromeClient chrome;
  private final List<Uri[]> answers = new ArrayList<>();

  @Before
  public void start() {
    // The AppState fields are static and outlive each activity, so they are reset before a fresh
    // one is built.
    AppState.isLoading = false;
    AppState.filePathCallback = null;
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    main = controller.get();
    web = shadowOf(main.webView);
    client = web.getWebViewClient();
    chrome = web.getWebChromeClient();
  }

  @Test
  public void loadsTheStartUrlWithItsSettings() {
    // The WebView's last loaded URL must equal that string resource; pull-to-refresh stays off
    // until a finished URL turns it on.
    assertEquals(main.getString(2131820544), web.getLastLoadedUrl());
    assertTrue(main.webView.getSettings().getJavaScriptEnabled());
    assertTrue(main.webView.getSettings().getDomStorageEnabled());
    assertTrue(main.webView.getSettings().getUserAgentString().contains("Chrome/100.0.4896.127 Mobile"));
    assertFalse(main.swipeRefresh.isEnabled());
  }

  @Test
  public void networkPanelFollowsConnectivityWhileResumed() {
    // Offline, the loading panel shows as the offline panel with its own title and subtitle
    // strings.
    network(false);
    assertEquals(View.VISIBLE, main.loadingLayout.getVisibility());
    assertEquals(main.getString(2131820703), main.titleView.getText().toString());
    assertEquals(main.getString(2131820601), main.subtitleView.getText().toString());
    network(true);
    assertEquals(View.GONE, main.loadingLayout.getVisibility());

    // While a page is loading, the network coming back leaves the panel shown; only onPageFinished
    // hides it, which WebClient does only when AppState.connected is true again.
    client.onPageStarted(main.webView, DASHBOARD, null);
    network(false);
    network(true);
    assertEquals(View.VISIBLE, main.loadingLayout.getVisibility());
    client.onPageFinished(main.webView, DASHBOARD);
    assertEquals(View.GONE, main.loadingLayout.getVisibility());

    // Once the activity is paused, a lost network no longer changes the panel.
    controller.pause();
    network(false);
    assertEquals(View.GONE, main.loadingLayout.getVisibility());
  }

  @Test
  public void pageLoadShowsProgressAndFinishedUrlSetsPullToRefresh() throws Exception {
    // Progress of 40 keeps the progress bar visible; 100 hides it.
    client.onPageStarted(main.webView, DASHBOARD, null);
    chrome.onProgressChanged(main.webView, 40);
    assertTrue(AppState.isLoading);
    assertEquals(View.VISIBLE, main.loadingLayout.getVisibility());
    assertEquals(View.VISIBLE, main.progressBar.getVisibility());
    assertEquals(40, main.progressBar.getProgress());

    chrome.onProgressChanged(main.webView, 100);
    // This finished URL contains "dashboard", so ValueProvider turns pull-to-refresh on.
    client.onPageFinished(main.webView, DASHBOARD);
    assertFalse(AppState.isLoading);
    assertEquals(View.GONE, main.loadingLayout.getVisibility());
    assertEquals(View.GONE, main.progressBar.getVisibility());
    assertTrue(main.swipeRefresh.isEnabled());

    main.swipeRefresh.setRefreshing(true);
    // SwipeRefreshLayout keeps its listener in a private field, read here by reflection so the
    // test can fire a pull the way a gesture would.
    Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
    listener.setAccessible(true);
    ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.swipeRefresh)).onRefresh();
    assertEquals(1, web.getReloadInvocations());
    // This URL lacks "dashboard", so the spinner stops and pull-to-refresh turns off.
    client.onPageFinished(main.webView, "http://localhost:8080/news");
    assertFalse(main.swipeRefresh.isRefreshing());
    assertFalse(main.swipeRefresh.isEnabled());
  }

  @Test
  public void backGoesBackInHistoryElseLeaves() {
    // With history, a back press calls goBack and the activity stays; without history, the
    // activity finishes.
    web.setCanGoBack(true);
    main.onBackPressed();
    assertEquals(1, web.getGoBackInvocations());
    assertFalse(main.isFinishing());
    web.setCanGoBack(false);
    main.onBackPressed();
    assertTrue(main.isFinishing());
  }

  @Test
  public void landscapeIsFullscreenAndPortraitRestoresTheBars() {
    // The current configuration is copied so that only the orientation changes.
    Configuration config = new Configuration(main.getResources().getConfiguration());
    config.orientation = Configuration.ORIENTATION_LANDSCAPE;
    controller.configurationChange(config);
    assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    // The exact value is checked, so no other system UI flag may be set in landscape.
    assertEquals(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION,
        main.getWindow().getDecorView().getSystemUiVisibility());

    config.orientation = Configuration.ORIENTATION_PORTRAIT;
    controller.configurationChange(config);
    assertEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    assertEquals(View.SYSTEM_UI_FLAG_VISIBLE, main.getWindow().getDecorView().getSystemUiVisibility());
  }

  /**
   * Each array the page's callback receives is appended to answers; the returned intent is the
   * next one started for result, or null if nothing was started.
   */
  private Intent chooseFile(boolean capture) {
    chrome.onShowFileChooser(main.webView, answers::add, new WebChromeClient.FileChooserParams() {
      @Override public int getMode() { return MODE_OPEN; }
      @Override public String[] getAcceptTypes() { return new String[0]; }
      @Override public boolean isCaptureEnabled() { return capture; }
      @Override public CharSequence getTitle() { return null; }
      @Override public String getFilenameHint() { return null; }
      @Override public Intent createIntent() { return null; }
    });
    ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
    return started == null ? null : started.intent;
  }

  @Test
  public void pickedFilesReachThePage() {
    Uri a = Uri.parse("content://files/a");
    Uri b = Uri.parse("content://files/b");
    Intent picker = chooseFile(false);
    assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
    // The default here is true, so false proves the picker was asked for single selection.
    assertFalse(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, true));
    // A single data URI reaches the page as an array of one.
    shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(a));
    assertArrayEquals(new Uri[]{a}, answers.get(0));

    // Two clip items reach the page as two URIs, in clip order.
    ClipData clip = ClipData.newRawUri(null, a);
    clip.addItem(new ClipData.Item(b));
    Intent two = new Intent();
    two.setClipData(clip);
    shadowOf(main).receiveResult(chooseFile(false), Activity.RESULT_OK, two);
    assertArrayEquals(new Uri[]{a, b}, answers.get(1));
  }

  @Test
  public void cameraWaitsForThePermissionThenItsPhotoReachesThePage() {
    String[] camera = {Manifest.permission.CAMERA};
    // Without the CAMERA grant, the chooser asks for the permission with request code 1, and that
    // request shows up as a permission-request intent.
    assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, chooseFile(true).getAction());
    assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
    assertArrayEquals(camera, shadowOf(main).getLastRequestedPermission().requestedPermissions);
    // A denial starts no camera.
    main.onRequestPermissionsResult(1, camera, new int[]{PackageManager.PERMISSION_DENIED});
    assertNull(shadowOf(main).getNextStartedActivityForResult());

    shadowOf(main.getApplication()).grantPermissions(camera);
    main.onRequestPermissionsResult(1, camera, new int[]{PackageManager.PERMISSION_GRANTED});
    Intent capture = shadowOf(main).getNextStartedActivityForResult().intent;
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
    Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    // The camera result carries no data, yet the page still receives the output URI that the
    // capture intent was given.
    shadowOf(main).receiveResult(capture, Activity.RESULT_OK, null);
    assertArrayEquals(new Uri[]{photo}, answers.get(0));
  }

  @Test
  public void cancelAnswersNullOnce() {
    // A cancel and an OK with an empty intent both answer null; the third result finds no waiting
    // callback, so answers stays at two.
    shadowOf(main).receiveResult(chooseFile(false), Activity.RESULT_CANCELED, null);
    shadowOf(main).receiveResult(chooseFile(false), Activity.RESULT_OK, new Intent());
    main.onActivityResult(102, Activity.RESULT_CANCELED, null);
    assertEquals(2, answers.size());
    assertNull(answers.get(0));
    assertNull(answers.get(1));
    assertNull(AppState.filePathCallback);
  }
}
