/*
 * Draws a row of equal-width text tabs inside a rounded outline and fills the selected one. A
 * touch release maps its x position to a tab index, selects it through setSelectedTab and then
 * notifies the listener; setSelectedTab called from code only redraws. The number of texts sets
 * the measured width, 80 dp per tab, and bounds the selected index.
 */
package so.voc.vhome.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import so.voc.vhome.R;

/**
 * A row of equal tabs with one selected. Tapping a tab selects it and reports it; setSelectedTab
 * selects without reporting.
 */
public class SwitchMultiButton extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Density converts the outline width, corner radius and default size from dp to px.
     */
    private final float mDensity;
    private String[] mTexts = new String[0];
    private int mSelected;
    private OnSwitchListener mListener;

    public interface OnSwitchListener {
        void onSwitch(int position, String tabText);
    }

    public SwitchMultiButton(Context context) {
        this(context, null);
    }

    public SwitchMultiButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setStrokeWidth(mDensity);
    }

    public SwitchMultiButton setText(String... texts) {
        mTexts = texts == null ? new String[0] : texts;
        // A shorter list resets an out-of-range selection to the first tab; requestLayout follows
        // because the measured width depends on the tab count.
        if (mSelected >= mTexts.length) {
            mSelected = 0;
        }
        requestLayout();
        invalidate();
        return this;
    }

    public SwitchMultiButton setOnSwitchListener(OnSwitchListener listener) {
        mListener = listener;
        return this;
    }

    public SwitchMultiButton setSelectedTab(int position) {
        // An out-of-range position is ignored, leaving the selection unchanged.
        if (position >= 0 && position < mTexts.length) {
            mSelected = position;
            invalidate();
        }
        return this;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Disabled or empty, the view declines the touch; otherwise returning true keeps the
        // gesture coming until ACTION_UP.
        if (!isEnabled() || mTexts.length == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // x times the tab count over the width gives the tab: 3 tabs in 300 px with x = 250
            // gives 2. The clamp covers a release outside the view, and Math.max avoids dividing
            // by a zero width.
            int index = (int) (event.getX() * mTexts.length / Math.max(1, getWidth()));
            index = Math.max(0, Math.min(mTexts.length - 1, index));
            setSelectedTab(index);
            if (mListener != null) {
                mListener.onSwitch(index, mTexts[index]);
            }
            performClick();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (Math.max(1, mTexts.length) * 80 * mDensity);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize((int) (32 * mDensity), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        float w = getWidth();
        float h = getHeight();
        // The outline is inset by half the stroke width so it is not cut off at the view's edge.
        float half = mDensity / 2f;
        float r = 4 * mDensity;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.STROKE);
        mRect.set(half, half, w - half, h - half);
        canvas.drawRoundRect(mRect, r, r, mPaint);
        if (mTexts.length == 0) {
            return;
        }
        float tab = w / mTexts.length;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Centres the text vertically: ascent is negative, so subtracting the mean of ascent and
        // descent moves the text's middle onto h/2.
        float baseline = h / 2f - (fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < mTexts.length; i++) {
            mPaint.setStyle(Paint.Style.FILL);
            if (i == mSelected) {
                mRect.set(i * tab, 0, (i + 1) * tab, h);
                canvas.drawRoundRect(mRect, r, r, mPaint);
                // The selected tab's text is white on its fill; the colour goes back to primary
                // after each text, so the other tabs draw in primary.
                mPaint.setColor(Color.WHITE);
            }
            canvas.drawText(mTexts[i], i * tab + tab / 2f, baseline, mPaint);
            mPaint.setColor(color);
        }
    }
}
