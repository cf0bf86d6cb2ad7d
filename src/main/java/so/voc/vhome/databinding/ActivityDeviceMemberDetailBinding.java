/*
 * Binds the activity_device_member_detail layout and writes a DeviceMemberModel's name, alias and
 * account into three TextViews, and exposes a Button to callers. Setting the model, directly or
 * through setVariable with id 1, marks bit 0x1 dirty and requests a rebind, while invalidateAll
 * marks bit 0x2. When the runtime later runs executeBindings, it takes and clears the flags under
 * a lock. If either bit was set, it copies the three strings into the views, so the text changes
 * only on that pass.
 */
package so.voc.vhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import so.voc.vhome.R;
import so.voc.vhome.model.DeviceMemberModel;

public class ActivityDeviceMemberDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    @Nullable
    private DeviceMemberModel mDeviceMemberModel;
    @NonNull
    public final Button btnStop;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvMemberAlias;
    @NonNull
    public final TextView tvMemberNickName;
    @NonNull
    public final TextView tvMemberPhone;
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.btn_stop, 4);
    }
    
    public ActivityDeviceMemberDetailBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 5, ActivityDeviceMemberDetailBinding.sIncludes, ActivityDeviceMemberDetailBinding.sViewsWithIds);
        this.btnStop = (Button)mapBindings[4];
        this.mboundView0 = (LinearLayout)mapBindings[0];
        this.mboundView0.setTag((Object)null);
        this.tvMemberAlias = (TextView)mapBindings[2];
        // Each bound TextView's binding tag is cleared once the view is mapped.
        this.tvMemberAlias.setTag((Object)null);
        this.tvMemberNickName = (TextView)mapBindings[1];
        this.tvMemberNickName.setTag((Object)null);
        this.tvMemberPhone = (TextView)mapBindings[3];
        this.tvMemberPhone.setTag((Object)null);
        this.setRootTag(view);
        // Sets flag 0x2 so the first executeBindings pass writes the texts, null if no model has
        // been set yet.
        this.invalidateAll();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean handled = true;
        // Id 1 is the only variable this binding accepts. Other ids return false, and a value that
        // is not a DeviceMemberModel fails the cast.
        if (1 == variableId) {
            this.setDeviceMemberModel((DeviceMemberModel)variable);
        }
        else {
            handled = false;
        }
        return handled;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means rebind everything, and bit 0x1 belongs to the model.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    public void setDeviceMemberModel(@Nullable final DeviceMemberModel mDeviceMemberModel) {
        this.mDeviceMemberModel = mDeviceMemberModel;
        synchronized (this) {
            // The OR keeps any pending 0x2 from invalidateAll: flags of 2 become 3, flags of 0
            // become 1.
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 1, the same id that setVariable maps to this setter.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    @Nullable
    public DeviceMemberModel getDeviceMemberModel() {
        return this.mDeviceMemberModel;
    }
    
    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The model is read after the flags are taken, so a model set just before this point is
        // what gets shown.
        final DeviceMemberModel mDeviceMemberModel = this.mDeviceMemberModel;
        // Either bit triggers the update. Right after construction the flags are 2, and 2 & 3 = 2.
        // After setDeviceMemberModel they are 1 or 3, which also passes.
        final long modelDirty = mDirtyFlags & 0x3L;
        String memberAlias = null;
        String memberName = null;
        String memberAccount = null;
        // With a null model the three strings stay null, and the update below still runs with
        // those null values.
        if (modelDirty != 0L && mDeviceMemberModel != null) {
            memberAccount = mDeviceMemberModel.getMemberAccount();
            memberName = mDeviceMemberModel.getMemberName();
            memberAlias = mDeviceMemberModel.getMemberAlias();
        }
        // The texts are written only on passes where a relevant bit was set. A pass with flags of
        // 0 leaves the views unchanged.
        if (modelDirty != 0L) {
            TextViewBindingAdapter.setText(this.tvMemberAlias, memberAlias);
            TextViewBindingAdapter.setText(this.tvMemberNickName, memberName);
            TextViewBindingAdapter.setText(this.tvMemberPhone, memberAccount);
        }
    }
    
    @NonNull
    public static ActivityDeviceMemberDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityDeviceMemberDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final DataBindingComponent dataBindingComponent) {
        return (ActivityDeviceMemberDetailBinding)DataBindingUtil.inflate(layoutInflater, R.layout.activity_device_member_detail, viewGroup, attachToParent, dataBindingComponent);
    }
    
    @NonNull
    public static ActivityDeviceMemberDetailBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityDeviceMemberDetailBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates without a parent and passes through bind, so the marker tag is checked before
        // the constructor runs.
        return bind(layoutInflater.inflate(R.layout.activity_device_member_detail, (ViewGroup)null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ActivityDeviceMemberDetailBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ActivityDeviceMemberDetailBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Throws a RuntimeException naming the tag found when the view did not come from
        // activity_device_member_detail.
        if (!"layout/activity_device_member_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDeviceMemberDetailBinding(dataBindingComponent, view);
    }
}
