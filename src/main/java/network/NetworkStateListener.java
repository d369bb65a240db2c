package network;

/**
 * A screen that AppState.networkReceiver tells when connectivity is lost or comes back.
 */
public interface NetworkStateListener {
  /**
   * Called on every connectivity broadcast, so it can repeat for the same state.
   */
  void onNetworkAvailable();

  void onNetworkLost();
}
