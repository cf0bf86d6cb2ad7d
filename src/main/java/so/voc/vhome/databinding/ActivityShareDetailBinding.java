/*
 * Shows a share's device name, user count and key count, taken from a ShareStatisticModel, in
 * three TextViews. It also exposes two images, two LinearLayouts and a Button found by id.
 * setShareStatisticModel stores the model, sets dirty bit 0x1 and schedules a pass, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears those bits under the lock, reads
 * the three strings once from the model and writes them to the TextViews. The model itself is not
 * observed, so new values appear only after the setter or invalidateAll is called again.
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
import so.voc.vhome.model.ShareStatisticModel;

/**
 * Binding for activity_share_detail; fills the name and counts from a ShareStatisticModel.
 */
public class ActivityShareDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The three TextViews take slots 1 to 3 through their binding expressions, which is why
        // the mapped ids start at slot 4.
        sViewsWithIds.put(R.id.iv_close, 4);
        sViewsWithIds.put(R.id.iv_deviceIcon, 5);
        sViewsWithIds.put(R.id.ll_memberList, 6);
        sViewsWithIds.put(R.id.ll_deviceLog, 7);
        sViewsWithIds.put(R.id.btn_stop, 8);
    }
    public final android.widget.Button btnStop;
    public final android.widget.ImageView ivClose;
    public final android.widget.ImageView ivDeviceIcon;
    public final android.widget.LinearLayout llDeviceLog;
    public final android.widget.LinearLayout llMemberList;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvDeviceName;
    public final android.widget.TextView tvKeyCount;
    public final android.widget.TextView tvUserCount;
    @Nullable
    private ShareStatisticModel mShareStatisticModel;

    public ActivityShareDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 9 is the root, the three TextViews and the five ids above.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnStop = (android.widget.Button) bindings[8];
        this.ivClose = (android.widget.ImageView) bindings[4];
        this.ivDeviceIcon = (android.widget.ImageView) bindings[5];
        this.llDeviceLog = (android.widget.LinearLayout) bindings[7];
        this.llMemberList = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Layout tags are cleared on the root and on each TextView that carries an expression,
        // after mapping has read them.
        this.mboundView0.setTag(null);
        this.tvDeviceName = (android.widget.TextView) bindings[1];
        this.tvDeviceName.setTag(null);
        this.tvKeyCount = (android.widget.TextView) bindings[3];
        this.tvKeyCount.setTag(null);
        this.tvUserCount = (android.widget.TextView) bindings[2];
        this.tvUserCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x2, which the 0x3 mask in executeBindings treats like a model change. With
            // no model set, the three texts are then written as null.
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
        // The id 8 matches the one setShareStatisticModel reports via notifyPropertyChanged. A
        // wrong value type throws ClassCastException, and other ids return false.
        if (8 == variableId) {
            setShareStatisticModel((ShareStatisticModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is allowed and clears all three texts on the next pass.
     */
    public void setShareStatisticModel(@Nullable ShareStatisticModel ShareStatisticModel) {
        this.mShareStatisticModel = ShareStatisticModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public ShareStatisticModel getShareStatisticModel() {
        return mShareStatisticModel;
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
            // Zeroing in the same locked step as the copy means a setter call during the pass
            // leaves its bit set for the following pass.
            mDirtyFlags = 0;
        }
        java.lang.String shareStatisticModelDeviceName = null;
        java.lang.String shareStatisticModelDeviceUserCount = null;
        java.lang.String shareStatisticModelDeviceKeyCount = null;
        // The field is read once so the whole pass uses one model, even if the setter runs during
        // it.
        ShareStatisticModel shareStatisticModel = mShareStatisticModel;

        // The mask 0x3 tests both bits. After the setter dirtyFlags is 0x1 and 0x1 & 0x3 = 1;
        // after invalidateAll it is 0x2 and 0x2 & 0x3 = 2. Either way the texts are refreshed, and
        // only with 0 are they left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model the three strings stay null, and the TextViews are emptied.
            if (shareStatisticModel != null) {
                shareStatisticModelDeviceName = shareStatisticModel.getDeviceName();
                shareStatisticModelDeviceUserCount = shareStatisticModel.getDeviceUserCount();
                shareStatisticModelDeviceKeyCount = shareStatisticModel.getDeviceKeyCount();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so a pass
            // with equal values leaves the TextViews as they are.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceName, shareStatisticModelDeviceName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserCount, shareStatisticModelDeviceUserCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvKeyCount, shareStatisticModelDeviceKeyCount);
        }
    }

    @NonNull
    public static ActivityShareDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShareDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityShareDetailBinding>inflate(inflater, R.layout.activity_share_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShareDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShareDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as the root of activity_share_detail, including one with no
        // tag.
        if (!"layout/activity_share_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShareDetailBinding(bindingComponent, view);
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shareStatisticModel
        flag 1 (0x2L): null
    flag mapping end*/
}
