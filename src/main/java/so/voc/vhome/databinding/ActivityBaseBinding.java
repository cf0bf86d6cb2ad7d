/*
 * Binds activity_base: one included title bar with its own binding, a container frame and a
 * no-data text. Every lifecycle call is passed on to the title's binding, so invalidating,
 * checking for pending work and executing here also cover the title, while this layout itself has
 * no variables.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import so.voc.vhome.R;

/**
 * Binding for activity_base, the frame of every screen: the included title bar, the container
 * that holds the screen's own layout, and the no-data text.
 */
public class ActivityBaseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final LayoutTitleBinding layoutTitle;
    @NonNull
    public final TextView tvNoData;
    private long mDirtyFlags;

    static {
        // 4 slots: root 0, title 1, container 2, no-data text 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The view in slot 0 holds one include, layout_title, whose binding goes into slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{1}, new int[]{R.layout.layout_title});
        (sViewsWithIds = new SparseIntArray()).put(R.id.fl_container, 2);
        ActivityBaseBinding.sViewsWithIds.put(R.id.tv_noData, 3);
    }

    public ActivityBaseBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Starts with all bits set; invalidateAll below lowers it to 1.
        this.mDirtyFlags = -1L;
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, ActivityBaseBinding.sIncludes, ActivityBaseBinding.sViewsWithIds);
        this.flContainer = (FrameLayout)bindings[2];
        // Slot 1 holds the included title's binding object, not a view.
        this.layoutTitle = (LayoutTitleBinding)bindings[1];
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.tvNoData = (TextView)bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static ActivityBaseBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaseBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a root tagged by inflating activity_base is accepted; any other view throws.
        if ("layout/activity_base_0".equals(view.getTag())) {
            return new ActivityBaseBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        // Uses the default binding component; there is no overload taking one.
        return (ActivityBaseBinding)DataBindingUtil.<ViewDataBinding>inflate(layoutInflater, R.layout.activity_base, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears only this binding's flag; the title's own flags are cleared when its bindings
            // execute.
            this.mDirtyFlags = 0L;
        }
        // The title bar has its own binding, which runs with this one.
        ViewDataBinding.executeBindingsOn(this.layoutTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the title bar counts even when this binding is clean.
        return this.layoutTitle.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Marks the title dirty too, so the next rebind refreshes both.
        this.layoutTitle.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observed fields, so a change is never handled.
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Claims any variable is set though nothing is stored; the layout has none.
        return true;
    }
}
