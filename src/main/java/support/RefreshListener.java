package support;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valleren.sports.MainActivity;

/**
 * A pull reloads the page; ValueProvider stops the spinner when it has finished.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  private final MainActivity activity;

  public RefreshListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    // The spinner stays on until WebClient passes the finished URL to ValueProvider.
    activity.webView.reload();
  }
}
