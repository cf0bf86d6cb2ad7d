/*
 * Binds the user-info screen's view tree to a UserInfoVM and routes taps on six rows to the view
 * model. The constructor looks up every view once and creates six click callbacks, each with a
 * source id from 1 to 6. The first rebind attaches those callbacks to the rows. Each tap is then
 * dispatched by its id to one UserInfoVM method. Pending work is tracked in mDirtyFlags: bit 0x1
 * means a new view model was set, and bit 0x2 means a full invalidation. The static inflate and
 * bind factories are the entry points, and bind checks the root tag before it constructs anything.
 */
package so.voc.vhome.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import so.voc.vhome.R;
import so.voc.vhome.vm.UserInfoVM;
import so.voc.vhome.widget.CircleImageView;

public class ActivityUserInfoBinding extends ViewDataBinding implements
        android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of views that have an id but no binding expression to slots 7–11 of
     * the array that mapBindings returns. Slots 0–6 hold the root and the views that the layout
     * tagged for binding.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.civ_userIcon, 7);
        sViewsWithIds.put(R.id.tv_nickName, 8);
        sViewsWithIds.put(R.id.tv_mobilePhone, 9);
        sViewsWithIds.put(R.id.tv_email, 10);
        sViewsWithIds.put(R.id.tv_wechat, 11);
    }

    public final CircleImageView civUserIcon;
    public final LinearLayout llUserPhoto;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView2;
    private final LinearLayout mboundView3;
    private final LinearLayout mboundView4;
    private final LinearLayout mboundView5;
    private final LinearLayout mboundView6;
    public final TextView tvEmail;
    public final TextView tvMobilePhone;
    public final TextView tvNickName;
    public final TextView tvWechat;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;
    private UserInfoVM mVm;
    /**
     * Each callback carries the source id given at construction, and _internalCallbackOnClick
     * switches on that id. The field name and the id differ by 8: mCallback9 has id 1 and
     * mCallback14 has id 6.
     */
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback10;

    public ActivityUserInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Asks for 12 slots: indices 0–6 for the tagged views and 7–11 from sViewsWithIds. Each
        // cast below relies on its index matching the view type in the layout, or construction
        // throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.civUserIcon = (CircleImageView) bindings[7];
        this.llUserPhoto = (LinearLayout) bindings[1];
        // Clears the marker tag that the layout put on this tagged view, leaving the view's tag
        // free once it has been mapped.
        this.llUserPhoto.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.tvEmail = (TextView) bindings[10];
        this.tvMobilePhone = (TextView) bindings[9];
        this.tvNickName = (TextView) bindings[8];
        this.tvWechat = (TextView) bindings[11];
        // Stores this binding on the root view so DataBindingUtil can find it again from the view.
        setRootTag(root);
        // listeners
        mCallback9 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback13 = new android.databinding.generated
                .callback.OnClickListener(this, 5);
        mCallback14 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback11 = new android.databinding.generated
                .callback.OnClickListener(this, 3);
        mCallback12 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback10 = new android.databinding.generated
                .callback.OnClickListener(this, 2);
        // Sets the 0x2 bit and requests a rebind, so the click listeners are attached on the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is replaced. executeBindings only
            // tests 0x2, so no work is lost.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 9 is the id of the vm variable and is the same id that setVm passes to
        // notifyPropertyChanged. Any other id returns false, which tells the caller this binding
        // has no such variable.
        if (9 == variableId) {
            setVm((UserInfoVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(UserInfoVM Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Marks that the view model changed. executeBindings never tests 0x1, so setVm alone
            // does not reattach listeners. Clicks still reach the new model because they read mVm
            // when they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public UserInfoVM getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes 0 observed fields, so no field change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // while binding runs then sets fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserInfoVM vm = mVm;

        // Listeners are attached only after a full invalidation. For example, after setVm alone
        // the flags are 0x1, and 0x1 & 0x2 is 0, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            // Tap routing: llUserPhoto goes to id 1 (onClickPhoto), row 2 to id 2
            // (onClickNickName), row 3 to id 3 (onClickMobilePhone), row 4 to id 4 (onClickEMail),
            // row 5 to id 5 (onClickWeChat), and row 6 to id 6 (onClickModifyPwd).
            this.llUserPhoto.setOnClickListener(mCallback9);
            this.mboundView2.setOnClickListener(mCallback10);
            this.mboundView3.setOnClickListener(mCallback11);
            this.mboundView4.setOnClickListener(mCallback12);
            this.mboundView5.setOnClickListener(mCallback13);
            this.mboundView6.setOnClickListener(mCallback14);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the second constructor argument of the callback that fired. For example, a
        // tap on mboundView5 runs mCallback13, which has id 5, so onClickWeChat is called. An id
        // outside 1–6 matches no case and does nothing.
        switch (sourceId) {
            case 1: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                UserInfoVM vm = mVm;


                // With no view model set the tap is silently ignored instead of throwing. A tap
                // before setVm therefore has no effect.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickPhoto();
                }
                break;
            }
            case 5: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                UserInfoVM vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickWeChat();
                }
                break;
            }
            case 6: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                UserInfoVM vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickModifyPwd();
                }
                break;
            }
            case 3: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                UserInfoVM vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickMobilePhone();
                }
                break;
            }
            case 4: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                UserInfoVM vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickEMail();
                }
                break;
            }
            case 2: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                UserInfoVM vm = mVm;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.onClickNickName();
                }
                break;
            }
        }
    }
    /**
     * Inflates the view and binds it to the specified DataBindingComponent.
     */
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable android.databinding.DataBindingComponent bindingComponent)  {
        // DataBindingUtil inflates activity_user_info under the given parent and returns its
        // binding, attaching the result to the parent only when attachToRoot is true.
        return android.databinding.DataBindingUtil.<ActivityUserInfoBinding>inflate
                (inflater, R.layout.activity_user_info, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates the view and binds it using the default DataBindingComponent.
     */
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot)  {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil
                .getDefaultComponent());
    }
    /**
     * Inflates the view and binds it to the specified DataBindingComponent.
     */
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable android.databinding.DataBindingComponent bindingComponent)  {
        // Inflates with no parent, so the root gets no layout params from a container. It then
        // hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_user_info, null, false),
                bindingComponent);
    }
    /**
     * Inflates the view and binds it using the default DataBindingComponent.
     */
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater)  {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserInfoBinding bind(@NonNull View view,
                                               @Nullable android.databinding.DataBindingComponent bindingComponent)  {
        // Only the root of activity_user_info carries this tag. Any other view, including one
        // whose tag is null, throws a RuntimeException that reports the tag it found.
        if (!"layout/activity_user_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserInfoBinding(bindingComponent, view);
    }
    /**
     * Binds the views in the specified View using the default
     * DataBindingComponent.
     */
    public static ActivityUserInfoBinding bind(@NonNull View view)  {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
