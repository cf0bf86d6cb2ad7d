/*
 * Finds the root layout and the add-device button of the success page and exposes the button.
 * Nothing in the layout is bound to data. invalidateAll marks one bit, executeBindings clears it,
 * and setVariable accepts any id with no effect. What the button does depends on whoever attaches
 * listeners to btnAddDevice.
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

import so.voc.vhome.R;

/**
 * Binding for fragment_add_success, the last page of the binding flow.
 */
public class FragmentAddSuccessBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnAddDevice;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Only bit 0x1 is ever set, by invalidateAll. It is cleared by executeBindings.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.btn_addDevice, 1);
    }

    public FragmentAddSuccessBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Two slots: the root, found by its tag, and the button, found by id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, FragmentAddSuccessBinding.sIncludes, FragmentAddSuccessBinding.sViewsWithIds);
        this.btnAddDevice = (Button)bindings[1];
        this.mboundView0 = (LinearLayout)bindings[0];
        // The root's binding tag is cleared once it is held in a field. The button was found by
        // id, so its tag is left alone.
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        // The first rebind only clears the bit set here.
        this.invalidateAll();
    }

    @NonNull
    public static FragmentAddSuccessBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddSuccessBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // A root that does not carry the fragment_add_success tag is refused with a
        // RuntimeException.
        if ("layout/fragment_add_success_0".equals(view.getTag())) {
            return new FragmentAddSuccessBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static FragmentAddSuccessBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddSuccessBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflated with no parent and not attached. This suits callers that add the root
        // themselves.
        return bind(layoutInflater.inflate(R.layout.fragment_add_success, (ViewGroup)null, false), dataBindingComponent);
    }

    @NonNull
    public static FragmentAddSuccessBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAddSuccessBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil inflates into viewGroup and attaches the root only when b is true.
        return (FragmentAddSuccessBinding)DataBindingUtil.<ViewDataBinding>inflate(layoutInflater, R.layout.fragment_add_success, viewGroup, b, dataBindingComponent);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write, so a pass just resets the flags to zero.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero only from invalidateAll until the next pass.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Every id is reported as accepted and nothing is stored.
        return true;
    }
}
