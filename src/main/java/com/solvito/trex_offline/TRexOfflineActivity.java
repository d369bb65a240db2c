/*
 * An activity whose whole content is a TRexOfflineView built in code, with no layout file and no
 * attributes.
 */
package com.solvito.trex_offline;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class TRexOfflineActivity extends AppCompatActivity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(new TRexOfflineView(this, null));
  }
}
