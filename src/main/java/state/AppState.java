package state;

import network.NetworkStateListener;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.TypedValue;
import android.webkit.ValueCallback;

/**
 * State shared by the screens and the WebView clients.
 */
public final class AppState {
  public static boolean connected;
  public static boolean isLoading;
  /** The photo the camera was asked to write, as a URI string. */
  public static String captureUri;
  /** The page's file input waiting for its files. */
  public static ValueCallback<Uri[]> filePathCallback;
  /** The screen prepared last, which networkReceiver reports to. */
  private static NetworkStateListener listener;

  /** Registered for ConnectivityManager.CONNECTIVITY_ACTION by the screen that is shown. */
  public static final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // Needs prepareActivity to have run first, since listener is set only there.
      if (isNetworkAvailable(context))
        listener.onNetworkAvailable();
      else
        listener.onNetworkLost();
    }
  };

  public static void prepareActivity(Activity activity) {
    // The cast throws unless the activity implements NetworkStateListener; the last screen
    // prepared replaces the earlier one.
    listener = (NetworkStateListener) activity;
    // A snapshot taken here; networkReceiver itself never writes connected.
    connected = isNetworkAvailable(activity);
  }

  public static boolean isNetworkAvailable(Context context) {
    ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = manager.getActiveNetworkInfo();
    // No active network counts as offline, and so does one that is not yet connected.
    return info != null && info.isConnected();
  }

  /** The theme's boolean for attr, or defaultValue where the theme has none. */
  public static boolean resolveBooleanAttr(Context context, int attr, boolean defaultValue) {
    TypedValue value = new TypedValue();
    // Only a real boolean counts; an attribute of any other type falls back to defaultValue.
    if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN)
      return value.data != 0;
    return defaultValue;
  }
}
