/*
 * Binds the activity_device_info layout to typed fields: a LinearLayout root, five TextViews, a
 * remark LinearLayout and a delete Button. The factories lead to the constructor, which maps the
 * tree into eight slots and calls invalidateAll. A DeviceModel can be set directly or through
 * setVariable with id 2, and read back. However, executeBindings only clears the dirty flags and
 * writes nothing into the views, so callers fill them in through the public fields.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import so.voc.vhome.R;
import so.voc.vhome.model.DeviceModel;

public class ActivityDeviceInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @Nullable
    private DeviceModel mDeviceModel;
    @NonNull
    public final Button btnDelDevice;
    @NonNull
    public final LinearLayout llDeviceRemark;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvDeviceAddTime;
    @NonNull
    public final TextView tvDeviceAddr;
    @NonNull
    public final TextView tvDeviceBelong;
    @NonNull
    public final TextView tvDeviceName;
    @NonNull
    public final TextView tvDeviceRemark;
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.tv_deviceName, 1);
        ActivityDeviceInfoBinding.sViewsWithIds.put(R.id.tv_deviceAddr, 2);
        ActivityDeviceInfoBinding.sViewsWithIds.put(R.id.tv_deviceAddTime, 3);
        ActivityDeviceInfoBinding.sViewsWithIds.put(R.id.ll_deviceRemark, 4);
        ActivityDeviceInfoBinding.sViewsWithIds.put(R.id.tv_deviceRemark, 5);
        ActivityDeviceInfoBinding.sViewsWithIds.put(R.id.tv_deviceBelong, 6);
        ActivityDeviceInfoBinding.sViewsWithIds.put(R.id.btn_delDevice, 7);
    }
    
    public ActivityDeviceInfoBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        super(dataBindingComponent, view, 0);
        // All bits stay set until invalidateAll replaces them with 2.
        this.mDirtyFlags = -1L;
        // The casts below must match the view types in the layout at each slot, or they throw
        // ClassCastException.
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 8, ActivityDeviceInfoBinding.sIncludes, ActivityDeviceInfoBinding.sViewsWithIds);
        this.btnDelDevice = (Button)mapBindings[7];
        this.llDeviceRemark = (LinearLayout)mapBindings[4];
        this.mboundView0 = (LinearLayout)mapBindings[0];
        // Clears the root's layout marker tag once mapBindings has read it.
        this.mboundView0.setTag((Object)null);
        this.tvDeviceAddTime = (TextView)mapBindings[3];
        this.tvDeviceAddr = (TextView)mapBindings[2];
        this.tvDeviceBelong = (TextView)mapBindings[6];
        this.tvDeviceName = (TextView)mapBindings[1];
        this.tvDeviceRemark = (TextView)mapBindings[5];
        // Registers this binding on the root view so the library can look it up from that view.
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields were registered (0 in the super call), so no change ever requests a
        // rebind.
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean handled = true;
        // Id 2 is the only variable this binding knows. Any other id returns false so the caller
        // can tell it was not applied. A value of a type other than DeviceModel fails the cast.
        if (2 == variableId) {
            this.setDeviceModel((DeviceModel)variable);
        }
        else {
            handled = false;
        }
        return handled;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2 as the full-invalidation flag, and hasPendingBindings stays true until
            // executeBindings clears it.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    public void setDeviceModel(@Nullable final DeviceModel mDeviceModel) {
        // Stores the reference only: no dirty bit is set and no rebind is requested here.
        this.mDeviceModel = mDeviceModel;
    }
    
    @Nullable
    public DeviceModel getDeviceModel() {
        return this.mDeviceModel;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Takes a snapshot of the flags and resets them under the lock. The model field is not
            // read, so the views keep whatever text other code has put in them.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @NonNull
    public static ActivityDeviceInfoBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityDeviceInfoBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil inflates against the given parent and returns this binding. With
        // attachToParent false, the parent still supplies the root's layout parameters.
        return (ActivityDeviceInfoBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_device_info, viewGroup, attachToParent, dataBindingComponent);
    }
    
    @NonNull
    public static ActivityDeviceInfoBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityDeviceInfoBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflating with a null parent means the root's layout parameters are not resolved from
        // any container.
        return bind(layoutInflater.inflate(R.layout.activity_device_info, (ViewGroup)null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActivityDeviceInfoBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityDeviceInfoBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Throws if the view's root tag is not this layout's marker, for example when the view
        // came from another layout.
        if (!"layout/activity_device_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDeviceInfoBinding(dataBindingComponent, view);
    }
}
