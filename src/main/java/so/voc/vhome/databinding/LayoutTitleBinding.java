/*
 * Gives typed access to four views of an inflated layout_title tree and has no bound expressions.
 * Apart from the public constructor, only the bind overloads create it, so the view must already
 * be inflated and still carry its "layout/layout_title_0" root tag. The constructor fills a
 * five-slot array, clears that tag, registers the binding on the root and invalidates it.
 * executeBindings then just resets mDirtyFlags to 0.
 */
package so.voc.vhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import so.voc.vhome.R;

/**
 * Binding for layout_title, the title bar included by activity_base: close, title, and the
 * optional image or text action on the right.
 */
public class LayoutTitleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivDeal;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView tvDeal;
    @NonNull
    public final TextView tvTitle;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.iv_close, 1);
        LayoutTitleBinding.sViewsWithIds.put(R.id.tv_title, 2);
        LayoutTitleBinding.sViewsWithIds.put(R.id.iv_deal, 3);
        LayoutTitleBinding.sViewsWithIds.put(R.id.tv_deal, 4);
    }

    public LayoutTitleBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, LayoutTitleBinding.sIncludes, LayoutTitleBinding.sViewsWithIds);
        this.ivClose = (ImageView)bindings[1];
        this.ivDeal = (ImageView)bindings[3];
        this.mboundView0 = (RelativeLayout)bindings[0];
        // After this the root tag is null, so calling bind again on the same view throws.
        this.mboundView0.setTag((Object)null);
        this.tvDeal = (TextView)bindings[4];
        this.tvTitle = (TextView)bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static LayoutTitleBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutTitleBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // With no inflate methods in this class, this is its only factory; a view not inflated
        // from layout_title fails the check.
        if ("layout/layout_title_0".equals(view.getTag())) {
            return new LayoutTitleBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so the pass only marks the binding clean.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The library schedules the rebind; until it runs, hasPendingBindings returns true.
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }
}
