/*
 * Binds the receive-detail layout, a root LinearLayout with five text views, to typed public
 * fields. A root view reaches the constructor either through bind, which insists on this layout's
 * tag, or through the inflate overloads, which build the tree first. The constructor resolves each
 * text view by its slot in the id table, clears the root's layout tag and schedules a first
 * rebind. invalidateAll, hasPendingBindings and executeBindings all share one dirty flag under a
 * lock on this. No variables are bound, so executeBindings changes no view and only resets the
 * flag.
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

public class ActivityReceiveDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvDeviceName;
    @NonNull
    public final TextView tvOpenNum;
    @NonNull
    public final TextView tvOpenTime;
    @NonNull
    public final TextView tvShareName;
    @NonNull
    public final TextView tvShareTime;
    private long mDirtyFlags;
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.tv_shareName, 1);
        ActivityReceiveDetailBinding.sViewsWithIds.put(R.id.tv_deviceName, 2);
        ActivityReceiveDetailBinding.sViewsWithIds.put(R.id.tv_openTime, 3);
        ActivityReceiveDetailBinding.sViewsWithIds.put(R.id.tv_openNum, 4);
        ActivityReceiveDetailBinding.sViewsWithIds.put(R.id.tv_shareTime, 5);
    }
    
    public ActivityReceiveDetailBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 0 observable fields are declared, so the base class never reports a field change to
        // onFieldChange.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // The count 6 is the root plus five mapped views. It has to grow along with the id table,
        // or a new view would have no slot.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, ActivityReceiveDetailBinding.sIncludes, ActivityReceiveDetailBinding.sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        // After mapping, the root's layout tag is removed, and bind would throw if handed this
        // root again.
        this.mboundView0.setTag((Object)null);
        this.tvDeviceName = (TextView)bindings[2];
        // Fields take their slot by id, not by position in the class, e.g. tvOpenNum reads slot 4
        // and tvOpenTime reads slot 3.
        this.tvOpenNum = (TextView)bindings[4];
        this.tvOpenTime = (TextView)bindings[3];
        this.tvShareName = (TextView)bindings[1];
        this.tvShareTime = (TextView)bindings[5];
        this.setRootTag(root);
        // The flag goes from -1 to 1 here, and a rebind is scheduled straight away.
        this.invalidateAll();
    }
    
    @NonNull
    public static ActivityReceiveDetailBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityReceiveDetailBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Any view without this exact tag, including one whose tag is null, is rejected with a
        // RuntimeException naming the tag it carried.
        if ("layout/activity_receive_detail_0".equals(view.getTag())) {
            return new ActivityReceiveDetailBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @NonNull
    public static ActivityReceiveDetailBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityReceiveDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates detached, with no parent, and then validates the root through bind.
        return bind(layoutInflater.inflate(R.layout.activity_receive_detail, (ViewGroup)null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActivityReceiveDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityReceiveDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil performs the inflation with the given parent and attach flag and returns
        // the binding. The cast depends on it producing this class for this layout.
        return (ActivityReceiveDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(layoutInflater, R.layout.activity_receive_detail, viewGroup, b, dataBindingComponent);
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            // With no bound data, this step only zeroes the flag while holding the lock.
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after every
            // invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The flag is written inside the lock and the rebind is requested after it, so any rebind
        // sees the flag at 1.
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Returns false because there are no observed fields whose change could require a rebind.
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Returns true for any id and value while storing nothing, since this binding has no
        // variables to hold them.
        return true;
    }
}
