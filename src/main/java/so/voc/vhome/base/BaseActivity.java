/*
 * Registers each screen with ActivityManager from onCreate until onDestroy and gives it the
 * ObjectBox store. The title bar and the swap between content and no-data views all go through
 * mBaseBinding. They work only after setContentView, which a subclass calls after super.onCreate
 * so that boxStore is already set when initView runs.
 */
package so.voc.vhome.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import io.objectbox.BoxStore;
import so.voc.vhome.R;
import so.voc.vhome.databinding.ActivityBaseBinding;
import so.voc.vhome.util.ActivityManager;

/**
 * 基类Activity: every screen sits in activity_base under its title bar. setContentView binds
 * both layouts and calls initView() before it returns.
 */
public abstract class BaseActivity<SV extends ViewDataBinding> extends AppCompatActivity {
    protected SV bindingView;
    protected ActivityBaseBinding mBaseBinding;
    protected BoxStore boxStore;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boxStore = BaseApplication.getInstance().getBoxStore();
        ActivityManager.getInstance().addActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated without a parent and not attached, so activity_base stands alone until it
        // becomes the window's content.
        mBaseBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_base, null, false);
        bindingView = DataBindingUtil.inflate(getLayoutInflater(), layoutResID, null, false);
        // Inflating with a null parent drops the root's own layout params, so MATCH_PARENT is set
        // here to fill flContainer.
        bindingView.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mBaseBinding.flContainer.addView(bindingView.getRoot());
        // Calls the window directly, because calling this overridden setContentView would recurse.
        getWindow().setContentView(mBaseBinding.getRoot());
        mBaseBinding.layoutTitle.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
    }

    protected abstract void initView();

    /**
     * GONE also frees the title bar's space for the content.
     */
    protected void noTitle() {
        mBaseBinding.layoutTitle.getRoot().setVisibility(View.GONE);
    }

    public void setTitle(String title) {
        mBaseBinding.layoutTitle.tvTitle.setText(title);
    }

    protected void setImageDeal(int drawableRes) {
        mBaseBinding.layoutTitle.ivDeal.setImageResource(drawableRes);
        mBaseBinding.layoutTitle.ivDeal.setVisibility(View.VISIBLE);
    }

    protected void showContentView() {
        mBaseBinding.flContainer.setVisibility(View.VISIBLE);
        mBaseBinding.tvNoData.setVisibility(View.GONE);
    }

    /**
     * showContentView and showNoData always set flContainer and tvNoData to opposite visibilities.
     */
    protected void showNoData() {
        mBaseBinding.flContainer.setVisibility(View.GONE);
        mBaseBinding.tvNoData.setVisibility(View.VISIBLE);
    }

    /**
     * 刷新: screens with a list reload it here.
     */
    public void onRefresh() {
    }

    @Override
    protected void onDestroy() {
        // Removes the screen from ActivityManager before super.onDestroy, balancing the
        // addActivity call in onCreate.
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
