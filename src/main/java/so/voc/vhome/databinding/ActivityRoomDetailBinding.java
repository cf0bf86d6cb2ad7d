/*
 * Binds the room-detail layout to typed fields: a root LinearLayout, an image, two text views and
 * a RecyclerView inside a SwipeRefreshLayout. bind accepts only a root carrying this layout's tag,
 * and the inflate overloads create that root before reaching the constructor through bind or
 * through DataBindingUtil. The constructor places each view by its slot in the static id table and
 * then triggers a first rebind. A dirty flag, read and written only while holding the lock on
 * this, connects invalidateAll, hasPendingBindings and executeBindings. No variables exist, so a
 * rebind leaves the views unchanged.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import so.voc.vhome.R;

public class ActivityRoomDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivRoomIcon;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvDevice;
    @NonNull
    public final SwipeRefreshLayout srlRoomDevice;
    @NonNull
    public final TextView tvRoomAddTime;
    @NonNull
    public final TextView tvRoomName;
    private long mDirtyFlags;
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.iv_roomIcon, 1);
        ActivityRoomDetailBinding.sViewsWithIds.put(R.id.tv_roomName, 2);
        ActivityRoomDetailBinding.sViewsWithIds.put(R.id.tv_roomAddTime, 3);
        ActivityRoomDetailBinding.sViewsWithIds.put(R.id.srl_roomDevice, 4);
        ActivityRoomDetailBinding.sViewsWithIds.put(R.id.rv_device, 5);
    }
    
    public ActivityRoomDetailBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 0 means no observable fields are tracked for this binding.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Sized to 6: the root plus the five views listed in the id table. This count must stay in
        // step with that table.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, ActivityRoomDetailBinding.sIncludes, ActivityRoomDetailBinding.sViewsWithIds);
        // Each field reads the slot its id was given, e.g. rvDevice comes from bindings[5] and
        // srlRoomDevice from bindings[4]. A view of another type at that id fails the cast.
        this.ivRoomIcon = (ImageView)bindings[1];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Removes the root's layout tag once mapping has read it. A second bind on this root would
        // then fail the tag check.
        this.mboundView0.setTag((Object)null);
        this.rvDevice = (RecyclerView)bindings[5];
        this.srlRoomDevice = (SwipeRefreshLayout)bindings[4];
        this.tvRoomAddTime = (TextView)bindings[3];
        this.tvRoomName = (TextView)bindings[2];
        this.setRootTag(root);
        // The flag goes from -1 to 1 and a first rebind is requested, so the binding starts out
        // pending.
        this.invalidateAll();
    }
    
    @NonNull
    public static ActivityRoomDetailBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityRoomDetailBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only this layout's tag is accepted. Anything else, including a null tag, throws a
        // RuntimeException that prints the tag found.
        if ("layout/activity_room_detail_0".equals(view.getTag())) {
            return new ActivityRoomDetailBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @NonNull
    public static ActivityRoomDetailBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityRoomDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with a null parent and attachToRoot false, then hands the root to bind for the
        // tag check.
        return bind(layoutInflater.inflate(R.layout.activity_room_detail, (ViewGroup)null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActivityRoomDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityRoomDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // Leaves inflation and binding to DataBindingUtil, which receives the caller's parent and
        // attach flag. The cast expects this class back for this layout id.
        return (ActivityRoomDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(layoutInflater, R.layout.activity_room_detail, viewGroup, b, dataBindingComponent);
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            // No variables feed these views, so a rebind only resets the flag to 0 under the lock.
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true while the flag is nonzero, i.e. after construction or invalidateAll and
            // before the next executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The rebind is requested after the synchronized block, so the flag is already 1 when it
        // runs.
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // There are no observed fields, so this never asks for a rebind.
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Any id and value are accepted and ignored, because this binding keeps no variables.
        return true;
    }
}
