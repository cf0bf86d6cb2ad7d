/*
 * Binds the notify screen's layout, a root LinearLayout holding a SwipeRefreshLayout and a
 * RecyclerView, to typed fields so callers can reach those views without looking them up. The
 * static bind and inflate methods either check an existing view tree or create one, then call the
 * constructor. The constructor finds the views through the static id table and marks the binding
 * dirty. One dirty flag is shared by invalidateAll, hasPendingBindings and executeBindings under a
 * lock on this, and since no variables are bound, a rebind only clears that flag.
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
import android.widget.LinearLayout;

import so.voc.vhome.R;

public class ActivityNotifyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvNotify;
    @NonNull
    public final SwipeRefreshLayout srlNotify;
    private long mDirtyFlags;
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.srl_notify, 1);
        ActivityNotifyBinding.sViewsWithIds.put(R.id.rv_notify, 2);
    }
    
    public ActivityNotifyBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The trailing 0 tells the base class there are no observable fields to watch.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The count 3 sizes the array to hold the root plus the two mapped views. Adding an id to
        // the table without raising this count would leave no slot for it.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, ActivityNotifyBinding.sIncludes, ActivityNotifyBinding.sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        // Drops the layout tag from the root once the mapping has read it, so a later bind on the
        // same view fails the tag check below.
        this.mboundView0.setTag((Object)null);
        this.rvNotify = (RecyclerView)bindings[2];
        this.srlNotify = (SwipeRefreshLayout)bindings[1];
        this.setRootTag(root);
        // The flag starts at -1, and invalidateAll then sets it to 1 and schedules the first
        // rebind, so the binding is pending from the moment it is built.
        this.invalidateAll();
    }
    
    @NonNull
    public static ActivityNotifyBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityNotifyBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a root carrying this layout's tag is accepted. Any other view, including one with
        // no tag, throws a RuntimeException whose message shows the tag found, e.g. "null".
        if ("layout/activity_notify_0".equals(view.getTag())) {
            return new ActivityNotifyBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @NonNull
    public static ActivityNotifyBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityNotifyBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and without attaching, then passes the new tree through the tag
        // check in bind.
        return bind(layoutInflater.inflate(R.layout.activity_notify, (ViewGroup)null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActivityNotifyBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityNotifyBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // Here the parent and attach flag go to DataBindingUtil, which builds the binding itself.
        // The cast relies on it returning this class for this layout.
        return (ActivityNotifyBinding)DataBindingUtil.<ViewDataBinding>inflate(layoutInflater, R.layout.activity_notify, viewGroup, b, dataBindingComponent);
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            // With no variables there is nothing to push to the views, so this only resets the
            // flag. hasPendingBindings then reports false until the next invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The rebind is requested after the lock is released, so the flag is already set when any
        // rebind reads it.
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields were registered, so no field change ever needs a rebind.
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Reports success for any id and value but stores nothing, because this binding keeps no
        // variables.
        return true;
    }
}
