/*
 * Binds the activity_device_log layout, a LinearLayout root holding an NCalendar and a
 * RecyclerView, to typed fields for callers to configure. Every inflate and bind path ends in the
 * constructor. The constructor maps the tree into three slots, stores the binding on the root and
 * calls invalidateAll. With no variables or expressions in this layout, executeBindings has
 * nothing to write and only clears the dirty flags.
 */
package so.voc.vhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.necer.ncalendar.calendar.NCalendar;

import so.voc.vhome.R;

public class ActivityDeviceLogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final NCalendar ncCalendar;
    @NonNull
    public final RecyclerView rvDeviceLog;
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.nc_calendar, 1);
        ActivityDeviceLogBinding.sViewsWithIds.put(R.id.rv_deviceLog, 2);
    }
    
    public ActivityDeviceLogBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        super(dataBindingComponent, view, 0);
        // Every bit is set until invalidateAll narrows the flags to 1.
        this.mDirtyFlags = -1L;
        // The count of 3 must exceed the largest slot index in sViewsWithIds, because the casts
        // below read up to index 2.
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 3, ActivityDeviceLogBinding.sIncludes, ActivityDeviceLogBinding.sViewsWithIds);
        this.mboundView0 = (LinearLayout)mapBindings[0];
        // Drops the layout marker tag from the root once it has been read during mapping.
        this.mboundView0.setTag((Object)null);
        this.ncCalendar = (NCalendar)mapBindings[1];
        this.rvDeviceLog = (RecyclerView)mapBindings[2];
        // Attaches this binding to the root so the library can return it for that view.
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The super call registered 0 observable fields, so no field change can need a rebind.
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Answers true for every variable id although this layout defines none and nothing is
        // stored.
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
            // The flag is nonzero from construction until the first executeBindings pass.
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            // Reset under the lock so a concurrent invalidateAll either lands before the reset or
            // leaves its own flag for the next pass.
            this.mDirtyFlags = 0L;
        }
    }
    
    @NonNull
    public static ActivityDeviceLogBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityDeviceLogBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final DataBindingComponent dataBindingComponent) {
        return (ActivityDeviceLogBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_device_log, viewGroup, attachToParent, dataBindingComponent);
    }
    
    @NonNull
    public static ActivityDeviceLogBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityDeviceLogBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Passes through bind, so a view inflated this way still has its marker tag checked.
        return bind(layoutInflater.inflate(R.layout.activity_device_log, (ViewGroup)null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActivityDeviceLogBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityDeviceLogBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Throws a RuntimeException naming the tag it found when the view was not inflated from
        // activity_device_log.
        if (!"layout/activity_device_log_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDeviceLogBinding(dataBindingComponent, view);
    }
}
