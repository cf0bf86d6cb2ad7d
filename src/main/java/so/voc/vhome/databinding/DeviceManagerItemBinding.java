/*
 * Looks up the root and the two text views of a device list row and exposes the text views. No
 * value in the layout is bound, so the texts have to be set by whoever holds the binding. The
 * dirty-flag methods keep only the pending/clear cycle: invalidateAll sets one bit,
 * executeBindings clears it and writes nothing, and setVariable accepts any id without storing it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import so.voc.vhome.R;

/**
 * Binding for device_manager_item: a device name and its add time, set by DeviceManagerAdapter.
 */
public class DeviceManagerItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvDeviceAddTime;
    @NonNull
    public final TextView tvDeviceName;
    /**
     * Only bit 0x1 is used. invalidateAll raises it and executeBindings clears it.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.tv_deviceName, 1);
        DeviceManagerItemBinding.sViewsWithIds.put(R.id.tv_deviceAddTime, 2);
    }

    public DeviceManagerItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Three slots: the root at 0, found by its tag, and the two views found by id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, DeviceManagerItemBinding.sIncludes, DeviceManagerItemBinding.sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        // Only the root was placed by a binding tag, so its tag is the only one cleared.
        this.mboundView0.setTag((Object)null);
        this.tvDeviceAddTime = (TextView)bindings[2];
        this.tvDeviceName = (TextView)bindings[1];
        this.setRootTag(root);
        // The rebind requested here only clears the flag, since there is nothing to write.
        this.invalidateAll();
    }

    @NonNull
    public static DeviceManagerItemBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceManagerItemBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Any view without the device_manager_item root tag is rejected with a RuntimeException
        // instead of being mapped wrongly.
        if ("layout/device_manager_item_0".equals(view.getTag())) {
            return new DeviceManagerItemBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static DeviceManagerItemBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceManagerItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // The layout is inflated without a parent and not attached, so the caller decides where
        // the row goes.
        return bind(layoutInflater.inflate(R.layout.device_manager_item, (ViewGroup)null, false), dataBindingComponent);
    }

    @NonNull
    public static DeviceManagerItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceManagerItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return (DeviceManagerItemBinding)DataBindingUtil.<ViewDataBinding>inflate(layoutInflater, R.layout.device_manager_item, viewGroup, b, dataBindingComponent);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, a pass only marks the binding as up to date.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between invalidateAll and the next executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Returns true for every id and keeps nothing, so setting a variable never changes the
        // row.
        return true;
    }
}
