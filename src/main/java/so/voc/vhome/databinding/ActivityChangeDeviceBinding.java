/*
 * Binds the activity_change_device layout, a RelativeLayout root holding a SwipeRefreshLayout and
 * a RecyclerView, to typed fields so callers can reach those views directly. Every static inflate
 * and bind factory ends in the constructor. The constructor maps the view tree into slots once and
 * then calls invalidateAll. When the data binding runtime later runs executeBindings, it only
 * clears the dirty flags, because no variables or expressions are bound here.
 */
package so.voc.vhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import so.voc.vhome.R;

public class ActivityChangeDeviceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    public final RecyclerView rvDeviceList;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final SwipeRefreshLayout srlDeviceList;
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.srl_deviceList, 1);
        ActivityChangeDeviceBinding.sViewsWithIds.put(R.id.rv_deviceList, 2);
    }
    
    public ActivityChangeDeviceBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        super(dataBindingComponent, view, 0);
        // Starts with every bit set, so the binding counts as pending until invalidateAll below
        // narrows it to the single flag this layout uses.
        this.mDirtyFlags = -1L;
        // The slot count of 3 covers the root plus the two id-mapped views, so it has to exceed
        // the highest index stored in sViewsWithIds.
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, ActivityChangeDeviceBinding.sIncludes, ActivityChangeDeviceBinding.sViewsWithIds);
        this.mboundView0 = (RelativeLayout)mapBindings[0];
        // Clears the layout marker tag that bind checked, since mapBindings has already read it.
        this.mboundView0.setTag((Object)null);
        this.rvDeviceList = (RecyclerView)mapBindings[2];
        this.srlDeviceList = (SwipeRefreshLayout)mapBindings[1];
        // Stores this binding on the root view so that DataBindingUtil can hand it back for that
        // view later.
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The super call registered 0 observable fields, so there is never a field change that
        // needs a rebind.
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Reports any variable id as handled even though nothing is stored.
        return true;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reads and resets the flags under the same lock that invalidateAll uses, so no
            // pending request is half-seen. With no bound expressions, nothing else follows.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    
    @NonNull
    public static ActivityChangeDeviceBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityChangeDeviceBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final DataBindingComponent dataBindingComponent) {
        return (ActivityChangeDeviceBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_change_device, viewGroup, attachToParent, dataBindingComponent);
    }
    
    @NonNull
    public static ActivityChangeDeviceBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityChangeDeviceBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and attachToParent false, then goes through bind so the layout
        // marker tag is still checked.
        return bind(layoutInflater.inflate(R.layout.activity_change_device, (ViewGroup)null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActivityChangeDeviceBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityChangeDeviceBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Rejects any root whose tag is not this layout's marker, for example a view inflated from
        // a different layout.
        if (!"layout/activity_change_device_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangeDeviceBinding(dataBindingComponent, view);
    }
}
