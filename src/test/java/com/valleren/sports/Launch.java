/*
 * Walks the app's chain of screens: each intent is built into its activity, described, and given a
 * second of main-looper time, and the activity that screen started becomes the next one to build.
 */
package com.valleren.sports;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): runs the app from its launcher activity and prints each screen
 * it shows. Not a test, so the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
  @Test
  public void run() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // The loop ends once a screen has started no activity within its second.
    while (intent != null) {
      Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
      System.out.println(describe(activity));
      // One second is long enough for the splash's delayed task to run, as SplashScreenTest also
      // relies on.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      intent = shadowOf(activity).getNextStartedActivity();
    }
  }

  private static String describe(Activity activity) {
    String name = activity.getClass().getSimpleName();
    if (activity instanceof SplashScreen) {
      SplashScreen splash = (SplashScreen) activity;
      return name + ": splash " + shown(splash.splashLayout) + ", loading layout " + shown(splash.loadingLayout);
    }
    // Any screen that is not the splash is read as MainActivity, and its webView, loadingLayout
    // and swipeRefresh fields are used.
    MainActivity main = (MainActivity) activity;
    return name + ": loaded " + shadowOf(main.webView).getLastLoadedUrl() + ", panel " + shown(main.loadingLayout)
        + ", pull-to-refresh " + (main.swipeRefresh.isEnabled() ? "on" : "off");
  }

  /**
   * INVISIBLE and GONE both print as hidden.
   */
  private static String shown(View view) {
    return view.getVisibility() == View.VISIBLE ? "shown" : "hidden";
  }
}
