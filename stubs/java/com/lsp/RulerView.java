// Stand-in for the RulerView widget: a horizontal ruler (0 to 100) under a fixed pointer;
// dragging picks a whole number, reported as "N.0" while moving and when the finger lifts.
package com.lsp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RulerView extends View {
    public interface OnChooseResulterListener {
        void onEndResult(String result);

        void onScrollResult(String result);
    }

    private static final int MIN = 0;
    private static final int MAX = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private OnChooseResulterListener listener;
    private int value = MIN;
    private int downValue;
    private float downX;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * density);
        setMinimumHeight((int) (64 * density));
    }

    public void setOnChooseResulterListener(OnChooseResulterListener listener) {
        this.listener = listener;
    }

    private float spacing() {
        return 10 * density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downValue = value;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                int v = Math.max(MIN, Math.min(MAX, downValue + Math.round((downX - event.getX()) / spacing())));
                if (v != value) {
                    value = v;
                    invalidate();
                    if (listener != null) {
                        listener.onScrollResult(value + ".0");
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onEndResult(value + ".0");
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float base = getHeight();
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(density);
        for (int i = MIN; i <= MAX; i++) {
            float x = cx + (i - value) * spacing();
            if (x < 0 || x > getWidth()) {
                continue;
            }
            float len = (i % 10 == 0 ? 20 : i % 5 == 0 ? 14 : 8) * density;
            canvas.drawLine(x, base, x, base - len, paint);
            if (i % 10 == 0) {
                canvas.drawText(String.valueOf(i), x, base - 24 * density, paint);
            }
        }
        paint.setColor(Color.RED);
        paint.setStrokeWidth(2 * density);
        canvas.drawLine(cx, base, cx, base - 28 * density, paint);
        canvas.drawText(String.valueOf(value), cx, 16 * density, paint);
    }
}
