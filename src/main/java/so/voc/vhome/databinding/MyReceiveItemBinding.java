/*
 * Binds one received-share list row: a root LinearLayout, a device icon and two TextViews filled
 * from a MyReceiveModel. bind and inflate check the root's layout tag and then run the
 * constructor. setMyReceiveModel stores the model, sets a dirty bit and requests a rebind.
 * executeBindings later copies the device name and a "来自 " sender line into the text views.
 * mDirtyFlags, guarded by synchronized(this), is the only state shared between the setter,
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package so.voc.vhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import so.voc.vhome.R;
import so.voc.vhome.model.MyReceiveModel;

/**
 * Binding for my_receive_item: the device name of a received share and who shared
 * it (name, else account).
 */
public class MyReceiveItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the icon's view id to slot 3 of the bindings array, so mapBindings finds it by id
     * rather than by a binding tag; slots 0 to 2 hold the tagged root and text views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivDeviceIcon;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvDeviceName;
    @NonNull
    public final TextView tvShareName;
    /**
     * Bit 0x1 means a model was set and bit 0x2 means a full refresh; executeBindings reads and
     * zeroes the field, so any set bit means work is pending.
     */
    private long mDirtyFlags;
    @Nullable
    private MyReceiveModel mMyReceiveModel;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.iv_deviceIcon, 3);
    }

    public MyReceiveItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Fills four slots from the view tree: index 0 the root, 1 and 2 the text views, and 3 the
        // icon found through sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, MyReceiveItemBinding.sIncludes, MyReceiveItemBinding.sViewsWithIds);
        this.ivDeviceIcon = (ImageView)bindings[3];
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.tvDeviceName = (TextView)bindings[1];
        this.tvDeviceName.setTag((Object)null);
        this.tvShareName = (TextView)bindings[2];
        this.tvShareName.setTag((Object)null);
        this.setRootTag(root);
        // Replaces the -1 set above with 2, the full-refresh bit, and requests the first pass, so
        // the texts are written even before any model is given.
        this.invalidateAll();
    }

    @NonNull
    public static MyReceiveItemBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyReceiveItemBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // A view from any other layout is refused with a RuntimeException that shows the tag it
        // actually had.
        if ("layout/my_receive_item_0".equals(view.getTag())) {
            return new MyReceiveItemBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static MyReceiveItemBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyReceiveItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.my_receive_item, (ViewGroup)null, false), dataBindingComponent);
    }

    @NonNull
    public static MyReceiveItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyReceiveItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return (MyReceiveItemBinding)DataBindingUtil.<ViewDataBinding>inflate(layoutInflater, R.layout.my_receive_item, viewGroup, b, dataBindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only variable id 5 belongs to this layout; false for any other id tells the caller that
        // nothing was set.
        if (5 == variableId) {
            this.setMyReceiveModel((MyReceiveModel)variable);
            return true;
        }
        return false;
    }

    public void setMyReceiveModel(@Nullable final MyReceiveModel myReceiveModel) {
        // The field is written outside the lock and only the dirty bit is set under it;
        // requestRebind schedules executeBindings rather than running it now.
        this.mMyReceiveModel = myReceiveModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public MyReceiveModel getMyReceiveModel() {
        return this.mMyReceiveModel;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags in one locked step means a setter that runs after this
            // point sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MyReceiveModel myReceiveModel = this.mMyReceiveModel;
        String myReceiveModelDeviceName = null;
        String myReceiveModelCreateMemberName = null;
        String myReceiveModelCreateMemberAccount = null;
        String shareName = null;
        // Mask 0x3 covers both bits. For example, construction leaves 2, a set makes it 3, and
        // this pass clears it to 0; a later set gives 1, 1 & 3 is non-zero, so the row is filled
        // again.
        if ((dirtyFlags & 0x3L) != 0L) {
            if (myReceiveModel != null) {
                myReceiveModelDeviceName = myReceiveModel.getDeviceName();
                myReceiveModelCreateMemberName = myReceiveModel.getCreateMemberName();
                myReceiveModelCreateMemberAccount = myReceiveModel.getCreateMemberAccount();
            }
            // The member name is used unless TextUtils.isEmpty finds it null or "", in which case
            // the account is used: name "" with account "u01" gives "来自 u01", while name "n1"
            // gives "来自 n1".
            shareName = "来自 " + (TextUtils.isEmpty(myReceiveModelCreateMemberName) ? myReceiveModelCreateMemberAccount : myReceiveModelCreateMemberName);
            TextViewBindingAdapter.setText(this.tvDeviceName, myReceiveModelDeviceName);
            TextViewBindingAdapter.setText(this.tvShareName, shareName);
        }
    }
}
