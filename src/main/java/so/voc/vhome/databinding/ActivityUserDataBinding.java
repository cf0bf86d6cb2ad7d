/*
 * Binds the activity_user_data layout to a nullable UserDataVM and routes clicks on llUserPhoto,
 * btnVerifyCode and btnSetComplete to that view model. The constructor maps eight views into
 * slots, creates three click listeners numbered 1 to 3 that all call back into
 * _internalCallbackOnClick, and queues a full refresh. executeBindings attaches those listeners
 * only on that refresh. Each click reads mVm at click time, so setVm changes which model receives
 * clicks without touching the views, and a click while mVm is null does nothing. The text fields
 * and photo view carry no bindings and are exposed for direct use.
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
import so.voc.vhome.vm.UserDataVM;

/**
 * Implements the listener interface so the three click listeners can report back here with their
 * source id.
 */
public class ActivityUserDataBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @SuppressWarnings("UnusedDeclaration")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("UnusedDeclaration")
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 3 (the root, llUserPhoto, btnVerifyCode and btnSetComplete) are located by
        // binding tag, so only the views without bindings are listed here.
        sViewsWithIds.put(R.id.iv_userPhoto, 4);
        sViewsWithIds.put(R.id.et_nickName, 5);
        sViewsWithIds.put(R.id.et_email, 6);
        sViewsWithIds.put(R.id.et_verifyCode, 7);
    }
    // views
    @NonNull
    public final android.widget.Button btnSetComplete;
    @NonNull
    public final android.widget.Button btnVerifyCode;
    @NonNull
    public final android.widget.EditText etEmail;
    @NonNull
    public final android.widget.EditText etNickName;
    @NonNull
    public final android.widget.EditText etVerifyCode;
    @NonNull
    public final android.widget.ImageView ivUserPhoto;
    @NonNull
    public final android.widget.LinearLayout llUserPhoto;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private UserDataVM mVm;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no observable field is registered, so every call returns
        // false and never causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    public ActivityUserDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 slots: 0 to 3 for the root and the three clickable views, 4 to 7 for the ids mapped
        // above.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnSetComplete = (android.widget.Button) bindings[3];
        this.btnSetComplete.setTag(null);
        this.btnVerifyCode = (android.widget.Button) bindings[2];
        this.btnVerifyCode.setTag(null);
        this.etEmail = (android.widget.EditText) bindings[6];
        this.etNickName = (android.widget.EditText) bindings[5];
        this.etVerifyCode = (android.widget.EditText) bindings[7];
        this.ivUserPhoto = (android.widget.ImageView) bindings[4];
        this.llUserPhoto = (android.widget.LinearLayout) bindings[1];
        this.llUserPhoto.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback16 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback17 = new android.databinding.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 is the only bit that attaches the click listeners, so invalidateAll is
                // what wires them.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the variable id for vm; other ids return false, and a value that isn't a UserDataVM
        // makes the cast throw.
        if (9 == variableId) {
            setVm((UserDataVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable UserDataVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0 is set, but executeBindings has nothing that depends on it, since the
            // callbacks read mVm on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public UserDataVM getVm() {
        return mVm;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        so.voc.vhome.vm.UserDataVM vm = mVm;
        // Only the full-refresh bit attaches listeners. Example: after setVm alone dirtyFlags is
        // 0x1, and 0x1 & 0x2 = 0, so nothing is done, while the constructor's 0x2 attaches all
        // three.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnSetComplete.setOnClickListener(mCallback17);
            this.btnVerifyCode.setOnClickListener(mCallback16);
            this.llUserPhoto.setOnClickListener(mCallback15);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each listener in the constructor; unknown ids fall to
        // default and are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                so.voc.vhome.vm.UserDataVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                // mVm was copied to a local first, so the null check and the call use the same
                // reference even if setVm runs on another thread; a null vm drops the click.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onClickUserPhoto();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                so.voc.vhome.vm.UserDataVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onClickVerifyCode();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                so.voc.vhome.vm.UserDataVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onClickComplete();
                }
                break;
            }
            default:
                break;
        }
    }

    @NonNull
    public static ActivityUserDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, adding the view to root only when attachToRoot is
        // true.
        return (ActivityUserDataBinding) DataBindingUtil.inflate(inflater, R.layout.activity_user_data, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUserDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then passes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_user_data, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUserDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUserDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root not tagged for activity_user_data makes this throw a RuntimeException naming the
        // tag it found.
        if (!"layout/activity_user_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserDataBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
