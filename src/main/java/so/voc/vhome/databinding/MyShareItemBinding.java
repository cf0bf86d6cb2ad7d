/*
 * Binds one own-share list row: a root LinearLayout, a device icon and two TextViews filled from a
 * ShareStatisticModel. bind and inflate check the root's layout tag and build the binding.
 * setShareStatisticModel records the model and a dirty bit, then requests a rebind.
 * executeBindings later writes the device name and a member-and-key count line. mDirtyFlags, read
 * and written only under synchronized(this), carries pending work from the setters to
 * executeBindings.
 */
package so.voc.vhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import so.voc.vhome.model.ShareStatisticModel;

/**
 * Binding for my_share_item: the device name of an own share with its member and key counts.
 */
public class MyShareItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the icon needs an id lookup; it lands in slot 3, after the root and the two tagged text
     * views.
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
    public final TextView tvShareCount;
    /**
     * 0x1 marks a new model and 0x2 a full refresh; zero means nothing is left to redraw, which is
     * what hasPendingBindings reports.
     */
    private long mDirtyFlags;
    @Nullable
    private ShareStatisticModel mShareStatisticModel;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.iv_deviceIcon, 3);
    }

    public MyShareItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The count 0 says no observable fields are tracked, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // mapBindings walks the root and fills four slots: 0 the root, 1 the device name, 2 the
        // count line and 3 the icon.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, MyShareItemBinding.sIncludes, MyShareItemBinding.sViewsWithIds);
        this.ivDeviceIcon = (ImageView)bindings[3];
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.tvDeviceName = (TextView)bindings[1];
        this.tvDeviceName.setTag((Object)null);
        this.tvShareCount = (TextView)bindings[2];
        this.tvShareCount.setTag((Object)null);
        this.setRootTag(root);
        // Sets the flags to the full-refresh bit so the first pass runs even if no model is ever
        // given.
        this.invalidateAll();
    }

    @NonNull
    public static MyShareItemBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyShareItemBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // A view inflated from any other layout is refused with a RuntimeException that shows its
        // actual tag.
        if ("layout/my_share_item_0".equals(view.getTag())) {
            return new MyShareItemBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static MyShareItemBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyShareItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.my_share_item, (ViewGroup)null, false), dataBindingComponent);
    }

    @NonNull
    public static MyShareItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyShareItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return (MyShareItemBinding)DataBindingUtil.<ViewDataBinding>inflate(layoutInflater, R.layout.my_share_item, viewGroup, b, dataBindingComponent);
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
        // Only id 8 is this layout's variable; returning false for any other id lets the caller
        // see that nothing was set.
        if (8 == variableId) {
            this.setShareStatisticModel((ShareStatisticModel)variable);
            return true;
        }
        return false;
    }

    public void setShareStatisticModel(@Nullable final ShareStatisticModel shareStatisticModel) {
        // Null is accepted; the next pass then treats all three values as null.
        this.mShareStatisticModel = shareStatisticModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public ShareStatisticModel getShareStatisticModel() {
        return this.mShareStatisticModel;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under one lock means a setter that arrives mid-pass leaves its
            // bit for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ShareStatisticModel shareStatisticModel = this.mShareStatisticModel;
        String shareStatisticModelDeviceName = null;
        String shareStatisticModelDeviceUserCount = null;
        String shareStatisticModelDeviceKeyCount = null;
        String shareCount = null;
        // Either bit triggers the pass. For example, construction leaves 2, a set makes it 3, and
        // this pass zeroes it; a later set gives 1, 1 & 0x3 is 1, so the texts are written again.
        if ((dirtyFlags & 0x3L) != 0L) {
            if (shareStatisticModel != null) {
                shareStatisticModelDeviceName = shareStatisticModel.getDeviceName();
                shareStatisticModelDeviceUserCount = shareStatisticModel.getDeviceUserCount();
                shareStatisticModelDeviceKeyCount = shareStatisticModel.getDeviceKeyCount();
            }
            // The counts are joined as given, with four spaces between the two parts: a user count
            // of "2" and a key count of "5" give "成员 2    钥匙 5".
            shareCount = "成员 " + shareStatisticModelDeviceUserCount + "    钥匙 " + shareStatisticModelDeviceKeyCount;
            TextViewBindingAdapter.setText(this.tvDeviceName, shareStatisticModelDeviceName);
            TextViewBindingAdapter.setText(this.tvShareCount, shareCount);
        }
    }
}
