/*
 * A GameWebView subclass that passes setProvider a FileChooserController holding its context only
 * through a WeakReference, so the controller alone cannot keep that context reachable.
 */
package com.solvito.trex_offline;

import chooser.FileChooserController;

import android.content.Context;
import android.util.AttributeSet;

import java.lang.ref.WeakReference;

public final class TRexOfflineView extends GameWebView {

  public TRexOfflineView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.setProvider(new FileChooserController(new WeakReference<>(context)));
  }

}
