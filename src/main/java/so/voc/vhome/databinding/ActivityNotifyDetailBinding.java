/*
 * Binds the notify-detail layout to typed fields for its five text views and two buttons, and
 * keeps the root LinearLayout private. bind checks that a view carries this layout's tag, and the
 * inflate overloads first build the tree and then reach the constructor, either through bind or
 * through DataBindingUtil. The constructor resolves each view by its slot in the id table and then
 * requests a first rebind. A single dirty flag, guarded by a lock on this, links invalidateAll,
 * hasPendingBindings and executeBindings. Because no variables exist, executeBindings only clears
 * that flag.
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

public class ActivityNotifyDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnAccept;
    @NonNull
    public final Button btnRefused;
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
        ActivityNotifyDetailBinding.sViewsWithIds.put(R.id.tv_deviceName, 2);
        ActivityNotifyDetailBinding.sViewsWithIds.put(R.id.tv_openTime, 3);
        ActivityNotifyDetailBinding.sViewsWithIds.put(R.id.tv_openNum, 4);
        ActivityNotifyDetailBinding.sViewsWithIds.put(R.id.tv_shareTime, 5);
        ActivityNotifyDetailBinding.sViewsWithIds.put(R.id.btn_accept, 6);
        ActivityNotifyDetailBinding.sViewsWithIds.put(R.id.btn_refused, 7);
    }
    
    public ActivityNotifyDetailBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Passing 0 declares that there are no observable fields, which leaves onFieldChange with
        // nothing to react to.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // An array of 8 covers the root plus the seven mapped views. A view whose id is missing
        // from the table gets no slot, and its field would stay unset.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, ActivityNotifyDetailBinding.sIncludes, ActivityNotifyDetailBinding.sViewsWithIds);
        // The casts follow the slot numbers, not field order, e.g. bindings[6] becomes btnAccept.
        // A layout whose view at that id has another type would throw ClassCastException here.
        this.btnAccept = (Button)bindings[6];
        this.btnRefused = (Button)bindings[7];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clears the root's layout tag now that the mapping has consumed it, so bind would reject
        // this same view a second time.
        this.mboundView0.setTag((Object)null);
        this.tvDeviceName = (TextView)bindings[2];
        this.tvOpenNum = (TextView)bindings[4];
        this.tvOpenTime = (TextView)bindings[3];
        this.tvShareName = (TextView)bindings[1];
        this.tvShareTime = (TextView)bindings[5];
        this.setRootTag(root);
        // Moves the flag from -1 to 1 and requests the first rebind.
        this.invalidateAll();
    }
    
    @NonNull
    public static ActivityNotifyDetailBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityNotifyDetailBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The root must carry exactly this tag. A view from another layout, or one with a null
        // tag, ends in a RuntimeException that reports the tag value it saw.
        if ("layout/activity_notify_detail_0".equals(view.getTag())) {
            return new ActivityNotifyDetailBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @NonNull
    public static ActivityNotifyDetailBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityNotifyDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Uses a null parent with attach set to false, so the returned root is detached and goes
        // through the tag check in bind.
        return bind(layoutInflater.inflate(R.layout.activity_notify_detail, (ViewGroup)null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActivityNotifyDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityNotifyDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // Delegates to DataBindingUtil, which honours the given parent and attach flag and creates
        // the binding itself. The cast assumes it yields this class for this layout id.
        return (ActivityNotifyDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(layoutInflater, R.layout.activity_notify_detail, viewGroup, b, dataBindingComponent);
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            // Nothing is bound to the views, so a rebind amounts to zeroing the flag under the
            // lock.
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from construction until the first executeBindings, and again after each
            // invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The rebind is requested outside the synchronized block, once the flag has been stored.
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Always false, since the constructor registered no observable fields.
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Accepts every variable id and value without keeping them, because this binding holds no
        // variables.
        return true;
    }
}
