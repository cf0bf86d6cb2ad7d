/*
 * Finds the address label, the serial-number field, the progress button and the root of the
 * binding page, and exposes the first three. No expression ties them to data. invalidateAll sets a
 * single dirty bit, executeBindings clears it without writing anything, and setVariable accepts
 * any id and keeps nothing. Reading the typed serial number or driving the button's progress is
 * left to whoever holds the binding.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dd.processbutton.iml.ActionProcessButton;

import so.voc.vhome.R;

/**
 * Binding for fragment_binding: the picked address, the SN field and the progress button.
 */
public class FragmentBindingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ActionProcessButton apbBinding;
    @NonNull
    public final EditText etDeviceSN;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvDeviceAddr;
    /**
     * Only bit 0x1 is used, raised by invalidateAll and cleared by executeBindings.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.tv_deviceAddr, 1);
        FragmentBindingBinding.sViewsWithIds.put(R.id.et_deviceSN, 2);
        FragmentBindingBinding.sViewsWithIds.put(R.id.apb_binding, 3);
    }

    public FragmentBindingBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Four slots in total. The fields below read them by index, so the order of assignment
        // does not matter.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, FragmentBindingBinding.sIncludes, FragmentBindingBinding.sViewsWithIds);
        this.apbBinding = (ActionProcessButton)bindings[3];
        this.etDeviceSN = (EditText)bindings[2];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Only the root was placed by its binding tag, so only its tag is cleared.
        this.mboundView0.setTag((Object)null);
        this.tvDeviceAddr = (TextView)bindings[1];
        this.setRootTag(root);
        // Sets bit 0x1 and requests a rebind that only clears it.
        this.invalidateAll();
    }

    @NonNull
    public static FragmentBindingBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBindingBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // A root whose tag does not name fragment_binding makes bind throw, and the message
        // includes the tag found.
        if ("layout/fragment_binding_0".equals(view.getTag())) {
            return new FragmentBindingBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static FragmentBindingBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBindingBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflated without a parent and not attached to one.
        return bind(layoutInflater.inflate(R.layout.fragment_binding, (ViewGroup)null, false), dataBindingComponent);
    }

    @NonNull
    public static FragmentBindingBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBindingBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil inflates fragment_binding under viewGroup and attaches it only when b is
        // true.
        return (FragmentBindingBinding)DataBindingUtil.<ViewDataBinding>inflate(layoutInflater, R.layout.fragment_binding, viewGroup, b, dataBindingComponent);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expression is evaluated here, so the EditText keeps whatever the user typed.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings.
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
        // Returns true for any id without storing the value, so no variable reaches the views.
        return true;
    }
}
