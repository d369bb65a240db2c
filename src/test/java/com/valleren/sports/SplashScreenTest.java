/*
 * Runs SplashScreen under Robolectric, online and offline, and checks when it opens MainActivity:
 * online after its delayed task, offline only once the network comes back, and not at all once it
 * is destroyed.
 */
package com.valleren.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

  /** Sets connectivity and sends the broadcast that Android sends when it changes. */
  static void network(boolean up) {
    Context app = RuntimeEnvironment.getApplication();
    // A null active network is what AppState.isNetworkAvailable reads as offline; up means a
    // connected Wi-Fi network.
    shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(up
        ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        : null);
    app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    // Idling the main looper delivers the broadcast to the registered receivers before the
    // caller's assertions run.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void onlineLaunchOpensMainActivityAfterTheDelay() {
    SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
    // Online, the splash panel shows with both animations started and the loading panel hidden.
    assertEquals(View.VISIBLE, splash.splashLayout.getVisibility());
    assertEquals(View.GONE, splash.loadingLayout.getVisibility());
    assertTrue(splash.inAnimation.hasStarted() && splash.outAnimation.hasStarted());

    // Nothing opens before the delay, and one second of looper time is enough for it.
    assertNull(shadowOf(splash).getNextStartedActivity());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    assertTrue(splash.isFinishing());
  }

  @Test
  public void leavingBeforeTheDelayOpensNothing() {
    SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().pause().stop().destroy().get();
    // The activity was destroyed before its delayed task could run, and no activity is started.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertNull(shadowOf(splash).getNextStartedActivity());
  }

  @Test
  public void offlineLaunchWaitsForTheNetworkToComeBack() {
    // Going offline before the splash is built makes it start with the loading panel instead.
    network(false);
    SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
    assertEquals(View.VISIBLE, splash.loadingLayout.getVisibility());
    assertEquals(View.GONE, splash.splashLayout.getVisibility());
    // Five seconds offline still opens nothing, and neither does a further lost broadcast.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    assertNull(shadowOf(splash).getNextStartedActivity());

    network(false);
    network(true);
    assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    assertTrue(splash.isFinishing());
    // A second available broadcast after the splash has finished starts no further activity.
    network(true);
    assertNull(shadowOf(splash).getNextStartedActivity());
  }
}
