package support;

import android.content.Intent;

import com.valleren.sports.MainActivity;
import com.valleren.sports.SplashScreen;

/**
 * The splash's delayed task: opens MainActivity and finishes the splash.
 */
public final class DelayedNavigator implements Runnable {
  private final SplashScreen activity;

  /** mode: 1 is the only one. */
  public DelayedNavigator(int mode, SplashScreen activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // Finishing the splash takes it off the back stack, so back from MainActivity does not return
    // to it.
    activity.startActivity(new Intent(activity, MainActivity.class));
    activity.finish();
  }
}
