/*
 * Binds activity_login to a LoginVM and turns taps on four views into calls on it. The constructor
 * maps seven views into slots, creates one click callback per source id 1 to 4, and calls
 * invalidateAll. That first rebind attaches the callbacks to the login button and the register,
 * forget and wechat texts. A click routes through the callback into _internalCallbackOnClick,
 * which switches on the source id and calls the matching LoginVM method. setVm may run before or
 * after that first rebind, because the callbacks read mVm only when a click arrives. The two
 * EditTexts are exposed as fields and have no bindings.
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
import so.voc.vhome.vm.LoginVM;

/**
 * Binding for activity_login; four views send clicks to the LoginVM.
 */
public class ActivityLoginBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The EditTexts take slots 5 and 6 after the four clickable views, which hold slots 1 to 4
        // through their layout tags.
        sViewsWithIds.put(R.id.xdt_account, 5);
        sViewsWithIds.put(R.id.xdt_pwd, 6);
    }
    public final android.widget.Button btnLogin;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvForget;
    public final android.widget.TextView tvRegister;
    public final android.widget.TextView tvWechat;
    public final android.widget.EditText xdtAccount;
    public final android.widget.EditText xdtPwd;
    @Nullable
    private LoginVM mVm;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0, the clickable views at 1 to 4, and the two EditTexts at 5
        // and 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnLogin = (android.widget.Button) bindings[1];
        // Views with bindings are found by their tags; clearing each tag here leaves it free after
        // mapping.
        this.btnLogin.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvForget = (android.widget.TextView) bindings[3];
        this.tvForget.setTag(null);
        this.tvRegister = (android.widget.TextView) bindings[2];
        this.tvRegister.setTag(null);
        this.tvWechat = (android.widget.TextView) bindings[4];
        this.tvWechat.setTag(null);
        this.xdtAccount = (android.widget.EditText) bindings[5];
        this.xdtPwd = (android.widget.EditText) bindings[6];
        setRootTag(root);
        // The second argument is the source id passed back to _internalCallbackOnClick; ids 1 to 4
        // must match the case labels there and the order of setOnClickListener calls in
        // executeBindings.
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback4 = new android.databinding.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0x2, the flag that makes executeBindings attach the listeners; it does
            // not mark the vm as changed.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id returns false and stores nothing. A
        // non-LoginVM value with id 9 throws ClassCastException at the cast.
        if (9 == variableId) {
            setVm((LoginVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, marks bit 0x1, notifies observers of property 9 and schedules a rebind.
     * The rebind leaves the listeners alone, because 0x1 alone does not pass the 0x2 check in
     * executeBindings.
     */
    public void setVm(@Nullable LoginVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // ORs the bit in, so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public LoginVM getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // listeners read mVm at click time, so they are set once
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnLogin.setOnClickListener(mCallback1);
            this.tvRegister.setOnClickListener(mCallback2);
            this.tvForget.setOnClickListener(mCallback3);
            this.tvWechat.setOnClickListener(mCallback4);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // An id outside 1 to 4 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // Copies the field into a local so the null check and the call use the same
                // reference even if setVm runs in between. With no vm set, the click is ignored.
                LoginVM vm = mVm;
                if (vm != null) {
                    vm.onClickLogin();
                }
                break;
            }
            case 2: {
                LoginVM vm = mVm;
                if (vm != null) {
                    vm.onClickRegister();
                }
                break;
            }
            case 3: {
                // The forget link (source id 3) calls onClickForget, following the same
                // null-guarded pattern as the other cases.
                LoginVM vm = mVm;
                if (vm != null) {
                    vm.onClickForget();
                }
                break;
            }
            case 4: {
                LoginVM vm = mVm;
                if (vm != null) {
                    vm.onClickWechat();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag; a null tag fails too.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }

    /**
     * Bit 0x1 marks a vm change and bit 0x2 a full rebind that attaches listeners; the all-ones
     * start is replaced by 0x2 in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
