/*
 * Binds the room-list layout, a root LinearLayout holding a SwipeRefreshLayout and a RecyclerView,
 * to typed fields. Views reach the constructor through bind, which requires this layout's tag, or
 * through the inflate overloads, which create the tree first. The constructor reads the two views
 * from their slots in the id table and then requests a first rebind. invalidateAll,
 * hasPendingBindings and executeBindings share one dirty flag, always accessed under a lock on
 * this. With no variables bound, executeBindings only clears that flag.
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

public class ActivityRoomListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvRoom;
    @NonNull
    public final SwipeRefreshLayout srlRoomList;
    private long mDirtyFlags;
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.srl_roomList, 1);
        ActivityRoomListBinding.sViewsWithIds.put(R.id.rv_room, 2);
    }
    
    public ActivityRoomListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Zero observable fields are declared, so onFieldChange is never given a field to handle.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 3 slots cover the root and the two mapped views. Another id added to the table would
        // need this count raised.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, ActivityRoomListBinding.sIncludes, ActivityRoomListBinding.sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        // The root's layout tag is cleared after the mapping has used it, so bind would not accept
        // this root again.
        this.mboundView0.setTag((Object)null);
        this.rvRoom = (RecyclerView)bindings[2];
        this.srlRoomList = (SwipeRefreshLayout)bindings[1];
        this.setRootTag(root);
        // Leaves the flag at 1 rather than -1 and schedules the first rebind.
        this.invalidateAll();
    }
    
    @NonNull
    public static ActivityRoomListBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityRoomListBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // A view carrying any other tag, or none, throws a RuntimeException that includes the tag,
        // e.g. "null" for an untagged view.
        if ("layout/activity_room_list_0".equals(view.getTag())) {
            return new ActivityRoomListBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    
    @NonNull
    public static ActivityRoomListBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityRoomListBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // The root is inflated without a parent and left unattached before bind checks its tag.
        return bind(layoutInflater.inflate(R.layout.activity_room_list, (ViewGroup)null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActivityRoomListBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityRoomListBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // Passes the parent and attach flag to DataBindingUtil, which returns the binding. The
        // cast assumes that binding is of this class for this layout.
        return (ActivityRoomListBinding)DataBindingUtil.<ViewDataBinding>inflate(layoutInflater, R.layout.activity_room_list, viewGroup, b, dataBindingComponent);
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            // Since nothing is bound, this only sets the flag to 0, and hasPendingBindings turns
            // false.
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a rebind is still pending. That holds from construction, or from an
            // invalidateAll call, until executeBindings runs.
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The rebind is requested only after the flag has been written and the lock released.
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // False every time, as no observable fields were registered.
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Returns true for any variable id and value without storing them, since this binding
        // holds no variables.
        return true;
    }
}
