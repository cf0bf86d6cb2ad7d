/*
 * Binds activity_main to a MainVM and gives typed access to its views. The root is a DrawerLayout
 * holding a title and status area, a WaveView, a ViewPager with a dot row, and a NavigationView.
 * Only the menu and message TextViews carry bindings. Each gets a click callback with source id 1
 * or 2, attached during the first rebind after invalidateAll. Clicks dispatch through
 * _internalCallbackOnClick to onClickMenu or onClickMsg on whichever MainVM is set at that moment.
 * The remaining views are located by id and left for the activity to drive.
 */
package so.voc.vhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import so.voc.vhome.R;
import so.voc.vhome.vm.MainVM;

/**
 * Binding for activity_main; the menu and message buttons call the MainVM.
 */
public class ActivityMainBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ten views located by id take slots 3 to 12; slots 1 and 2 belong to tvMenu and tvMsg,
        // which are found through their layout tags.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.fl_bg, 4);
        sViewsWithIds.put(R.id.wv_connecting, 5);
        sViewsWithIds.put(R.id.ll_keyStatus, 6);
        sViewsWithIds.put(R.id.iv_lock, 7);
        sViewsWithIds.put(R.id.tv_deviceName, 8);
        sViewsWithIds.put(R.id.tv_status, 9);
        sViewsWithIds.put(R.id.vp_menu, 10);
        sViewsWithIds.put(R.id.ll_point, 11);
        sViewsWithIds.put(R.id.nv_menu, 12);
    }
    public final android.support.v4.widget.DrawerLayout dlSlide;
    public final android.widget.FrameLayout flBg;
    public final android.widget.ImageView ivLock;
    public final android.widget.LinearLayout llKeyStatus;
    public final android.widget.LinearLayout llPoint;
    public final android.support.design.widget.NavigationView nvMenu;
    public final android.widget.TextView tvDeviceName;
    public final android.widget.TextView tvMenu;
    public final android.widget.TextView tvMsg;
    public final android.widget.TextView tvStatus;
    public final android.widget.TextView tvTitle;
    public final android.support.v4.view.ViewPager vpMenu;
    public final so.voc.vhome.widget.WaveView wvConnecting;
    @Nullable
    private MainVM mVm;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots, enough for the highest index 12; adding a view by id would mean raising
        // this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.dlSlide = (android.support.v4.widget.DrawerLayout) bindings[0];
        // The root here is the DrawerLayout itself, stored as the public dlSlide field rather than
        // a private field.
        this.dlSlide.setTag(null);
        this.flBg = (android.widget.FrameLayout) bindings[4];
        this.ivLock = (android.widget.ImageView) bindings[7];
        this.llKeyStatus = (android.widget.LinearLayout) bindings[6];
        this.llPoint = (android.widget.LinearLayout) bindings[11];
        this.nvMenu = (android.support.design.widget.NavigationView) bindings[12];
        this.tvDeviceName = (android.widget.TextView) bindings[8];
        this.tvMenu = (android.widget.TextView) bindings[1];
        // Only the two clickable views and the root have their tags cleared, because only they
        // were found by tag.
        this.tvMenu.setTag(null);
        this.tvMsg = (android.widget.TextView) bindings[2];
        this.tvMsg.setTag(null);
        this.tvStatus = (android.widget.TextView) bindings[9];
        this.tvTitle = (android.widget.TextView) bindings[3];
        this.vpMenu = (android.support.v4.view.ViewPager) bindings[10];
        this.wvConnecting = (so.voc.vhome.widget.WaveView) bindings[5];
        setRootTag(root);
        // Source id 1 is the menu callback and 2 the message callback; they must agree with the
        // switch cases and the setOnClickListener calls.
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x2, which tells executeBindings to attach both listeners; vm bit 0x1 is
            // not set here.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 9 routes to setVm with a cast to MainVM; other ids return false and change
        // nothing.
        if (9 == variableId) {
            setVm((MainVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Records the new model and flags bit 0x1, then notifies property 9 and schedules a rebind.
     * Because 0x1 does not satisfy the 0x2 test in executeBindings, listeners stay as they are.
     */
    public void setVm(@Nullable MainVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Uses OR so a pending full rebind (0x2) is not dropped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public MainVM getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // listeners read mVm at click time, so they are set once
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvMenu.setOnClickListener(mCallback1);
            this.tvMsg.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Any source id other than 1 or 2 is ignored.
        switch(sourceId) {
            case 1: {
                // A local copy keeps the null check and the call on the same object; with no vm, a
                // click does nothing.
                MainVM vm = mVm;
                if (vm != null) {
                    vm.onClickMenu();
                }
                break;
            }
            case 2: {
                MainVM vm = mVm;
                if (vm != null) {
                    vm.onClickMsg();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates R.layout.activity_main with the given component, which may be null.
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag is rejected before any cast is attempted.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }

    /**
     * Begins as all ones, then becomes 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
