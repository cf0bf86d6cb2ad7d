/*
 * Shows three intro pages in a ViewPager with a depth transition, dot indicators and a start
 * button that appears only on the last page. Tapping it stores "ISFIRST" as true and replaces this
 * screen with LoginActivity. initPager adds one dot per entry in mViews, so it produces dots only
 * once initView has filled that list. The page listener keeps mCurrentIndex, the dots and the
 * button's visibility in step.
 */
package so.voc.vhome.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import so.voc.vhome.R;
import so.voc.vhome.adapter.GudieAdapter;
import so.voc.vhome.base.BaseActivity;
import so.voc.vhome.databinding.ActivityGuidePageBinding;
import so.voc.vhome.util.ActivityUtil;
import so.voc.vhome.util.SharedPreferencesUtils;
import so.voc.vhome.widget.DepthPageTransformer;

public class GudiePageActivity extends BaseActivity<ActivityGuidePageBinding> {
    /**
     * The pages shown by the pager; their count also sets how many dots initPager adds.
     */
    private List<View> mViews = new ArrayList<>();
    /**
     * Index of the dot drawn as current; starts on the first page.
     */
    private int mCurrentIndex = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page);
        initPager();
    }

    private void initPager() {
        // With an empty list no dots are added.
        for (int i = 0; i < mViews.size(); i++) {
            ImageView imageView = new ImageView(this);
            if (i == mCurrentIndex) {
                imageView.setImageResource(R.mipmap.point_current);
            } else {
                imageView.setImageResource(R.mipmap.point_other);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Every dot after the first gets a 10-pixel left margin, so three dots get margins 0,
            // 10 and 10.
            if (i > 0) {
                layoutParams.leftMargin = 10;
            }
            imageView.setLayoutParams(layoutParams);
            bindingView.llPoint.addView(imageView);
        }
    }

    @Override
    protected void initView() {
        noTitle();
        LayoutInflater inflater = getLayoutInflater();
        View view1 = inflater.inflate(R.layout.layout_guide_1, null);
        View view2 = inflater.inflate(R.layout.layout_guide_2, null);
        View view3 = inflater.inflate(R.layout.layout_guide_3, null);
        mViews.add(view1);
        mViews.add(view2);
        mViews.add(view3);
        bindingView.vpGuide.setAdapter(new GudieAdapter(mViews));
        bindingView.vpGuide.setPageTransformer(true, new DepthPageTransformer());
        bindingView.vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Page 2 is the third and last page. While dragging, position is the leftmost
                // visible page, so moving forward shows the button only once the last page has
                // settled, and dragging back from it hides the button at once.
                if (position == 2) {
                    bindingView.btnUse.setVisibility(View.VISIBLE);
                }
                if (position != 2) {
                    if (bindingView.btnUse.getVisibility() == View.VISIBLE) {
                        bindingView.btnUse.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentIndex = position;
                // The loop walks the existing dots rather than mViews, so only dots that were
                // added are touched.
                for (int i = 0; i < bindingView.llPoint.getChildCount(); i++) {
                    ImageView imageView = (ImageView) bindingView.llPoint.getChildAt(i);
                    if (i == position) {
                        imageView.setImageResource(R.mipmap.point_current);
                    } else {
                        imageView.setImageResource(R.mipmap.point_other);
                    }
                }
                if (position == 2) {
                    bindingView.btnUse.setVisibility(View.VISIBLE);
                }
                if (position != 2) {
                    if (bindingView.btnUse.getVisibility() == View.VISIBLE) {
                        bindingView.btnUse.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        bindingView.btnUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before LoginActivity replaces this screen.
                SharedPreferencesUtils.put("ISFIRST", true);
                ActivityUtil.goActivityAndFinish(GudiePageActivity.this, LoginActivity.class);
            }
        });
    }
}
