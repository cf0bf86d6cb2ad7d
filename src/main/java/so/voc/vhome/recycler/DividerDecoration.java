/*
 * Reserves room after each RecyclerView child in getItemOffsets and paints the divider drawable
 * into that room in onDraw. Both methods use the same intrinsic size and the same orientation
 * test, so the space reserved and the space painted stay equal. A null drawable, whether from
 * setDivider or from a theme without a list divider, turns both off.
 */
package so.voc.vhome.recycler;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a divider after each item: below it for LinearLayoutManager.VERTICAL, right of it for
 * HORIZONTAL.
 * The divider is the theme's list divider until setDivider gives another.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private final int mOrientation;
    private Drawable mDivider;

    public DividerDecoration(Context context, int orientation) {
        mOrientation = orientation;
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        // A TypedArray must be recycled after use; the drawable already taken from it stays valid.
        a.recycle();
    }

    public void setDivider(Drawable divider) {
        mDivider = divider;
    }

    private boolean vertical() {
        // Any value other than HORIZONTAL counts as vertical.
        return mOrientation != LinearLayoutManager.HORIZONTAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            outRect.set(0, 0, 0, 0);
        } else if (vertical()) {
            // getIntrinsicHeight returns -1 for a drawable with no size of its own, so max clamps
            // it to 0 instead of giving a negative offset; the same holds for the width below.
            outRect.set(0, 0, 0, Math.max(0, mDivider.getIntrinsicHeight()));
        } else {
            outRect.set(0, 0, Math.max(0, mDivider.getIntrinsicWidth()), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (vertical()) {
                // Adds the margin and the rounded translation so the divider follows an item
                // during move animations. For example, bottom 200, margin 8 and translationY 3.6
                // give a top of 212, and a divider 2 high fills 212 to 214.
                int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + Math.max(0, mDivider.getIntrinsicHeight()));
            } else {
                int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                mDivider.setBounds(left, parent.getPaddingTop(), left + Math.max(0, mDivider.getIntrinsicWidth()),
                        parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }
}
