package chooser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.valleren.sports.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Scanner;

import state.AppState;
import support.ActivityDelegate;

/**
 * Opens the file picker (request 102) or the camera (request 100) for a page's file input, and
 * hands the result to the page. Built on a WeakReference to a context, it is instead the provider
 * of the T-Rex game page.
 */
public final class FileChooserController {
  /**
   * activity and delegate are public and set by the owner; openCamera needs activity and both open
   * methods need delegate before any call.
   */
  public Activity activity;
  public ActivityDelegate delegate;
  private final boolean allowMultiple;
  private final WeakReference<Context> context;

  /** mode: 1 is the only one. */
  public FileChooserController(int mode, boolean allowMultiple) {
    this.allowMultiple = allowMultiple;
    this.context = null;
  }

  /**
   * Only this constructor sets context, so only controllers built here can serve getPage.
   */
  public FileChooserController(WeakReference<Context> context) {
    this.allowMultiple = false;
    this.context = context;
  }

  public void openPicker() {
    // allowMultiple goes into EXTRA_ALLOW_MULTIPLE; MainActivityTest expects false.
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
        .addCategory(Intent.CATEGORY_OPENABLE)
        .setType("*/*")
        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
    delegate.startActivityForResult(intent, 102);
  }

  public void openCamera() {
    // Every capture writes to the same cache file, so a new photo replaces the last one.
    File photo = new File(activity.getCacheDir(), "capture.jpg");
    // The authority, package name plus ".files", has to match the app's FileProvider, or
    // getUriForFile throws.
    Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".files", photo);
    // Kept before the camera starts, because the camera's result carries no data; the page is
    // answered with this URI.
    AppState.captureUri = uri.toString();
    delegate.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri), 100);
  }

  /** Answers the page's waiting file input, once. */
  public void deliverResult(Uri[] results) {
    // The null check turns a second result, such as a late cancel, into a no-op, so each input is
    // answered once.
    if (AppState.filePathCallback != null) {
      AppState.filePathCallback.onReceiveValue(results);
      AppState.filePathCallback = null;
    }
  }

  /** The game page that ships with the app, or null once the context is gone. */
  public String getPage() {
    Context c = context.get();
    if (c == null)
      return null;
    try (Scanner page = new Scanner(c.getResources().openRawResource(R.raw.trex), "UTF-8")) {
      // "\\A" matches only at the start, so next() returns the whole resource; an empty resource
      // has no token and next() throws.
      return page.useDelimiter("\\A").next();
    }
  }
}
