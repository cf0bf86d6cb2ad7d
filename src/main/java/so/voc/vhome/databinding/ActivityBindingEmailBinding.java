/*
 * Exposes the two input fields, the two buttons and the root layout of activity_binding_email as
 * typed fields. The layout has no variables or expressions, so binding work amounts to setting and
 * clearing a dirty flag, and bind accepts only a root inflated from this layout.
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
 * Views of activity_binding_email.
 */
public class ActivityBindingEmailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 in the order email field, code field, code button, set button; the root
        // takes slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_email, 1);
        sViewsWithIds.put(R.id.et_verifyCode, 2);
        sViewsWithIds.put(R.id.btn_verifyCode, 3);
        sViewsWithIds.put(R.id.btn_setEmail, 4);
    }
    public final android.widget.Button btnSetEmail;
    public final android.widget.Button btnVerifyCode;
    public final android.widget.EditText etEmail;
    public final android.widget.EditText etVerifyCode;
    private final android.widget.LinearLayout mboundView0;

    public ActivityBindingEmailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields are passed, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        // Walks the view tree once and fills a 5-entry array indexed by the slots above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnSetEmail = (android.widget.Button) bindings[4];
        this.btnVerifyCode = (android.widget.Button) bindings[3];
        this.etEmail = (android.widget.EditText) bindings[1];
        this.etVerifyCode = (android.widget.EditText) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Set to 1, the single flag; requestRebind queues executeBindings instead of running
            // it now.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings has run once, since invalidateAll leaves
        // the flag at 1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value.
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
            // Copies and then zeroes the flags inside the lock; with nothing bound, clearing them
            // is the whole step.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBindingEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindingEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBindingEmailBinding>inflate(inflater, R.layout.activity_binding_email, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBindingEmailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindingEmailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag, such as one inflated without data binding,
        // makes this throw.
        if (!"layout/activity_binding_email_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBindingEmailBinding(bindingComponent, view);
    }

    /**
     * Begins as -1, with every bit set, and drops to 1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
