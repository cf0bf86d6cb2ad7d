/*
 * Maps the header and row views of an inflated layout_nv tree into ten public fields: a
 * CircleImageView, two TextViews and seven LinearLayouts. Views are reached through bind, which
 * checks the root tag, or through the inflate overloads, which inflate and then bind. The
 * constructor fills an eleven-slot array using the static id table and casts each slot to its
 * field type. It then invalidates, and the scheduled executeBindings only clears mDirtyFlags
 * because the layout has no expressions.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import so.voc.vhome.R;
import so.voc.vhome.widget.CircleImageView;

/**
 * Binding for layout_nv, the drawer header. Its rows call MainActivity.nvClick through android:onClick.
 */
public class LayoutNvBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its array slot; the ten entries take slots 1 to 10, leaving slot 0 for
     * the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CircleImageView civUserIcon;
    @NonNull
    public final LinearLayout llBleManage;
    @NonNull
    public final LinearLayout llDeviceMember;
    @NonNull
    public final LinearLayout llMsgNotify;
    @NonNull
    public final LinearLayout llRoomList;
    @NonNull
    public final LinearLayout llSecuritySetting;
    @NonNull
    public final LinearLayout llShareList;
    @NonNull
    public final LinearLayout llUserInfo;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvAccount;
    @NonNull
    public final TextView tvUserName;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.civ_userIcon, 1);
        LayoutNvBinding.sViewsWithIds.put(R.id.tv_userName, 2);
        LayoutNvBinding.sViewsWithIds.put(R.id.tv_account, 3);
        LayoutNvBinding.sViewsWithIds.put(R.id.ll_userInfo, 4);
        LayoutNvBinding.sViewsWithIds.put(R.id.ll_securitySetting, 5);
        LayoutNvBinding.sViewsWithIds.put(R.id.ll_shareList, 6);
        LayoutNvBinding.sViewsWithIds.put(R.id.ll_roomList, 7);
        LayoutNvBinding.sViewsWithIds.put(R.id.ll_bleManage, 8);
        LayoutNvBinding.sViewsWithIds.put(R.id.ll_msgNotify, 9);
        LayoutNvBinding.sViewsWithIds.put(R.id.ll_deviceMember, 10);
    }

    public LayoutNvBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // 11 is the ten ids plus the root; an id given a higher slot above would need this count
        // raised too.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, LayoutNvBinding.sIncludes, LayoutNvBinding.sViewsWithIds);
        // Each cast must match the view type in layout_nv; for example, slot 1 must be a
        // CircleImageView or this line throws ClassCastException.
        this.civUserIcon = (CircleImageView)bindings[1];
        this.llBleManage = (LinearLayout)bindings[8];
        this.llDeviceMember = (LinearLayout)bindings[10];
        this.llMsgNotify = (LinearLayout)bindings[9];
        this.llRoomList = (LinearLayout)bindings[7];
        this.llSecuritySetting = (LinearLayout)bindings[5];
        this.llShareList = (LinearLayout)bindings[6];
        this.llUserInfo = (LinearLayout)bindings[4];
        this.mboundView0 = (LinearLayout)bindings[0];
        // Drops the layout tag from the root after mapping, so the static bind refuses this view
        // from now on.
        this.mboundView0.setTag((Object)null);
        this.tvAccount = (TextView)bindings[3];
        this.tvUserName = (TextView)bindings[2];
        // Ties this binding to the root view so the library can return it for that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static LayoutNvBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNvBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Accepts only the build-time root tag of layout_nv; any other value, including null,
        // throws with the tag in the message.
        if ("layout/layout_nv_0".equals(view.getTag())) {
            return new LayoutNvBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static LayoutNvBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNvBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and no attach, then binds through the tag check above.
        return bind(layoutInflater.inflate(R.layout.layout_nv, (ViewGroup)null, false), dataBindingComponent);
    }

    @NonNull
    public static LayoutNvBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutNvBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // Hands inflation and binding to the library; with the flag true the root is also added to
        // viewGroup.
        return (LayoutNvBinding)DataBindingUtil.<ViewDataBinding>inflate(layoutInflater, R.layout.layout_nv, viewGroup, b, dataBindingComponent);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // The constructor registered no observable fields, so this callback has none to match.
        return false;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        return true;
    }
}
