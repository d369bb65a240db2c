package web;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.valleren.sports.MainActivity;

import state.AppState;
import support.ActivityDelegate;

/**
 * Shows the page's progress and answers its file inputs with the picker or the camera.
 */
public final class ChromeClient extends WebChromeClient {
  /**
   * Static and shared by all instances; it must be set before a chooser asks for the camera
   * permission.
   */
  public static ActivityDelegate delegate;
  public MainActivity activity;

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    activity.progressBar.setProgress(newProgress);
    // At 100 the bar hides; any lower value shows it again.
    activity.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
  }

  @Override
  public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
    // Stored before any branch, so the result or the permission answer can reach it later; a newer
    // call overwrites it.
    AppState.filePathCallback = filePathCallback;
    if (!fileChooserParams.isCaptureEnabled())
      activity.fileChooser.openPicker();
    else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
      activity.fileChooser.openCamera();
    else
      // MainActivity.onRequestPermissionsResult goes on with request 1.
      delegate.requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
    // Returning true takes the chooser over, so the callback needs one answer, null on cancel.
    return true;
  }

  /** Opens the camera that was waiting for the CAMERA permission. */
  public static void onPermissionGranted(MainActivity activity) {
    activity.fileChooser.openCamera();
  }
}
