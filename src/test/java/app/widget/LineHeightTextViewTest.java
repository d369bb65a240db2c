/*
 * Checks, under Robolectric, how LineHeightTextView takes its line height from a text appearance
 * and how a theme overlay stops it; the base context wraps the application in AppTheme, and each
 * view is built from it or from an overlay on it.
 */
package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;

import com.valleren.sports.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import state.AppState;

@RunWith(RobolectricTestRunner.class)
public class LineHeightTextViewTest {
  private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

  @Test
  public void appearanceSetsTheLineHeight() {
    TypedArray theme = context.obtainStyledAttributes(new int[]{android.R.attr.listPreferredItemHeightSmall});
    // The -1 fallback is returned only if the theme leaves the attribute unset.
    int themeHeight = theme.getDimensionPixelSize(0, -1);
    theme.recycle();
    LineHeightTextView view = new LineHeightTextView(context, null, 0);
    view.setTextAppearance(context, R.style.TallTextAppearance);
    assertEquals(themeHeight, view.getLineHeight());
    view.setTextAppearance(context, R.style.AppLineHeightTextAppearance);
    assertEquals(30, view.getLineHeight());
  }

  @Test
  public void themeCanTurnItOff() {
    Context off = new ContextThemeWrapper(context, R.style.NoLineHeightOverlay);
    LineHeightTextView view = new LineHeightTextView(off, null, 0);
    int before = view.getLineHeight();
    view.setTextAppearance(off, R.style.AppLineHeightTextAppearance);
    assertEquals(before, view.getLineHeight());
    // With a default of true, false here proves the overlay resolves that attribute to a boolean
    // false; the next call, with a default of false, passes whether the base theme sets it false
    // or lacks it.
    assertFalse(AppState.resolveBooleanAttr(off, 2130904173, true));
    assertFalse(AppState.resolveBooleanAttr(context, 2130904173, false));
  }
}
