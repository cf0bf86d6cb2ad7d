/*
 * Holds direct references to the views of the notify_item layout and copies a DeviceReceiveModel's
 * device name and content into its two text views. A caller gets an instance from inflate or bind,
 * then passes the model through setDeviceReceiveModel or setVariable. Each of these sets a bit in
 * mDirtyFlags and asks the base class to schedule a rebind. When the rebind runs, executeBindings
 * takes and clears the flags under the object's lock and pushes the text to the views. The photo
 * view is exposed to callers but is never written here.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import so.voc.vhome.R;
import so.voc.vhome.model.DeviceReceiveModel;
import so.voc.vhome.widget.CircleImageView;

public class NotifyItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CircleImageView ivUserPhoto;
    @NonNull
    public final TextView tvDeviceName;
    @NonNull
    public final TextView tvShareContent;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Bit 1 means the model changed and bit 2 means everything must be redrawn; executeBindings
     * acts when either is set (mask 3). Reads and resets happen under synchronized(this) so they
     * stay atomic with respect to the setters.
     */
    private long mDirtyFlags;
    @Nullable
    private DeviceReceiveModel mDeviceReceiveModel;

    public NotifyItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Fills a four-slot array: slot 0 is the root, slots 1 and 2 are the tagged text views,
        // and slot 3 is the photo found through sViewsWithIds. The casts below rely on this order.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivUserPhoto = (CircleImageView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root and both text views carry binding tags that are cleared once mapped; the photo
        // view, located by id, keeps its tag.
        this.mboundView0.setTag(null);
        this.tvDeviceName = (TextView) bindings[1];
        this.tvDeviceName.setTag(null);
        this.tvShareContent = (TextView) bindings[2];
        this.tvShareContent.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills the text views even if no model is ever
        // set; with no model they receive null text.
        invalidateAll();
    }

    @NonNull
    public static NotifyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotifyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent and attachToRoot, creation goes through DataBindingUtil, which builds the
        // binding for this layout id.
        return (NotifyItemBinding) DataBindingUtil.inflate(inflater, R.layout.notify_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NotifyItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotifyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the root tag check still applies.
        return bind(inflater.inflate(R.layout.notify_item, null, false), bindingComponent);
    }

    @NonNull
    public static NotifyItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotifyItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals this layout's root marker; any other view,
        // including one with a null tag, throws a RuntimeException that carries the tag found.
        if ("layout/notify_item_0".equals(view.getTag())) {
            return new NotifyItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: 2 falls inside mask 3, so the next executeBindings
            // rewrites both text views whatever bits were set before.
            this.mDirtyFlags = 2L;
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
        boolean variableSet = true;
        // Id 3 is the only variable this layout accepts; any other id returns false so the caller
        // can tell it was not consumed. A non-null value of another type fails the cast with
        // ClassCastException.
        if (3 == variableId) {
            setDeviceReceiveModel((DeviceReceiveModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDeviceReceiveModel(@Nullable DeviceReceiveModel DeviceReceiveModel) {
        this.mDeviceReceiveModel = DeviceReceiveModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies listeners of property id 3, then schedules a rebind instead of updating the
        // views at once.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public DeviceReceiveModel getDeviceReceiveModel() {
        return this.mDeviceReceiveModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable fields to super, so no field change ever triggers a
        // rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the lock, so a setter that runs during the rebind sets fresh
        // bits for the next pass instead of having them erased.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DeviceReceiveModel model = this.mDeviceReceiveModel;
        String modelGetDeviceName = null;
        String modelGetContent = null;
        // Example: after invalidateAll the flags are 2, and 2 & 3 = 2, so with a model both
        // getters are read; with a null model the strings stay null and both views are cleared.
        if ((dirtyFlags & 3L) != 0L && model != null) {
            modelGetDeviceName = model.getDeviceName();
            modelGetContent = model.getContent();
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.tvDeviceName, modelGetDeviceName);
            TextViewBindingAdapter.setText(this.tvShareContent, modelGetContent);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the photo's id to slot 3 so mapBindings can place it even though it has no binding
        // tag.
        sViewsWithIds.put(R.id.iv_userPhoto, 3);
    }
}
