/*
 * Holds the views of a device-choice row: an icon, a device name and a radio button. The row's
 * root LinearLayout is also kept privately, only so its marker tag can be cleared. All views are
 * looked up once at construction and exposed as public fields. The layout declares no variables or
 * expressions, so each rebind only clears the dirty flag, and selection state and text must be set
 * on the fields directly. The inflate factories create a row, and bind wraps an existing one after
 * checking its root tag.
 */
package so.voc.vhome.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import so.voc.vhome.R;

public class ChangeDeviceItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the icon, name and radio button to slots 1, 2 and 3. Slot 0 is the tagged root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_deviceIcon, 1);
        sViewsWithIds.put(R.id.tv_deviceName, 2);
        sViewsWithIds.put(R.id.rb_choose, 3);
    }

    public final ImageView ivDeviceIcon;
    private final LinearLayout mboundView0;
    public final RadioButton rbChoose;
    public final TextView tvDeviceName;
    /**
     * Every bit is set until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ChangeDeviceItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root plus three id views. Each cast below depends on its index matching
        // the layout, or it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivDeviceIcon = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root carries a binding tag, so it is the one view whose tag is cleared.
        this.mboundView0.setTag(null);
        this.rbChoose = (RadioButton) bindings[3];
        this.tvDeviceName = (TextView) bindings[2];
        // Stores this binding on the root so it can be retrieved from the view later.
        setRootTag(root);
        // Schedules a single rebind, which only resets the flags.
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
        // Returns true for any id and ignores the value, because the row has no variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never lead to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock, leaving hasPendingBindings false. No view is updated.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Inflates the view and binds it to the specified DataBindingComponent.
     */
    public static ChangeDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable android.databinding.DataBindingComponent bindingComponent)  {
        // Inflates change_device_item under the given parent and returns its binding, attaching
        // only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ChangeDeviceItemBinding>inflate
                (inflater, R.layout.change_device_item, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates the view and binds it using the default DataBindingComponent.
     */
    public static ChangeDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot)  {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil
                .getDefaultComponent());
    }
    /**
     * Inflates the view and binds it to the specified DataBindingComponent.
     */
    public static ChangeDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable android.databinding.DataBindingComponent bindingComponent)  {
        // Inflates with no parent, so the row gets no container layout params, and then hands it
        // to bind for the tag check.
        return bind(inflater.inflate(R.layout.change_device_item, null, false),
                bindingComponent);
    }
    /**
     * Inflates the view and binds it using the default DataBindingComponent.
     */
    public static ChangeDeviceItemBinding inflate(@NonNull LayoutInflater inflater)  {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChangeDeviceItemBinding bind(@NonNull View view,
                                               @Nullable android.databinding.DataBindingComponent bindingComponent)  {
        // Accepts only the tagged root of change_device_item. Any other view, or a null tag,
        // throws a RuntimeException that reports the tag found.
        if (!"layout/change_device_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChangeDeviceItemBinding(bindingComponent, view);
    }
    /**
     * Binds the views in the specified View using the default
     * DataBindingComponent.
     */
    public static ChangeDeviceItemBinding bind(@NonNull View view)  {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
