/*
 * Binds the set-password screen: four EditText fields, a CheckBox and a LinearLayout found by id,
 * plus two buttons whose clicks go to a SetPwdVM. The constructor resolves the views and creates
 * two click listeners with source ids 1 and 2, and its invalidateAll makes the first binding pass
 * attach them. A click reaches _internalCallbackOnClick, which reads the current mVm and calls
 * onClickCode or onClickSetPwd. setVm only swaps the model and schedules a pass. mDirtyFlags,
 * guarded by the binding's lock, records which of its two bits is pending.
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
import so.voc.vhome.vm.SetPwdVM;

/**
 * Binding for activity_set_pwd; the two buttons call the SetPwdVM.
 */
public class ActivitySetPwdBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two buttons are not in this map. They hold slots 1 and 2 because they carry binding
        // expressions, so the ids here start at 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.et_verifyCode, 4);
        sViewsWithIds.put(R.id.et_pwd, 5);
        sViewsWithIds.put(R.id.et_confirm, 6);
        sViewsWithIds.put(R.id.ll_auxiliary, 7);
        sViewsWithIds.put(R.id.cb_agree, 8);
    }
    public final android.widget.Button btnSetPwd;
    public final android.widget.Button btnVerifyCode;
    public final android.widget.CheckBox cbAgree;
    public final android.widget.EditText etConfirm;
    public final android.widget.EditText etPhone;
    public final android.widget.EditText etPwd;
    public final android.widget.EditText etVerifyCode;
    public final android.widget.LinearLayout llAuxiliary;
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private SetPwdVM mVm;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public ActivitySetPwdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 9 is the root, the two buttons and the six ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnSetPwd = (android.widget.Button) bindings[2];
        // Tags are cleared on the root and both buttons once mapping has used them.
        this.btnSetPwd.setTag(null);
        this.btnVerifyCode = (android.widget.Button) bindings[1];
        this.btnVerifyCode.setTag(null);
        this.cbAgree = (android.widget.CheckBox) bindings[8];
        this.etConfirm = (android.widget.EditText) bindings[6];
        this.etPhone = (android.widget.EditText) bindings[3];
        this.etPwd = (android.widget.EditText) bindings[5];
        this.etVerifyCode = (android.widget.EditText) bindings[4];
        this.llAuxiliary = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The numbers 1 and 2 come back as sourceId in _internalCallbackOnClick and choose which
        // model method runs.
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0x2, the one executeBindings checks before attaching listeners; the vm
            // bit 0x1 is not needed for that.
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
        // The id 9 is the one setVm reports through notifyPropertyChanged. A value that is not a
        // SetPwdVM throws ClassCastException at the cast. Any other id returns false, so the
        // caller learns this layout has no such variable.
        if (9 == variableId) {
            setVm((SetPwdVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted, and after it clicks do nothing. The bit 0x1 set here does not trigger the
     * listener step in executeBindings.
     */
    public void setVm(@Nullable SetPwdVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public SetPwdVM getVm() {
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
            // Copying then zeroing under the lock keeps a setVm made during the pass pending for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // listeners read mVm at click time, so they are set once
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnVerifyCode.setOnClickListener(mCallback1);
            this.btnSetPwd.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the number each listener was given in the constructor; an unknown value
        // falls through and does nothing.
        switch(sourceId) {
            case 1: {
                // The field is copied into a local so the null check and the call use the same
                // object even if setVm runs meanwhile.
                SetPwdVM vm = mVm;
                if (vm != null) {
                    vm.onClickCode();
                }
                break;
            }
            case 2: {
                SetPwdVM vm = mVm;
                if (vm != null) {
                    vm.onClickSetPwd();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySetPwdBinding>inflate(inflater, R.layout.activity_set_pwd, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySetPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetPwdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view is tagged as the root of activity_set_pwd; a null tag is rejected
        // as well.
        if (!"layout/activity_set_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetPwdBinding(bindingComponent, view);
    }

    /**
     * Every bit is set at first; the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
