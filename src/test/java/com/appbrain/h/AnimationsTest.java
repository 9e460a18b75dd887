/*
 * Tests three view animations by calling applyTransformation directly at chosen fractions and
 * reading back the layout params they write. The margin animation is expected to scale each
 * starting margin by one minus the fraction. The expand animation grows the width toward its
 * target and shows the view at once. The collapse animation shrinks the width, and by the end it
 * resets the width to WRAP_CONTENT and the view is GONE.
 */
package com.appbrain.h;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnimationsTest {
  private final Context context = RuntimeEnvironment.getApplication();
  /**
   * One Transformation is shared by every call; the tests never read it, only the view's params.
   */
  private final Transformation t = new Transformation();

  /**
   * Height stays 10 so that only the width and visibility vary between cases.
   */
  private View view(int width, int visibility) {
    View v = new View(context);
    v.setLayoutParams(new ViewGroup.LayoutParams(width, 10));
    v.setVisibility(visibility);
    return v;
  }

  private static void assertMargins(RelativeLayout.LayoutParams p, int l, int r, int t, int b) {
    assertEquals(l, p.leftMargin);
    assertEquals(r, p.rightMargin);
    assertEquals(t, p.topMargin);
    assertEquals(b, p.bottomMargin);
  }

  @Test
  public void marginsShrinkToZero() {
    View v = new View(context);
    RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(10, 10);
    // The view keeps p as its params, so the asserts on p see what the animation writes.
    new RelativeLayout(context).addView(v, p);
    ShrinkMarginsAnimation anim = new ShrinkMarginsAnimation(new a(), v, 40, 20, 12, 8);
    // Fraction 0.25 leaves three quarters of each margin: 40→30, 20→15, 12→9, 8→6.
    anim.applyTransformation(0.25f, t);
    assertMargins(p, 30, 15, 9, 6);
    anim.applyTransformation(0.5f, t);
    assertMargins(p, 20, 10, 6, 4);
    anim.applyTransformation(1f, t);
    assertMargins(p, 0, 0, 0, 0);
  }

  @Test
  public void expandGrowsWidthThenWrapsAndShows() {
    View v = view(0, View.GONE);
    ExpandWidthAnimation anim = new ExpandWidthAnimation(new a(), v, 5);
    // 5 × 0.1 = 0.5, which the test expects as 1 pixel, and a GONE view is already made VISIBLE
    // here.
    anim.applyTransformation(0.1f, t);
    assertEquals(1, v.getLayoutParams().width);
    assertEquals(View.VISIBLE, v.getVisibility());
    // 5 × 0.6 = 3.
    anim.applyTransformation(0.6f, t);
    assertEquals(3, v.getLayoutParams().width);
    anim.applyTransformation(1f, t);
    assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, v.getLayoutParams().width);
    assertEquals(View.VISIBLE, v.getVisibility());
  }

  @Test
  public void collapseShrinksWidthThenWrapsAndHides() {
    // Both 0.95 and 1 are expected to finish the collapse, so the end state is reached slightly
    // before the fraction hits 1.
    for (float end : new float[] {0.95f, 1f}) {
      View v = view(10, View.VISIBLE);
      CollapseWidthAnimation anim = new CollapseWidthAnimation(new a(), v, 10);
      // From width 10, fraction 0.25 is expected to give 7 and 0.5 to give 5.
      anim.applyTransformation(0.25f, t);
      assertEquals(7, v.getLayoutParams().width);
      anim.applyTransformation(0.5f, t);
      assertEquals(5, v.getLayoutParams().width);
      assertEquals(View.VISIBLE, v.getVisibility());
      anim.applyTransformation(end, t);
      assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, v.getLayoutParams().width);
      assertEquals(View.GONE, v.getVisibility());
    }
  }
}
