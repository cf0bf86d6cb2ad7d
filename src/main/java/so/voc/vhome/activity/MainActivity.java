/*
 * Main screen: a two-page fragment pager with dot indicators, a navigation drawer whose header
 * shows the stored user, and a MainVM that holds the current DeviceModel. The device reaches the
 * view model from the "deviceModel" extra on each resume, with onNewIntent swapping in the newest
 * intent first, or from a DeviceModel posted on EventBus while this screen is registered. Drawer
 * items open other screens once the drawer is closing. Pausing stops the view model's timers and
 * the event subscription; destroying it tears down the view model and disconnects ViseBle.
 */
package so.voc.vhome.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vise.baseble.ViseBle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import so.voc.vhome.R;
import so.voc.vhome.adapter.ViewPagerAdapter;
import so.voc.vhome.base.BaseActivity;
import so.voc.vhome.databinding.ActivityMainBinding;
import so.voc.vhome.databinding.LayoutNvBinding;
import so.voc.vhome.fragment.OneMenuFragment;
import so.voc.vhome.fragment.TwoMenuFragment;
import so.voc.vhome.model.DeviceModel;
import so.voc.vhome.util.ActivityUtil;
import so.voc.vhome.util.BindingUtil;
import so.voc.vhome.util.CommonUtils;
import so.voc.vhome.util.SharedPreferencesUtils;
import so.voc.vhome.vm.MainVM;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> implements ViewPager.OnPageChangeListener {
    /**
     * Index of the page whose dot is drawn as current; starts on the first page.
     */
    private int mCurrentIndex = 0;
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPagerAdapter mViewPagerAdapter;
    private OneMenuFragment oneFragment;
    private TwoMenuFragment twoFragment;
    /**
     * Binding for the drawer header; bound in initView and refilled on each onResume.
     */
    private LayoutNvBinding nvBinding;
    private MainVM vm;
    /**
     * Set only from the intent extra in onResume, not from events, so after an event it can differ
     * from the device the view model holds.
     */
    private DeviceModel deviceModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The subscription is made here, removed in onPause and made again in onResume.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        noTitle();
        vm = new MainVM(this, bindingView);
        bindingView.setVm(vm);
        bindingView.tvTitle.setText(CommonUtils.getString(R.string.app_name));
        bindingView.vpMenu.addOnPageChangeListener(this);
        bindingView.nvMenu.inflateHeaderView(R.layout.layout_nv);
        // The header was inflated on the line above, so getHeaderView(0) returns it for data
        // binding.
        nvBinding = DataBindingUtil.bind(bindingView.nvMenu.getHeaderView(0));
        initPager();
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent lets onResume, which runs after onNewIntent, read the newest
        // extras, such as the renamed device sent by EditActivity.
        MainActivity.this.setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check keeps the first resume from registering again after onCreate already did.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // With no extras the view model keeps the device it already had.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            deviceModel = (DeviceModel) bundle.getSerializable("deviceModel");
            vm.setDeviceModel(deviceModel);
        }
        // The header is reloaded on every resume so a nickname saved on another screen shows on
        // return.
        initDrawerLayout();
    }

    private void initDrawerLayout() {
        BindingUtil.loadImage(nvBinding.civUserIcon, String.valueOf(SharedPreferencesUtils.get("headIcon", "")));
        nvBinding.tvAccount.setText(String.valueOf(SharedPreferencesUtils.get("account", "")));
        nvBinding.tvUserName.setText(String.valueOf(SharedPreferencesUtils.get("name", "")));
    }


    private void initPager() {
        oneFragment = new OneMenuFragment();
        twoFragment = new TwoMenuFragment();
        fragments.add(oneFragment);
        fragments.add(twoFragment);
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        bindingView.vpMenu.setAdapter(mViewPagerAdapter);
        bindingView.vpMenu.addOnPageChangeListener(this);
        // Two fragments give two dots, the first drawn as current.
        for (int i = 0; i < fragments.size(); i++) {
            ImageView imageView = new ImageView(this);
            if (i == mCurrentIndex) {
                imageView.setImageResource(R.mipmap.point_current);
            } else {
                imageView.setImageResource(R.mipmap.point_other);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Dots after the first are spaced by a 10-pixel left margin.
            if (i > 0) {
                layoutParams.leftMargin = 10;
            }
            imageView.setLayoutParams(layoutParams);
            bindingView.llPoint.addView(imageView);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Marks the dot at the selected position as current and every other dot as not current.
        mCurrentIndex = position;
        for (int i = 0; i < bindingView.llPoint.getChildCount(); i++) {
            ImageView imageView = (ImageView) bindingView.llPoint.getChildAt(i);
            if (i == position) {
                imageView.setImageResource(R.mipmap.point_current);
            } else {
                imageView.setImageResource(R.mipmap.point_other);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * nv侧滑菜单
     */
    public void nvClick(final View view) {
        // The drawer starts closing first and the chosen screen opens 260 ms later.
        bindingView.dlSlide.closeDrawer(Gravity.START);
        bindingView.dlSlide.postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (view.getId()) {
                    case R.id.ll_userInfo://用户资料
                        ActivityUtil.goActivity(MainActivity.this, UserInfoActivity.class);
                        break;
                    case R.id.ll_securitySetting://安全设置
                        ActivityUtil.goActivity(MainActivity.this, SecuritySettingActivity.class);
                        break;
                    case R.id.ll_shareList://分享列表
                        ActivityUtil.goActivity(MainActivity.this, ShareListActivity.class);
                        break;
                    case R.id.ll_roomList://房间列表
                        ActivityUtil.goActivity(MainActivity.this, RoomListActivity.class);
                        break;
                    case R.id.ll_bleManage://蓝牙管理
                        ActivityUtil.goActivity(MainActivity.this, DeviceManageActivity.class);
                        break;
                    case R.id.ll_msgNotify://消息通知
                        ActivityUtil.goActivity(MainActivity.this, NotifyActivity.class);
                        break;
                    case R.id.ll_deviceMember://设备成员
                        Bundle bundle = new Bundle();
                        // "main" makes a tapped member open DeviceMemberDetailActivity.
                        bundle.putString("type", "main");
                        ActivityUtil.goActivityWithBundle(MainActivity.this, DeviceMemberListActivity.class, bundle);
                        break;
                }
            }
        }, 260);

    }

    /**
     * Passes a DeviceModel posted on EventBus to the view model; the deviceModel field is left
     * unchanged.
     */
    @Subscribe
    public void onEvent(DeviceModel deviceModel) {
        vm.setDeviceModel(deviceModel);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Timers stop whenever the screen leaves the foreground, and unregistering pairs with the
        // register in onResume.
        vm.stopTimers();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        vm.onDestroy();
        // Leaving the main screen for good drops the BLE connection through ViseBle.
        ViseBle.getInstance().disconnect();
    }

    /**
     * Returns the device read from the intent extra in the last onResume, or null if none was
     * read.
     */
    public DeviceModel getDeviceModel() {
        return deviceModel;
    }
}
