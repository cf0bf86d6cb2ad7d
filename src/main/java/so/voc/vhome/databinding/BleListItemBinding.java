/*
 * Holds the views of a list row that shows a Bluetooth device name and address. The views are the
 * root RelativeLayout and two TextViews, looked up once at construction so callers can reach them
 * without further lookups. The layout declares no variables or expressions, so each rebind only
 * clears the dirty flag and any text must be set directly on the public fields. The inflate
 * factories create a row, and bind wraps an existing row after checking its root tag.
 */
package so.voc.vhome.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import so.voc.vhome.R;

public class BleListItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the name and address views to slots 1 and 2. Slot 0 is the tagged root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_deviceName, 1);
        sViewsWithIds.put(R.id.tv_deviceAddr, 2);
    }

    /**
     * The public root of the row. Its marker tag is cleared in the constructor.
     */
    public final RelativeLayout relativeBluetooth;
    public final TextView tvDeviceAddr;
    public final TextView tvDeviceName;
    /**
     * Every bit is set until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public BleListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, the name at 1 and the address at 2. The casts depend on
        // these indices matching the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.relativeBluetooth = (RelativeLayout) bindings[0];
        // Only the root was tagged for binding, so only its tag is cleared here.
        this.relativeBluetooth.setTag(null);
        this.tvDeviceAddr = (TextView) bindings[2];
        this.tvDeviceName = (TextView) bindings[1];
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);
        // Schedules one rebind, which just clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for any id and stores nothing, because the row declares no variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock. No data is pushed into the views.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Inflates the view and binds it to the specified DataBindingComponent.
     */
    public static BleListItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot,
                                             @Nullable android.databinding.DataBindingComponent bindingComponent)  {
        // Inflates ble_list_item under the given parent, attaching only if attachToRoot is true,
        // and returns its binding.
        return android.databinding.DataBindingUtil.<BleListItemBinding>inflate
                (inflater, R.layout.ble_list_item, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates the view and binds it using the default DataBindingComponent.
     */
    public static BleListItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot)  {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil
                .getDefaultComponent());
    }
    /**
     * Inflates the view and binds it to the specified DataBindingComponent.
     */
    public static BleListItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable android.databinding.DataBindingComponent bindingComponent)  {
        // Inflates with no parent, so the row gets no container layout params, and then validates
        // it through bind.
        return bind(inflater.inflate(R.layout.ble_list_item, null, false),
                bindingComponent);
    }
    /**
     * Inflates the view and binds it using the default DataBindingComponent.
     */
    public static BleListItemBinding inflate(@NonNull LayoutInflater inflater)  {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BleListItemBinding bind(@NonNull View view,
                                          @Nullable android.databinding.DataBindingComponent bindingComponent)  {
        // Only the tagged root of ble_list_item passes. Any other view, or one with a null tag,
        // throws a RuntimeException that names the tag found.
        if (!"layout/ble_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BleListItemBinding(bindingComponent, view);
    }
    /**
     * Binds the views in the specified View using the default
     * DataBindingComponent.
     */
    public static BleListItemBinding bind(@NonNull View view)  {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
