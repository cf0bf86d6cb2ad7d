/*
 * Finds the root, a SwipeRefreshLayout and the ListView of the scan page, and exposes the last
 * two. The layout binds no data. invalidateAll raises one dirty bit and executeBindings just
 * clears it, and setVariable accepts any id without storing it. Filling the list and handling the
 * refresh gesture are up to whoever holds srlBle and listBle.
 */
package so.voc.vhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import so.voc.vhome.R;

/**
 * Binding for fragment_ble_list: the scan results under a pull-to-refresh.
 */
public class FragmentBleListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ListView listBle;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SwipeRefreshLayout srlBle;
    /**
     * Only bit 0x1 is ever set here: invalidateAll raises it and executeBindings resets it.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.srl_ble, 1);
        FragmentBleListBinding.sViewsWithIds.put(R.id.list_ble, 2);
    }

    public FragmentBleListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Three slots: the root comes from its tag, and the two views come from the id table.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, FragmentBleListBinding.sIncludes, FragmentBleListBinding.sViewsWithIds);
        this.listBle = (ListView)bindings[2];
        this.mboundView0 = (LinearLayout)bindings[0];
        // The root's binding tag is cleared after lookup. The id-found views keep their tags.
        this.mboundView0.setTag((Object)null);
        this.srlBle = (SwipeRefreshLayout)bindings[1];
        this.setRootTag(root);
        // Leaves one bit pending and requests a rebind, which only clears it.
        this.invalidateAll();
    }

    @NonNull
    public static FragmentBleListBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBleListBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // A view without the fragment_ble_list root tag is refused with a RuntimeException.
        if ("layout/fragment_ble_list_0".equals(view.getTag())) {
            return new FragmentBleListBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static FragmentBleListBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBleListBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and does not attach.
        return bind(layoutInflater.inflate(R.layout.fragment_ble_list, (ViewGroup)null, false), dataBindingComponent);
    }

    @NonNull
    public static FragmentBleListBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBleListBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil handles the parent and the attach flag b.
        return (FragmentBleListBinding)DataBindingUtil.<ViewDataBinding>inflate(layoutInflater, R.layout.fragment_ble_list, viewGroup, b, dataBindingComponent);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A pass writes nothing to the list or the refresh view and only resets the flags.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero only after invalidateAll and before the next pass.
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
        // Any id is reported as accepted and the value is dropped.
        return true;
    }
}
