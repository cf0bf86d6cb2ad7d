/*
 * Draws a pill-shaped on/off switch that does not change itself on tap. performClick asks the
 * listener for the opposite of the current state, and only setState moves the knob and recolours
 * the track. The caller thus decides whether and when the change takes effect.
 */
package so.voc.vhome.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import so.voc.vhome.R;

/**
 * An on/off switch. A tap only reports the requested change through the listener; the state
 * changes when the caller sets it with setState.
 */
public class SwitchButton extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Drives both the drawing and which listener method a tap calls.
     */
    private boolean mState;
    private OnStateChangedListener mListener;

    public interface OnStateChangedListener {
        void toggleToOn();

        void toggleToOff();
    }

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setState(boolean state) {
        mState = state;
        invalidate();
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        mListener = listener;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (mListener != null) {
            if (mState) {
                mListener.toggleToOff();
            } else {
                mListener.toggleToOn();
            }
        }
        // The tap is always reported as handled, even with no listener set.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // Default size 52×30 dp, e.g. 156×90 px at density 3; resolveSize lets an exact or tighter
        // parent spec override it.
        setMeasuredDimension(resolveSize((int) (52 * d), widthMeasureSpec), resolveSize((int) (30 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float r = h / 2f;
        mRect.set(0, 0, w, h);
        mPaint.setColor(mState ? ContextCompat.getColor(getContext(), R.color.colorPrimary) : Color.LTGRAY);
        canvas.drawRoundRect(mRect, r, r, mPaint);
        mPaint.setColor(Color.WHITE);
        // The knob radius is r − 3 px, centred r from the left when off or from the right when on,
        // so a 3 px rim of the track shows around it.
        canvas.drawCircle(mState ? w - r : r, r, r - 3, mPaint);
    }
}
