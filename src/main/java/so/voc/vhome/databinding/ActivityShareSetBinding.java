/*
 * Binds the activity_share_set layout to a nullable SearchUserModel, writing its name and account
 * into two TextViews and exposing the remaining views for direct use. The constructor maps twelve
 * views into array slots, clears the binding tags and queues a full refresh. setSearchUserModel
 * marks flag 0 and invalidateAll marks flag 1, and each requests a rebind. executeBindings
 * snapshots and clears those flags under the instance lock and writes both texts when either flag
 * is set. Instances come from the static inflate and bind methods, and bind refuses a root tagged
 * for another layout.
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
import so.voc.vhome.model.SearchUserModel;

public class ActivityShareSetBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other binding layouts.
     */
    @SuppressWarnings("UnusedDeclaration")
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @SuppressWarnings("UnusedDeclaration")
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers for views without binding expressions; slots 0 to 2 (the root and the two
        // user TextViews) are not listed and are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_limit, 3);
        sViewsWithIds.put(R.id.sb_limit, 4);
        sViewsWithIds.put(R.id.ll_openTime, 5);
        sViewsWithIds.put(R.id.ll_startTime, 6);
        sViewsWithIds.put(R.id.tv_startTime, 7);
        sViewsWithIds.put(R.id.ll_endTime, 8);
        sViewsWithIds.put(R.id.tv_endTime, 9);
        sViewsWithIds.put(R.id.rv_openTimes, 10);
        sViewsWithIds.put(R.id.btn_share, 11);
    }
    // views
    @NonNull
    public final android.widget.Button btnShare;
    @NonNull
    public final android.widget.LinearLayout llEndTime;
    @NonNull
    public final android.widget.LinearLayout llOpenTime;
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
    public final android.widget.TextView tvStartTime;
    @NonNull
    public final android.widget.TextView tvUserAccount;
    @NonNull
    public final android.widget.TextView tvUserName;
    // variables
    @Nullable
    private SearchUserModel mSearchUserModel;

    public ActivityShareSetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 is one past the highest slot, 11 for btnShare.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnShare = (android.widget.Button) bindings[11];
        this.llEndTime = (android.widget.LinearLayout) bindings[8];
        this.llOpenTime = (android.widget.LinearLayout) bindings[5];
        this.llStartTime = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the binding tags used by mapBindings leaves these views' tags unset for other
        // use.
        this.mboundView0.setTag(null);
        this.rvOpenTimes = (com.lsp.RulerView) bindings[10];
        this.sbLimit = (so.voc.vhome.widget.SwitchButton) bindings[4];
        this.tvEndTime = (android.widget.TextView) bindings[9];
        this.tvLimit = (android.widget.TextView) bindings[3];
        this.tvStartTime = (android.widget.TextView) bindings[7];
        this.tvUserAccount = (android.widget.TextView) bindings[2];
        this.tvUserAccount.setTag(null);
        this.tvUserName = (android.widget.TextView) bindings[1];
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Queues a first bind that writes both TextViews even before any SearchUserModel is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with flag 1, the full-refresh bit, which the 0x3 mask in
                // executeBindings also covers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id for searchUserModel; other ids change nothing and return false, and a value
        // that isn't a SearchUserModel makes the cast throw.
        if (7 == variableId) {
            setSearchUserModel((SearchUserModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSearchUserModel(@Nullable SearchUserModel SearchUserModel) {
        // The field is written before flag 0 is set, so any bind that sees the flag reads the new
        // model; null is accepted.
        this.mSearchUserModel = SearchUserModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 7 and asks for a rebind; the views change only when
        // executeBindings runs.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public SearchUserModel getSearchUserModel() {
        return mSearchUserModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock means a setter running during this bind
            // raises fresh bits and schedules another bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String searchUserModelName = null;
        java.lang.String searchUserModelAccount = null;
        so.voc.vhome.model.SearchUserModel searchUserModel = mSearchUserModel;

        // Example: right after construction dirtyFlags is 0x2, and 0x2 & 0x3 = 2, so both texts
        // are written; after setSearchUserModel alone it is 0x1, and they are written too.
        if ((dirtyFlags & 0x3L) != 0) {
                    // With a null model, name and account stay null, and null is still passed to
                    // both TextViews.
                    if (searchUserModel != null) {
                        // read searchUserModel.name
                        searchUserModelName = searchUserModel.getName();
                        // read searchUserModel.account
                        searchUserModelAccount = searchUserModel.getAccount();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // tvUserAccount receives account and tvUserName receives name, both through the
            // library's TextView setText adapter.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserAccount, searchUserModelAccount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, searchUserModelName);
        }
    }

    @NonNull
    public static ActivityShareSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShareSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, attaching to root only when attachToRoot is true.
        return (ActivityShareSetBinding) DataBindingUtil.inflate(inflater, R.layout.activity_share_set, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShareSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShareSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then checks the tag in bind.
        return bind(inflater.inflate(R.layout.activity_share_set, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShareSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShareSetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_share_set passes; anything else throws with the tag it
        // found in the message.
        if (!"layout/activity_share_set_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShareSetBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so no field change triggers a rebind.
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchUserModel
        flag 1 (0x2L): null
    flag mapping end*/
}
