/*
 * Holds direct references to the views of the search_user_item layout and copies a
 * SearchUserModel's name and account into its two text views. The model arrives through
 * setSearchUserModel or setVariable with id 7; each call sets a dirty bit and schedules a rebind.
 * executeBindings later takes and clears the flags under the lock and writes both texts. The head
 * icon view is exposed but left for callers to fill.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import so.voc.vhome.R;
import so.voc.vhome.model.SearchUserModel;
import so.voc.vhome.widget.CircleImageView;

public class SearchUserItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CircleImageView civHeadIcon;
    @NonNull
    public final TextView tvUserAccount;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 1 records a model change and bit 2 a full invalidation; mask 3 in executeBindings reacts
     * to either. Access is guarded by synchronized(this).
     */
    private long mDirtyFlags;
    @Nullable
    private SearchUserModel mSearchUserModel;

    public SearchUserItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Four slots: 0 is the root, 1 the name view, 2 the account view (both found by binding
        // tag), and 3 the head icon found through sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.civHeadIcon = (CircleImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags of the root and both text views are cleared after mapping; the icon, located by id,
        // keeps its tag.
        this.mboundView0.setTag(null);
        this.tvUserAccount = (TextView) bindings[2];
        this.tvUserAccount.setTag(null);
        this.tvUserName = (TextView) bindings[1];
        this.tvUserName.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first rebind writes both texts, as null when no
        // model has been set.
        invalidateAll();
    }

    @NonNull
    public static SearchUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent and attachToRoot, creation goes through DataBindingUtil for this layout
        // id.
        return (SearchUserItemBinding) DataBindingUtil.inflate(inflater, R.layout.search_user_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SearchUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then routes through bind and its tag check.
        return bind(inflater.inflate(R.layout.search_user_item, null, false), bindingComponent);
    }

    @NonNull
    public static SearchUserItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchUserItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged with this layout's root marker, including one with a null tag, makes
        // this throw a RuntimeException that shows the tag found.
        if ("layout/search_user_item_0".equals(view.getTag())) {
            return new SearchUserItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 2, which passes mask 3, so both text views are refreshed
            // on the next pass.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 7 is recognised; other ids return false and leave the binding untouched. A
        // non-null value that is not a SearchUserModel fails the cast with ClassCastException.
        if (7 == variableId) {
            setSearchUserModel((SearchUserModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSearchUserModel(@Nullable SearchUserModel SearchUserModel) {
        this.mSearchUserModel = SearchUserModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies listeners of property 7, then defers the view update to the scheduled rebind.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public SearchUserModel getSearchUserModel() {
        return this.mSearchUserModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (0 passed to super), so field changes never cause a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and zero the flags atomically, so bits set by a concurrent setter are kept for the
        // following pass rather than erased.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SearchUserModel model = this.mSearchUserModel;
        String modelGetName = null;
        String modelGetAccount = null;
        // Example: flags 1 after setSearchUserModel give 1 & 3 = 1, so the name and account are
        // read; a null model leaves both strings null and clears the views.
        if ((dirtyFlags & 3L) != 0L && model != null) {
            modelGetName = model.getName();
            modelGetAccount = model.getAccount();
        }
        if ((dirtyFlags & 3L) != 0L) {
            // The account goes to tvUserAccount (slot 2) and the name to tvUserName (slot 1).
            TextViewBindingAdapter.setText(this.tvUserAccount, modelGetAccount);
            TextViewBindingAdapter.setText(this.tvUserName, modelGetName);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Gives the head icon, which has no binding tag, its slot 3 by view id.
        sViewsWithIds.put(R.id.civ_headIcon, 3);
    }
}
