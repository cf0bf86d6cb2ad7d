/*
 * Binds the activity_share_edit layout to a nullable DeviceMemberModel: the model fills the user
 * name and account TextViews, and the other views are exposed as fields for the screen's own code.
 * The constructor resolves every view into an array slot, clears the binding tags and queues a
 * first full refresh. setDeviceMemberModel and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the instance lock and writes the
 * texts. The static inflate and bind methods create instances, and bind rejects a root whose tag
 * doesn't belong to this layout.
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
import android.widget.RelativeLayout;

import so.voc.vhome.R;
import so.voc.vhome.model.DeviceMemberModel;

public class ActivityShareEditBinding extends ViewDataBinding {
    /**
     * Always null here, since the layout includes no other binding layouts for mapBindings to
     * resolve.
     */
    @SuppressWarnings("UnusedDeclaration")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("UnusedDeclaration")
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its fixed slot in the array from mapBindings. Slots 0, 1 and 2 (the
        // root, tvUserName and tvUserAccount) are not listed here, so those views are located by
        // their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_limit, 3);
        sViewsWithIds.put(R.id.sb_limit, 4);
        sViewsWithIds.put(R.id.ll_openTime, 5);
        sViewsWithIds.put(R.id.ll_startTime, 6);
        sViewsWithIds.put(R.id.tv_startTime, 7);
        sViewsWithIds.put(R.id.ll_endTime, 8);
        sViewsWithIds.put(R.id.tv_endTime, 9);
        sViewsWithIds.put(R.id.ll_openTimes, 10);
        sViewsWithIds.put(R.id.tv_openTimes, 11);
        sViewsWithIds.put(R.id.ll_limitTimes, 12);
        sViewsWithIds.put(R.id.rv_openTimes, 13);
        sViewsWithIds.put(R.id.btn_edit, 14);
        sViewsWithIds.put(R.id.ll_share, 15);
        sViewsWithIds.put(R.id.btn_share, 16);
    }
    // views
    @NonNull
    public final android.widget.Button btnEdit;
    @NonNull
    public final android.widget.Button btnShare;
    @NonNull
    public final android.widget.LinearLayout llEndTime;
    @NonNull
    public final android.widget.LinearLayout llLimitTimes;
    @NonNull
    public final android.widget.LinearLayout llOpenTime;
    @NonNull
    public final android.widget.LinearLayout llOpenTimes;
    @NonNull
    public final android.widget.LinearLayout llShare;
    @NonNull
    public final android.widget.LinearLayout llStartTime;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final com.lsp.RulerView rvOpenTimes;
    @NonNull
    public final so.voc.vhome.widget.SwitchButton sbLimit;
    @NonNull
    public final android.widget.TextView tvEndTime;
    @NonNull
    public final android.widget.TextView tvLimit;
    @NonNull
    public final android.widget.TextView tvOpenTimes;
    @NonNull
    public final android.widget.TextView tvStartTime;
    @NonNull
    public final android.widget.TextView tvUserAccount;
    @NonNull
    public final android.widget.TextView tvUserName;
    // variables
    @Nullable
    private DeviceMemberModel mDeviceMemberModel;

    public ActivityShareEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 17 is one more than the highest slot, 16 for btnShare, so every index read below is in
        // range.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btnEdit = (android.widget.Button) bindings[14];
        this.btnShare = (android.widget.Button) bindings[16];
        this.llEndTime = (android.widget.LinearLayout) bindings[8];
        this.llLimitTimes = (android.widget.LinearLayout) bindings[12];
        this.llOpenTime = (android.widget.LinearLayout) bindings[5];
        this.llOpenTimes = (android.widget.LinearLayout) bindings[10];
        this.llShare = (android.widget.LinearLayout) bindings[15];
        this.llStartTime = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find this view, leaving the tag free; the two bound
        // TextViews below get the same treatment.
        this.mboundView0.setTag(null);
        this.rvOpenTimes = (com.lsp.RulerView) bindings[13];
        this.sbLimit = (so.voc.vhome.widget.SwitchButton) bindings[4];
        this.tvEndTime = (android.widget.TextView) bindings[9];
        this.tvLimit = (android.widget.TextView) bindings[3];
        this.tvOpenTimes = (android.widget.TextView) bindings[11];
        this.tvStartTime = (android.widget.TextView) bindings[7];
        this.tvUserAccount = (android.widget.TextView) bindings[2];
        this.tvUserAccount.setTag(null);
        this.tvUserName = (android.widget.TextView) bindings[1];
        this.tvUserName.setTag(null);
        // Records this binding on the root so the binding can be looked up from the view later.
        setRootTag(root);
        // Forces the first executeBindings to write both texts even if no model is ever set; with
        // no model, both are written from null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with flag 1 alone, the full-refresh bit;
                // executeBindings tests mask 0x3, so this bit by itself refreshes everything the
                // model drives.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run, and again after any setter or
            // invalidateAll call that hasn't been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the only variable id accepted, for deviceMemberModel; any other id leaves state
        // untouched and returns false. A value of another type makes the cast throw
        // ClassCastException.
        if (1 == variableId) {
            setDeviceMemberModel((DeviceMemberModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDeviceMemberModel(@Nullable DeviceMemberModel DeviceMemberModel) {
        // The reference is stored before flag 0 is raised, so a bind that sees the flag also sees
        // the new model. Null is accepted, and the next bind then passes null for both texts.
        this.mDeviceMemberModel = DeviceMemberModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's property 1, then asks for a rebind; the TextViews
        // change only when executeBindings runs.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public DeviceMemberModel getDeviceMemberModel() {
        return mDeviceMemberModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset together under the lock, so a setter called during
            // this bind raises fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String deviceMemberModelMemberAccount = null;
        java.lang.String deviceMemberModelMemberName = null;
        so.voc.vhome.model.DeviceMemberModel deviceMemberModel = mDeviceMemberModel;

        // Mask 0x3 joins flag 0 (model set) and flag 1 (full refresh). Example: after
        // setDeviceMemberModel alone, dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the texts are read
        // and written.
        if ((dirtyFlags & 0x3L) != 0) {
                    // With a null model both strings stay null and are still written below, so
                    // both TextViews are handed null.
                    if (deviceMemberModel != null) {
                        // read deviceMemberModel.memberAccount
                        deviceMemberModelMemberAccount = deviceMemberModel.getMemberAccount();
                        // read deviceMemberModel.memberName
                        deviceMemberModelMemberName = deviceMemberModel.getMemberName();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserAccount, deviceMemberModelMemberAccount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, deviceMemberModelMemberName);
        }
    }

    @NonNull
    public static ActivityShareEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShareEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and adds it to root only when attachToRoot is true.
        return (ActivityShareEditBinding) DataBindingUtil.inflate(inflater, R.layout.activity_share_edit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShareEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShareEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then passes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_share_edit, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShareEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShareEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout, or one with no tag,
        // makes this throw a RuntimeException that includes the tag it found.
        if (!"layout/activity_share_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShareEditBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable fields to super, so field changes never cause a
        // rebind here.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceMemberModel
        flag 1 (0x2L): null
    flag mapping end*/
}
