/*
 * Draws a horizontal step indicator: one icon centred on each step, with a bar between neighbours,
 * drawn in the completed colour up to mComplectingPosition. Sizes derive from a 40dp base.
 * onMeasure records the parent-offered width into screenWidth, onSizeChanged computes each step's
 * centre x from that width, and both onSizeChanged and onDraw call the OnDrawIndicatorListener so
 * a container can place labels at those centres. setStepNum changes the step count and requests a
 * new layout.
 */
package so.voc.vhome.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import so.voc.vhome.R;

public class StepView extends View {
    private final static int SPACE = 20;
    private float mLinePadding;//线的长度
    private float mCircleRadius;//圆的半径
    /**
     * Thickness of the connecting bars: 5% of the base size.
     */
    private  float mCompletedLineHeight;
    private Paint mUnCompletedPaint, mCompletedPaint;
    private int mUnCompletedLineColor;
    private int mCompletedLineColor;
    private int mStepNum;//步骤数量
    /**
     * Base size in pixels, from 40dp; it scales the radius, bar thickness and spacing, and caps
     * the measured height.
     */
    private int defaultStepIndicatorNum;
    /**
     * Width the parent offered in the last non-UNSPECIFIED measure pass; centres are computed
     * against it, not against this view's own measured width.
     */
    private int screenWidth;
    /**
     * Connector segments with index up to and including this value use the completed paint.
     */
    private int mComplectingPosition;
    private String[] mStrList;
    /**
     * One icon per step, indexed by step in onDraw; starts with mStepNum (3) launcher-icon
     * placeholders.
     */
    private Drawable[] defaults;
    private ArrayList<Drawable> drawableLists;
    /**
     * mLeftY and mRightY are the top and bottom of the bars, centred on mCenterY.
     */
    private float mCenterY;
    private float mLeftY;
    private float mRightY;
    private OnDrawIndicatorListener mOnDrawListener;
    /**
     * Centre x of each step, cleared and refilled on every size change and shared live through the
     * getter.
     */
    private List<Float> mCircleCenterPointPositionList;


    public StepView(Context context) {
        this(context, null);
    }


    public StepView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 40dp converted to pixels; e.g. at density 2 this is 80 px.
        defaultStepIndicatorNum = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        mUnCompletedLineColor = ContextCompat.getColor(getContext(), R.color.colorLine);
        mCompletedLineColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        mStepNum = 3;
        defaults = new Drawable[mStepNum];
        drawableLists = new ArrayList<>();
        init();
    }

    private void init() {
        mCircleCenterPointPositionList = new ArrayList<>();
        mUnCompletedPaint = new Paint();
        mCompletedPaint = new Paint();
        mUnCompletedPaint.setAntiAlias(true);
        mUnCompletedPaint.setColor(mUnCompletedLineColor);
        mUnCompletedPaint.setStyle(Paint.Style.STROKE);
        mUnCompletedPaint.setStrokeWidth(2);

        mCompletedPaint.setAntiAlias(true);
        mCompletedPaint.setColor(mCompletedLineColor);
        mCompletedPaint.setStyle(Paint.Style.STROKE);
        mCompletedPaint.setStrokeWidth(2);

        // Both paints are switched to FILL, so drawRect paints solid bars, and the earlier STROKE
        // style and width don't shape them.
        mCompletedPaint.setStyle(Paint.Style.FILL);
        mUnCompletedPaint.setStyle(Paint.Style.FILL);

        // With an 80 px base: bar 4 px thick, radius 22.4 px, and gap between circles 0.85 × 80 +
        // 80 = 148 px.
        mCompletedLineHeight = defaultStepIndicatorNum * 0.05f;
        mCircleRadius = defaultStepIndicatorNum * 0.28f;
        mLinePadding = defaultStepIndicatorNum * 0.85f + 80;

        for (int i = 0; i < defaults.length; i++) {
            defaults[i] = ContextCompat.getDrawable(getContext(), R.mipmap.ic_launcher);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Vertical geometry depends only on height, so it is recomputed here rather than in
        // onDraw.
        mCenterY = getHeight() * 0.5f;
        mLeftY = mCenterY - mCompletedLineHeight/2;
        mRightY = mCenterY + mCompletedLineHeight/2;
        mCircleCenterPointPositionList.clear();
        for (int i = 0; i < mStepNum; i++) {
            // Leftover width is split evenly on both sides; e.g. screenWidth 1080, 3 steps, radius
            // 22.4, gap 148: (1080 − 134.4 − 296) / 2 = 324.8, giving centres 347.2, 540 and
            // 732.8.
            float firstSpace = (screenWidth - mStepNum * mCircleRadius * 2 - (mStepNum - 1) * mLinePadding) / 2;
            mCircleCenterPointPositionList.add(firstSpace + mCircleRadius + i * mCircleRadius * 2 + i * mLinePadding);
        }
        // Notifies the listener right after the centres change, so labels can be rebuilt from the
        // new positions.
        if (mOnDrawListener != null) {
            mOnDrawListener.ondrawIndicator();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is the base size, shrunk to the offered height unless the spec is UNSPECIFIED.
        int need = defaultStepIndicatorNum;
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            screenWidth = MeasureSpec.getSize(widthMeasureSpec);
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            need = Math.min(need, MeasureSpec.getSize(heightMeasureSpec));
        }
        // Width is the exact content width regardless of the spec, replacing super's result; e.g.
        // 3 × 44.8 + 2 × 148 = 430 px.
        setMeasuredDimension((int) (mStepNum * mCircleRadius * 2 + (mStepNum - 1) * mLinePadding), need);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Called on every draw as well as on size changes, so the listener runs often.
        if (mOnDrawListener != null) {
            mOnDrawListener.ondrawIndicator();
        }
        // Colours are reapplied on each draw, so the colour setters show up on the next redraw
        // without extra work here.
        mUnCompletedPaint.setColor(mUnCompletedLineColor);
        mCompletedPaint.setColor(mCompletedLineColor);

        //一段一段地画连接线
        for (int i = 0; i < mCircleCenterPointPositionList.size() - 1; i++) {
            float startX = mCircleCenterPointPositionList.get(i);
            float stopX = mCircleCenterPointPositionList.get(i + 1);
            // With mComplectingPosition 0 and 3 steps, segment 0 is completed and segment 1 is
            // not. Completed bars reach 10 px further into each circle than uncompleted ones.
            if (i <= mComplectingPosition) {
                canvas.drawRect(startX + mCircleRadius-10, mLeftY, stopX - mCircleRadius+10, mRightY, mCompletedPaint);
            } else {
                canvas.drawRect(startX + mCircleRadius, mLeftY, stopX - mCircleRadius, mRightY, mUnCompletedPaint);
            }
        }

        //将图片画到中点的位置
        for (int i = 0; i < mCircleCenterPointPositionList.size(); i++) {
            float position = mCircleCenterPointPositionList.get(i);
            // Icon bounds are a square reaching the radius plus 10 px from the centre on each
            // side; e.g. radius 22.4 gives about 64 px.
            Rect rect = new Rect((int) (position - mCircleRadius-10), (int) (mCenterY - mCircleRadius-10), (int) (position + mCircleRadius+10), (int) (mCenterY + mCircleRadius+10));
            defaults[i].setBounds(rect);
            defaults[i].draw(canvas);
        }
    }


    /**
     * The step count comes from the array length, and requestLayout leads to a new measure; the
     * centres are rebuilt only when the size actually changes and onSizeChanged runs.
     */
    public void setStepNum(String[] strings, int complectingposition) {

        mStrList = strings;
        mStepNum = mStrList.length;
        mComplectingPosition = complectingposition;
        requestLayout();
    }

    public void setCompletedLineColor(int completedLineColor) {
        mCompletedLineColor = completedLineColor;
    }

    /**
     * Replaces the icon array outright; onDraw reads it by step index, so it needs at least as
     * many entries as there are steps.
     */
    public void setDefaultIcon(Drawable[] drawable) {
       defaults=drawable;
    }

    /**
     * Stored only; used from the next onDraw.
     */
    public void setUnCompletedLineColor(int unCompletedLineColor) {
        mUnCompletedLineColor = unCompletedLineColor;
    }


    public interface OnDrawIndicatorListener {
        void ondrawIndicator();
    }

    public void setOnDrawListener(OnDrawIndicatorListener onDrawListener) {
        mOnDrawListener = onDrawListener;
    }


    /**
     * Returns the internal list itself, whose contents are replaced on each size change.
     */
    public List<Float> getCircleCenterPointPositionList() {
        return mCircleCenterPointPositionList;
    }
}
