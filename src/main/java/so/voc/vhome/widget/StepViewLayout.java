/*
 * Pairs a StepView with a RelativeLayout of text labels, both inflated from widget_step_view. It
 * registers as the StepView's draw listener. Whenever the indicator resizes or draws,
 * ondrawIndicator clears the labels and adds one TextView per step text, centred horizontally on
 * that step's circle centre and coloured by this class's mComplectingPosition. The setters return
 * this for chaining, and setStepViewTexts passes the texts and completed index on to the StepView.
 */
package so.voc.vhome.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import so.voc.vhome.R;

public class StepViewLayout extends LinearLayout implements StepView.OnDrawIndicatorListener {
    private RelativeLayout rlTextContainer;
    private StepView svIndicator;
    private String[] mStepBeanList;
    private int mUnComplectedTextColor;
    private int mComplectedTextColor;
    private TextView mTextView;
    /**
     * Used only for label colouring; setStepViewTexts doesn't set it, only setComplectingPosition
     * does.
     */
    private int mComplectingPosition;
    /**
     * Label size in sp, 13 by default.
     */
    private int mTextSize ;

    public StepViewLayout(Context context) {
        this(context, null);
    }

    public StepViewLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepViewLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mUnComplectedTextColor=ContextCompat.getColor(getContext(), R.color.colorLine);
        mComplectedTextColor=ContextCompat.getColor(getContext(), R.color.colorPrimary);
        mTextSize=13;
        init();
    }

    private void init() {
        // Inflating with this as root attaches the layout's children directly to this
        // LinearLayout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_step_view, this);
        svIndicator = (StepView) view.findViewById(R.id.sv_indicator);
        rlTextContainer = (RelativeLayout) view.findViewById(R.id.rl_textContainer);
        // Routes the StepView's size-change and draw callbacks into ondrawIndicator.
        svIndicator.setOnDrawListener(this);
    }

    @Override
    public void ondrawIndicator() {
        if (rlTextContainer != null) {
            // Cleared first so repeated callbacks replace the labels instead of stacking copies.
            rlTextContainer.removeAllViews();
            List<Float> circleCenters = svIndicator.getCircleCenterPointPositionList();
            // Without texts or computed centres, the container is left empty.
            if (mStepBeanList == null || circleCenters == null || circleCenters.size() <= 0) {
                return;
            }
            // Loops over the texts, so circleCenters must have at least as many entries as there
            // are texts.
            for (int i = 0; i < mStepBeanList.length; i++) {
                mTextView = new TextView(getContext());
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
                mTextView.setText(mStepBeanList[i]);
                // Measuring with UNSPECIFIED gives the text's natural width before it is added,
                // which the centring below needs.
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                mTextView.measure(w, h);
                int measuredWidth = mTextView.getMeasuredWidth();
                // 文字居中对齐到对应圆心
                mTextView.setX(circleCenters.get(i) - measuredWidth / 2);
                mTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                if (i <= mComplectingPosition) {
                    mTextView.setTextColor(mComplectedTextColor);
                } else {
                    mTextView.setTextColor(mUnComplectedTextColor);
                }
                rlTextContainer.addView(mTextView);
            }
        }
    }

    /**
     * The texts also set the StepView's step count, and complectingPosition becomes its
     * completed-segment index.
     */
    public StepViewLayout setStepViewTexts(String[] stepBeanList,int complectingPosition) {
        mStepBeanList = stepBeanList;
        svIndicator.setStepNum(stepBeanList,complectingPosition);
        return this;
    }

    /**
     * Used from the next label rebuild.
     */
    public StepViewLayout setStepViewUnComplectedTextColor(int unComplectedTextColor) {
        mUnComplectedTextColor = unComplectedTextColor;
        return this;
    }

    public StepViewLayout setStepViewComplectedTextColor(int complectedTextColor) {
        mComplectedTextColor = complectedTextColor;
        return this;
    }

    public StepViewLayout setStepsViewIndicatorUnCompletedLineColor(int unCompletedLineColor) {
        svIndicator.setUnCompletedLineColor(unCompletedLineColor);
        return this;
    }

    public StepViewLayout setStepsViewIndicatorCompletedLineColor(int completedLineColor) {
        svIndicator.setCompletedLineColor(completedLineColor);
        return this;
    }

    public StepViewLayout setStepsViewIndicatorDefaultIcon(Drawable[] drawable) {
        svIndicator.setDefaultIcon(drawable);
        return this;
    }
    /**
     * Non-positive sizes are ignored and the current size is kept.
     */
    public StepViewLayout setTextSize(int size){
        if(size>0) {
            mTextSize = size;
        }
        return this;
    }

    /**
     * Affects only label colours at the next rebuild; the StepView's bars keep the index given to
     * setStepViewTexts.
     */
    public void setComplectingPosition(int complectingPosition) {
        mComplectingPosition = complectingPosition;
    }
}
