/*
 * Animates ripples, each circle stored only as its creation time in mCircles. While running,
 * mCreateCircle reposts itself every mSpeed ms, dropping expired times and adding a new one.
 * onDraw turns each circle's age into a fraction of mDuration, grows its radius from
 * mInitialRadius to half the shorter side and fades its alpha by the interpolated fraction. It
 * then redraws every 10 ms while any circle remains. All of it runs on the UI thread through
 * posted callbacks and onDraw.
 */
package so.voc.vhome.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Circles that grow from the initial radius to the view's edge while fading out. start() adds a
 * new circle every speed ms; stop() adds no more and lets the present ones finish.
 */
public class WaveView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Creation times in uptime ms, oldest first.
     */
    private final List<Long> mCircles = new ArrayList<>();
    private long mDuration = 2000;
    private int mSpeed = 500;
    private float mInitialRadius;
    private float mMaxRadius;
    private Interpolator mInterpolator = new LinearInterpolator();
    private boolean mRunning;
    /**
     * Creation time of the newest circle; start backdates it by mSpeed so that the first run adds
     * a circle at once.
     */
    private long mLastCreate;

    private final Runnable mCreateCircle = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            // Times are appended in order, so expired ones sit at the front.
            while (!mCircles.isEmpty() && now - mCircles.get(0) >= mDuration) {
                mCircles.remove(0);
            }
            if (now - mLastCreate >= mSpeed) {
                mCircles.add(now);
                mLastCreate = now;
                invalidate();
            }
            postDelayed(this, mSpeed);
        }
    };

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public void setStyle(Paint.Style style) {
        mPaint.setStyle(style);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public void setInitialRadius(float radius) {
        mInitialRadius = radius;
    }

    public void setSpeed(int speed) {
        mSpeed = speed;
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator == null ? new LinearInterpolator() : interpolator;
    }

    public void start() {
        if (!mRunning) {
            mRunning = true;
            mLastCreate = SystemClock.uptimeMillis() - mSpeed;
            mCreateCircle.run();
        }
    }

    public void stop() {
        // Present circles stay; onDraw's own redraw loop lets them finish and removes them.
        mRunning = false;
        removeCallbacks(mCreateCircle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Edge radius is half the shorter side, e.g. 100 for a 200×300 view.
        mMaxRadius = Math.min(w, h) / 2f;
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        int color = mPaint.getColor();
        // If mInitialRadius exceeds the edge radius, circles stay at the initial radius instead of
        // shrinking.
        float max = Math.max(mMaxRadius, mInitialRadius);
        Iterator<Long> it = mCircles.iterator();
        while (it.hasNext()) {
            // Age as a fraction: with a 2000 ms duration, a circle 500 ms old gives 0.25, drawn at
            // alpha 191 with the linear interpolator and a quarter of the way out.
            float f = (now - it.next()) / (float) mDuration;
            if (f >= 1f) {
                it.remove();
                continue;
            }
            float p = mInterpolator.getInterpolation(f);
            mPaint.setAlpha((int) (255 * (1f - p)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, mInitialRadius + (max - mInitialRadius) * p, mPaint);
        }
        // setAlpha changed the paint's colour; restoring the saved colour keeps later frames and
        // getColor from seeing a faded value.
        mPaint.setColor(color);
        if (!mCircles.isEmpty()) {
            postInvalidateDelayed(10);
        }
    }
}
