/*
 * Gives typed access to the single BridgeWebView that forms the web screen's layout. The layout
 * declares no variables, expressions or listeners. As a result, each rebind only clears the dirty
 * flag and the binding never pushes data into the view. Instances come from the inflate and bind
 * factories, and bind rejects a view not tagged as this layout's root.
 */
package so.voc.vhome.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import so.voc.vhome.R;

public class ActivityWebBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because there are no id-only child views. The one slot in the bindings array is the
     * root itself.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final BridgeWebView webView;
    /**
     * Every bit is set until the constructor's invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityWebBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot: the root is the web view, so bindings[0] is the same object as root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.webView = (BridgeWebView) bindings[0];
        this.webView.setTag(null);
        setRootTag(root);
        // Schedules one pass of executeBindings. That pass only clears the flag, after which
        // hasPendingBindings returns false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing, because this layout has no variables to hold
        // the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock. There is nothing to apply to the view.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Inflates the view and binds it to the specified DataBindingComponent.
     */
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot,
                                             @Nullable android.databinding.DataBindingComponent bindingComponent)  {
        // Inflates activity_web under the given parent and lets DataBindingUtil build the binding
        // for it.
        return android.databinding.DataBindingUtil.<ActivityWebBinding>inflate
                (inflater, R.layout.activity_web, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates the view and binds it using the default DataBindingComponent.
     */
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot)  {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil
                .getDefaultComponent());
    }
    /**
     * Inflates the view and binds it to the specified DataBindingComponent.
     */
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable android.databinding.DataBindingComponent bindingComponent)  {
        // Inflates with no parent, so the root gets no container layout params, and then checks
        // the tag through bind.
        return bind(inflater.inflate(R.layout.activity_web, null, false),
                bindingComponent);
    }
    /**
     * Inflates the view and binds it using the default DataBindingComponent.
     */
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater)  {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWebBinding bind(@NonNull View view,
                                          @Nullable android.databinding.DataBindingComponent bindingComponent)  {
        // A view whose tag does not mark the activity_web root, including a null tag, throws a
        // RuntimeException that shows the tag it found.
        if (!"layout/activity_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebBinding(bindingComponent, view);
    }
    /**
     * Binds the views in the specified View using the default
     * DataBindingComponent.
     */
    public static ActivityWebBinding bind(@NonNull View view)  {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
