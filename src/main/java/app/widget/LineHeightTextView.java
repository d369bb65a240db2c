/*
 * A text view that, after applying a text appearance style, also takes a line height from that
 * same style and applies it. A boolean theme attribute can switch this off, and it counts as on
 * when the theme leaves it unset. The size comes from resolveDimensionPixelSize, which also
 * follows theme attribute references.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import app.styleable.StyleableAttrs;

import androidx.appcompat.widget.AppCompatTextView;

import com.valleren.sports.R;

import state.AppState;

public final class LineHeightTextView extends AppCompatTextView {
  public LineHeightTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public final void setTextAppearance(Context context, int textAppearanceStyleId) {
    super.setTextAppearance(context, textAppearanceStyleId);
    // When the flag is off, the view keeps the plain text appearance and reads no line height at
    // all.
    if (!AppState.resolveBooleanAttr(context, R.attr.textAppearanceLineHeightEnabled, true))
      return;

    TypedArray ta = context.getTheme().obtainStyledAttributes(textAppearanceStyleId, StyleableAttrs.lineHeightAttrSet);
    // Index 1 is tried first and index 2 only as a fallback. For example, if index 1 is unset and
    // index 2 resolves to 20px, the result is 20.
    int lineHeight = resolveDimensionPixelSize(getContext(), ta, 1, 2);
    ta.recycle();

    // A value of -1 means neither index gave a size, so the line height left by the appearance
    // stays as it was.
    if (lineHeight >= 0)
      setLineHeight(lineHeight);
  }

  // Returns the first non-negative dimension found at the given indices, resolving theme attributes first.
  public static int resolveDimensionPixelSize(Context context, TypedArray styleAttr, int... indices) {
    int size = -1;
    for (int i = 0; i < indices.length && size < 0; i++) {
      int index = indices[i];
      TypedValue value = new TypedValue();
      // A theme reference is looked up in the current theme, and if the theme lacks it the result
      // is -1 and the loop moves on to the next index. Any other value is read directly as a pixel
      // size.
      if (styleAttr.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(new int[]{value.data});
        size = ta.getDimensionPixelSize(0, -1);
        ta.recycle();
      } else {
        size = styleAttr.getDimensionPixelSize(index, -1);
      }
    }
    return size;
  }
}
