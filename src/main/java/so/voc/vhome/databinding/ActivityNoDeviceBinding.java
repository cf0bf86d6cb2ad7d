/*
 * Gives typed access to a device-list screen: a close ImageView, a TextView, a SwipeRefreshLayout
 * holding a RecyclerView, a no-data LinearLayout and an add Button, all found by id, under a
 * LinearLayout root. Instances come from inflate, which inflates activity_no_device, or from bind
 * on an existing root of that layout; both reach the constructor, which resolves the views once.
 * No binding variables exist, so callers fill the list and toggle views themselves. The binding
 * cycle keeps only one dirty bit.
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

/**
 * Views of activity_no_device.
 */
public class ActivityNoDeviceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 6 of the mapped array, and slot 0 is the root.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_receive, 2);
        sViewsWithIds.put(R.id.srl_deviceList, 3);
        sViewsWithIds.put(R.id.rv_deviceList, 4);
        sViewsWithIds.put(R.id.ll_noData, 5);
        sViewsWithIds.put(R.id.btn_addDevice, 6);
    }
    public final android.widget.Button btnAddDevice;
    public final android.widget.ImageView ivClose;
    public final android.widget.LinearLayout llNoData;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView rvDeviceList;
    public final android.support.v4.widget.SwipeRefreshLayout srlDeviceList;
    public final android.widget.TextView tvReceive;

    public ActivityNoDeviceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 7 is the root slot plus the six ids above; a slot number in a cast below must
        // match its entry in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnAddDevice = (android.widget.Button) bindings[6];
        this.ivClose = (android.widget.ImageView) bindings[1];
        this.llNoData = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's layout tag once mapping is done, since it is only read while
        // identifying the root.
        this.mboundView0.setTag(null);
        this.rvDeviceList = (android.support.v7.widget.RecyclerView) bindings[4];
        this.srlDeviceList = (android.support.v4.widget.SwipeRefreshLayout) bindings[3];
        this.tvReceive = (android.widget.TextView) bindings[2];
        // Attaches this binding to the root view so the library can look it up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag this layout has, and it stands for "rebind everything".
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the binding's lock; true until the first pass runs after
        // construction or invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and ignores the value, since no variable is declared here.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and resets the flags in one locked step, so hasPendingBindings is false
            // afterwards; there is nothing to apply to the views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityNoDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNoDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityNoDeviceBinding>inflate(inflater, R.layout.activity_no_device, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNoDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNoDeviceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged as the root of activity_no_device passes. Any other tag, including
        // null, throws with the tag in the message.
        if (!"layout/activity_no_device_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNoDeviceBinding(bindingComponent, view);
    }

    /**
     * All bits are set at first, and the constructor's invalidateAll narrows this to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
