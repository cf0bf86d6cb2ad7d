/*
 * Holds direct references to the three views of the room_list_item layout: an icon and two text
 * views, which callers fill in themselves. No variables are bound, so a rebind only clears the
 * dirty flag and writes nothing to the views. Instances come from inflate or from bind, and bind
 * checks the root view's tag first.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import so.voc.vhome.R;

public class RoomListItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivRoomIcon;
    @NonNull
    public final TextView tvRoomDeviceNum;
    @NonNull
    public final TextView tvRoomName;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Uses a single bit (1), set by invalidateAll; any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags;

    public RoomListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Slot 0 is the root; slots 1 to 3 are filled by matching view ids from sViewsWithIds, so
        // each cast below depends on the slot numbers given in the static block.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivRoomIcon = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root carries a binding tag to clear; the three children are located by id and
        // keep their tags.
        this.mboundView0.setTag(null);
        this.tvRoomDeviceNum = (TextView) bindings[3];
        this.tvRoomName = (TextView) bindings[2];
        setRootTag(root);
        // Marks the binding dirty so hasPendingBindings reports true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @NonNull
    public static RoomListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent and attachToRoot, creation goes through DataBindingUtil for this layout
        // id.
        return (RoomListItemBinding) DataBindingUtil.inflate(inflater, R.layout.room_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RoomListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then applies the tag check in bind.
        return bind(inflater.inflate(R.layout.room_list_item, null, false), bindingComponent);
    }

    @NonNull
    public static RoomListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoomListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's root marker is accepted; anything else, including
        // a null tag, throws a RuntimeException that names the tag found.
        if ("layout/room_list_item_0".equals(view.getTag())) {
            return new RoomListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag this binding uses, so assigning it marks everything dirty.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so nothing reaches here that could
        // require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flag under the lock; the snapshot is discarded because no view depends on a
        // variable.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the constructor's casts: icon 1, room name 2, device count
        // 3.
        sViewsWithIds.put(R.id.iv_roomIcon, 1);
        sViewsWithIds.put(R.id.tv_roomName, 2);
        sViewsWithIds.put(R.id.tv_roomDeviceNum, 3);
    }
}
