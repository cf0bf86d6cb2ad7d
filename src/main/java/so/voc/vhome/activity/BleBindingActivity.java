/*
 * Hosts a three-step device binding flow: a Bluetooth device list, a binding step and a completion
 * step. Each step is a fragment in a ViewPager with swiping turned off, so only page changes made
 * in code move the flow. Every page selection redraws a step indicator so that its icons, line
 * colours and text colours match the current step. The pager is built in onCreate right after the
 * layout is set, and the indicator is first drawn for step 0 in initView.
 */
package so.voc.vhome.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

import so.voc.vhome.R;
import so.voc.vhome.adapter.ViewPagerAdapter;
import so.voc.vhome.base.BaseActivity;
import so.voc.vhome.databinding.ActivityBleBindingBinding;
import so.voc.vhome.fragment.AddSuccessFragment;
import so.voc.vhome.fragment.BindingFragment;
import so.voc.vhome.fragment.BleListFragment;
import so.voc.vhome.util.CommonUtils;

public class BleBindingActivity extends BaseActivity<ActivityBleBindingBinding> implements ViewPager.OnPageChangeListener {

    /**
     * Labels for the three indicator steps, in the same order as the pager's fragments, read
     * through CommonUtils when the activity is constructed.
     */
    private String[] tvStep = new String[]{CommonUtils.getString(R.string.add_device),
            CommonUtils.getString(R.string.binding), CommonUtils.getString(R.string.add_complete)};
    private ViewPagerAdapter mViewPagerAdapter;
    private BleListFragment bleListFragment;//蓝牙搜索列表
    private BindingFragment bindingFragment;//绑定
    private AddSuccessFragment addSuccessFragment;//添加成功
    /**
     * The order of adds fixes the step index: 0 is the list, 1 is binding and 2 is complete.
     */
    public List<Fragment> fragments = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_binding);
        initPager();
    }

    /**
     * 初始化ViewPage
     */
    private void initPager() {
        bleListFragment = new BleListFragment();
        bindingFragment = new BindingFragment();
        addSuccessFragment = new AddSuccessFragment();
        fragments.add(bleListFragment);
        fragments.add(bindingFragment);
        fragments.add(addSuccessFragment);
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        bindingView.vpBinding.setCurrentItem(0);
        bindingView.vpBinding.setSlide(false);//禁止手动滑动
        bindingView.vpBinding.setAdapter(mViewPagerAdapter);
        bindingView.vpBinding.addOnPageChangeListener(this);
    }

    @Override
    protected void initView() {
        setTitle(CommonUtils.getString(R.string.binding_device));
        initStep(0);
    }

    /**
     * 绑定流程进度设置
     *
     * @param index
     */
    private void initStep(int index) {
        // One icon per step: steps up to index get the _current variant and later ones the plain
        // icon, for example index 1 gives steps 1 and 2 current and step 3 plain.
        Drawable[] drawables = new Drawable[3];
        // For indexes 0 to 2 this ends as index minus one; any other index keeps -1 and leaves
        // every drawable null.
        int endIndex = -1;
        switch (index) {
            case 0:
                drawables[0] = ContextCompat.getDrawable(this, R.mipmap.icon_step1_current);
                drawables[1] = ContextCompat.getDrawable(this, R.mipmap.icon_step2);
                drawables[2] = ContextCompat.getDrawable(this, R.mipmap.icon_step3);
                // The completing position is index plus one in every case, for example index 1
                // sets 2.
                bindingView.svlStep.setComplectingPosition(1);
                break;
            case 1:
                drawables[0] = ContextCompat.getDrawable(this, R.mipmap.icon_step1_current);
                drawables[1] = ContextCompat.getDrawable(this, R.mipmap.icon_step2_current);
                drawables[2] = ContextCompat.getDrawable(this, R.mipmap.icon_step3);
                bindingView.svlStep.setComplectingPosition(2);
                endIndex = 0;
                break;
            case 2:
                drawables[0] = ContextCompat.getDrawable(this, R.mipmap.icon_step1_current);
                drawables[1] = ContextCompat.getDrawable(this, R.mipmap.icon_step2_current);
                drawables[2] = ContextCompat.getDrawable(this, R.mipmap.icon_step3_current);
                bindingView.svlStep.setComplectingPosition(3);
                endIndex = 1;
                break;
        }
        // The chain sets the labels and text size, uses the primary colour for completed lines and
        // text and the line colour for the rest, then applies the per-step icons.
        bindingView.svlStep.setStepViewTexts(tvStep, endIndex)
                .setTextSize(12)
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.colorLine))
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.colorLine))
                .setStepsViewIndicatorDefaultIcon(drawables);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Each branch redraws the indicator for the selected page, and positions outside 0 to 2
        // change nothing.
        if (position == 0) {
            initStep(0);
            bindingView.vpBinding.setCurrentItem(0);
        } else if (position == 1) {
            initStep(1);
            bindingView.vpBinding.setCurrentItem(1);
        } else if (position == 2) {
            initStep(2);
            bindingView.vpBinding.setCurrentItem(2);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
