/*
 * A splash screen that decides at creation whether the network is up. When it is, the screen
 * animates the logo and status text and posts a DelayedNavigator to run after 1000 ms. When it is
 * not, the screen shows the loading layout and waits for network callbacks from the receiver,
 * which is registered only while the screen is resumed. In that case, MainActivity is started only
 * when a lost callback is followed by an available one.
 */
package com.valleren.sports;

import support.DelayedNavigator;

import network.NetworkStateListener;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import state.AppState;

public class SplashScreen extends AppCompatActivity implements NetworkStateListener {
  /**
   * The flag starts true, so an available callback before any loss does nothing. Only
   * onNetworkLost clears it.
   */
  public boolean navigationPending = true;
  public RelativeLayout splashLayout;
  public LinearLayout loadingLayout;
  public Handler handler;
  public ImageView logoView;
  public TextView statusText;
  public Animation inAnimation;
  public Animation outAnimation;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppState.prepareActivity(this);
    setContentView(R.layout.activity_splash);
    logoView = findViewById(R.id.ic_logo);
    statusText = findViewById(R.id.txt_status);
    loadingLayout = findViewById(R.id.loading_layout);
    splashLayout = findViewById(R.id.main_layout);
    handler = new Handler();
    if (!AppState.isNetworkAvailable(this)) {
      loadingLayout.setVisibility(RelativeLayout.VISIBLE);
      splashLayout.setVisibility(RelativeLayout.GONE);
    } else {
      loadingLayout.setVisibility(LinearLayout.GONE);
      splashLayout.setVisibility(View.VISIBLE);
      inAnimation = AnimationUtils.loadAnimation(this, R.anim.splash_logo);
      outAnimation = AnimationUtils.loadAnimation(this, R.anim.splash_status);
      logoView.setAnimation(inAnimation);
      statusText.setAnimation(outAnimation);
      // The handler holds this task until it runs; onDestroy removes it if the screen goes first.
      handler.postDelayed(new DelayedNavigator(1, this), 1000);
    }
  }

  @Override
  public final void onResume() {
    // The offline path waits for these callbacks, so the receiver is registered while shown.
    registerReceiver(AppState.networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    super.onResume();
  }

  @Override
  public final void onPause() {
    unregisterReceiver(AppState.networkReceiver);
    super.onPause();
  }

  @Override
  public final void onDestroy() {
    // Passing null removes every pending callback and message, including a DelayedNavigator that
    // has not run yet.
    handler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  @Override
  public final void onNetworkAvailable() {
    if (!navigationPending) {
      // Setting the flag back to true before starting means a repeated available callback cannot
      // launch MainActivity twice.
      navigationPending = true;
      startActivity(new Intent(this, MainActivity.class));
      finish();
    }
  }

  @Override
  public final void onNetworkLost() {
    navigationPending = false;
  }
}
