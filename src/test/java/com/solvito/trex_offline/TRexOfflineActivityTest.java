/*
 * Starts TRexOfflineActivity under Robolectric and checks that its first content view received the
 * bundled raw game page as loaded data, with JavaScript on.
 */
package com.solvito.trex_offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.valleren.sports.R;

import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TRexOfflineActivityTest {
  @Test
  public void showsTheBundledGamePage() {
    TRexOfflineActivity activity = Robolectric.buildActivity(TRexOfflineActivity.class).setup().get();
    TRexOfflineView view = (TRexOfflineView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    // The \\A delimiter makes the whole stream one token, so the resource is read the same way
    // FileChooserController.getPage reads it.
    String page = new Scanner(activity.getResources().openRawResource(R.raw.trex), "UTF-8").useDelimiter("\\A").next();
    assertEquals(page, shadowOf(view).getLastLoadDataWithBaseURL().data);
    assertTrue(view.getSettings().getJavaScriptEnabled());
  }
}
