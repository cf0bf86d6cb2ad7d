/*
 * Hosts two tabs, my shares and shares received, as fragments in a ViewPager, and keeps a
 * two-option switch button in step with the pager. onCreate builds the pager through initPager,
 * and initView sets the title and tab labels. A tap on the switch moves the pager through
 * onSwitch, and a swipe updates the switch through onPageSelected.
 */
package so.voc.vhome.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

import so.voc.vhome.R;
import so.voc.vhome.adapter.ViewPagerAdapter;
import so.voc.vhome.base.BaseActivity;
import so.voc.vhome.databinding.ActivityShareListBinding;
import so.voc.vhome.fragment.MyReceiveFragment;
import so.voc.vhome.fragment.MyShareFragment;
import so.voc.vhome.util.CommonUtils;
import so.voc.vhome.widget.SwitchMultiButton;

/**分享列表
 */

public class ShareListActivity extends BaseActivity<ActivityShareListBinding>implements SwitchMultiButton.OnSwitchListener, ViewPager.OnPageChangeListener {
    /**
     * Fragment order sets the page index: 0 is MyShareFragment and 1 is MyReceiveFragment,
     * matching the label order passed to smbTitle in initView.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private ViewPagerAdapter mPagerAdapter;
    private MyShareFragment myShareFragment;
    private MyReceiveFragment myReceiveFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_list);

        // Runs after setContentView, and uses bindingView to attach the adapter.
        initPager();
    }

    @Override
    protected void initView() {
        setTitle(CommonUtils.getString(R.string.share_list));
        // Label order must match mFragmentList, because the switch's position is passed directly
        // to the pager as a page index.
        bindingView.smbTitle.setText(CommonUtils.getString(R.string.my_share), CommonUtils.getString(R.string.my_receive));

        bindingView.smbTitle.setOnSwitchListener(this);
        bindingView.vpShare.addOnPageChangeListener(this);
    }

    private void initPager() {
        myShareFragment = new MyShareFragment();
        myReceiveFragment = new MyReceiveFragment();


        mFragmentList.add(myShareFragment);
        mFragmentList.add(myReceiveFragment);


        mPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragmentList);
        bindingView.vpShare.setAdapter(mPagerAdapter);
        bindingView.vpShare.addOnPageChangeListener(this);
    }


    @Override
    public void onSwitch(int position, String tabText) {
        // Tab index maps one-to-one to page index. For example, tapping the second label shows
        // MyReceiveFragment.
        bindingView.vpShare.setCurrentItem(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Mirrors onSwitch in the other direction, so swiping to page 1 also selects the switch's
        // second tab.
        bindingView.smbTitle.setSelectedTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
