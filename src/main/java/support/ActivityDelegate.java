package support;

import android.app.Activity;
import android.content.Intent;

import androidx.core.app.ActivityCompat;

/**
 * Starts activities and asks for permissions on the activity's behalf, so that its results come
 * back to that activity.
 */
public final class ActivityDelegate {
  private final Activity activity;

  public ActivityDelegate(Activity activity) {
    this.activity = activity;
  }

  /**
   * Started from the activity, so onActivityResult reaches it with requestCode, 100 or 102 from
   * FileChooserController.
   */
  public void startActivityForResult(Intent intent, int requestCode) {
    activity.startActivityForResult(intent, requestCode);
  }

  /**
   * Answers go to the activity's onRequestPermissionsResult; ChromeClient asks for CAMERA with
   * code 1.
   */
  public void requestPermissions(String[] permissions, int requestCode) {
    ActivityCompat.requestPermissions(activity, permissions, requestCode);
  }
}
