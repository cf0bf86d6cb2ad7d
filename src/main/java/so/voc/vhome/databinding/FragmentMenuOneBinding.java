/*
 * Finds the root and three clickable rows of the first menu page (share key, share device and
 * change lock) and exposes the rows. No data is bound. invalidateAll sets one dirty bit,
 * executeBindings clears it without touching any view, and setVariable accepts any id without
 * storing it. What each row does comes from listeners added by the code that owns the binding.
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

import so.voc.vhome.R;

/**
 * Binding for fragment_menu_one, the first main-menu page.
 */
public class FragmentMenuOneBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llChangeLock;
    @NonNull
    public final LinearLayout llShareDevice;
    @NonNull
    public final LinearLayout llShareKey;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Holds only bit 0x1, set by invalidateAll and cleared by executeBindings.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.ll_shareKey, 1);
        FragmentMenuOneBinding.sViewsWithIds.put(R.id.ll_shareDevice, 2);
        FragmentMenuOneBinding.sViewsWithIds.put(R.id.ll_changeLock, 3);
    }

    public FragmentMenuOneBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Four slots. Each field below reads its own index, so the fields can be assigned in any
        // order.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, FragmentMenuOneBinding.sIncludes, FragmentMenuOneBinding.sViewsWithIds);
        this.llChangeLock = (LinearLayout)bindings[3];
        this.llShareDevice = (LinearLayout)bindings[2];
        this.llShareKey = (LinearLayout)bindings[1];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Only the root was found by tag, so only the root's tag is reset.
        this.mboundView0.setTag((Object)null);
        this.setRootTag(root);
        // The rebind requested here only clears the single dirty bit.
        this.invalidateAll();
    }

    @NonNull
    public static FragmentMenuOneBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMenuOneBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // A view that lacks the fragment_menu_one root tag fails here, and the exception text
        // shows the tag it had.
        if ("layout/fragment_menu_one_0".equals(view.getTag())) {
            return new FragmentMenuOneBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static FragmentMenuOneBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMenuOneBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // No parent is given and the root is not attached.
        return bind(layoutInflater.inflate(R.layout.fragment_menu_one, (ViewGroup)null, false), dataBindingComponent);
    }

    @NonNull
    public static FragmentMenuOneBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMenuOneBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil inflates under viewGroup, attaching the root only when b is true.
        return (FragmentMenuOneBinding)DataBindingUtil.<ViewDataBinding>inflate(layoutInflater, R.layout.fragment_menu_one, viewGroup, b, dataBindingComponent);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions, so the rows are left as inflated and only the flags are
            // reset.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings.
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
        // Returns true for every id while keeping nothing, so a variable set here has no effect on
        // the page.
        return true;
    }
}
