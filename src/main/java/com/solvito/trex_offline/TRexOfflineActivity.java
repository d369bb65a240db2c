package com.solvito.trex_offline;

import android.os.Bundle;

import e.j_2;

public final class TRexOfflineActivity extends j_2 {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Builds its view in code, so no layout resource is inflated.
    this.setContentView(new TRexOfflineView(this, null));
  }
}
