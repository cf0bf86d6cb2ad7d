/*
 * Wraps the activity_guide_page view tree, a RelativeLayout root holding a ViewPager, a
 * LinearLayout and a Button, in typed fields. Construction maps the four views by id into slots 0
 * to 3 and then requests a rebind. Nothing is bound to variables. The dirty flag only tracks
 * whether a rebind pass is pending, and executeBindings resets it. The static inflate and bind
 * methods are the entry points; bind first checks that the root's tag belongs to this layout.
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

import so.voc.vhome.R;

/**
 * Views of activity_guide_page: pager, dots and the start button.
 */
public class ActivityGuidePageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 3 in this order: ViewPager, LinearLayout, Button; each cast in the
        // constructor depends on it.
        sViewsWithIds.put(R.id.vp_guide, 1);
        sViewsWithIds.put(R.id.ll_point, 2);
        sViewsWithIds.put(R.id.btn_use, 3);
    }
    public final android.widget.Button btnUse;
    public final android.widget.LinearLayout llPoint;
    private final android.widget.RelativeLayout mboundView0;
    public final android.support.v4.view.ViewPager vpGuide;

    public ActivityGuidePageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots are needed, the root at 0 plus the three ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnUse = (android.widget.Button) bindings[3];
        this.llPoint = (android.widget.LinearLayout) bindings[2];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the three id-mapped views keep whatever tag they had.
        this.mboundView0.setTag(null);
        this.vpGuide = (android.support.v4.view.ViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets to the single full-rebind flag and asks the base class to schedule
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set, which holds from construction until the first
            // executeBindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one synchronized block so a rebind requested
            // concurrently still leaves a flag behind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityGuidePageBinding>inflate(inflater, R.layout.activity_guide_page, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGuidePageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGuidePageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not this layout's, so the casts in the constructor never run
        // on the wrong tree.
        if (!"layout/activity_guide_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGuidePageBinding(bindingComponent, view);
    }

    /**
     * Starts at all ones and is replaced by 0x1 in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
