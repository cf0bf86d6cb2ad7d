/*
 * Looks up a member row's round image, account text and root, and keeps a reference to a
 * DeviceMemberModel. setDeviceMemberModel, or setVariable with id 1, only stores the model.
 * Neither marks the binding dirty or requests a rebind, and executeBindings writes to no view. The
 * image and the text view are public so the holder of the binding can fill them, and
 * getDeviceMemberModel returns the model stored last, which is null at first.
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
import so.voc.vhome.model.DeviceMemberModel;
import so.voc.vhome.widget.CircleImageView;

/**
 * Binding for device_member_item. DeviceMemberAdapter sets the icon and account text
 * itself; the model is only held.
 */
public class DeviceMemberItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CircleImageView civHeadIcon;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvUserAccount;
    /**
     * After construction, only invalidateAll raises a bit here (0x2). executeBindings clears it.
     */
    private long mDirtyFlags;
    @Nullable
    private DeviceMemberModel mDeviceMemberModel;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.civ_headIcon, 1);
        DeviceMemberItemBinding.sViewsWithIds.put(R.id.tv_userAccount, 2);
    }

    public DeviceMemberItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Three slots: the root at 0, placed from its tag, plus the two views found by id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, DeviceMemberItemBinding.sIncludes, DeviceMemberItemBinding.sViewsWithIds);
        this.civHeadIcon = (CircleImageView)bindings[1];
        this.mboundView0 = (LinearLayout)bindings[0];
        // The root is the only view placed by tag, so it is the only one whose tag is cleared.
        this.mboundView0.setTag((Object)null);
        this.tvUserAccount = (TextView)bindings[2];
        this.setRootTag(root);
        // Leaves the flags at 2 and requests one rebind, which clears them.
        this.invalidateAll();
    }

    @NonNull
    public static DeviceMemberItemBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceMemberItemBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // A view whose tag does not name device_member_item fails here, and the exception text
        // shows the tag it carried.
        if ("layout/device_member_item_0".equals(view.getTag())) {
            return new DeviceMemberItemBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static DeviceMemberItemBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceMemberItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // The layout is inflated with no parent and not attached. The other overloads pass the
        // parent and the attach choice on to DataBindingUtil.
        return bind(layoutInflater.inflate(R.layout.device_member_item, (ViewGroup)null, false), dataBindingComponent);
    }

    @NonNull
    public static DeviceMemberItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceMemberItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return (DeviceMemberItemBinding)DataBindingUtil.<ViewDataBinding>inflate(layoutInflater, R.layout.device_member_item, viewGroup, b, dataBindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 is the only bit this class sets, and hasPendingBindings reports it until
            // the next pass.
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

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Only id 1 is taken. Any other id returns false and leaves the stored model as it is.
        if (1 == variableId) {
            this.setDeviceMemberModel((DeviceMemberModel)variable);
            return true;
        }
        return false;
    }

    public void setDeviceMemberModel(@Nullable final DeviceMemberModel deviceMemberModel) {
        // A plain store: mDirtyFlags stays as it is and no rebind is requested, so the model is
        // reachable only through getDeviceMemberModel.
        this.mDeviceMemberModel = deviceMemberModel;
    }

    @Nullable
    public DeviceMemberModel getDeviceMemberModel() {
        return this.mDeviceMemberModel;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags without reading mDeviceMemberModel or touching any view.
            this.mDirtyFlags = 0L;
        }
    }
}
