/*
 * Exposes the views of the WeChat device layout as public typed fields, looked up once when the
 * binding is built. These are a limit switch and label, an open-time row with start and end times,
 * a ruler view and a share button. The layout declares no variables or expressions, so each rebind
 * only clears the dirty flag and all behaviour must be set up by whoever holds the binding.
 * Instances come from the inflate and bind factories, and bind first checks that the view is this
 * layout's tagged root.
 */
package so.voc.vhome.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lsp.RulerView;

import so.voc.vhome.R;
import so.voc.vhome.widget.SwitchButton;

public class ActivityWechatDeviceBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps nine resource ids to slots 1–9 of the bindings array, in the order given. Slot 0 is the
     * root, which the layout tags instead of looking up by id.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_limit, 1);
        sViewsWithIds.put(R.id.sb_limit, 2);
        sViewsWithIds.put(R.id.ll_openTime, 3);
        sViewsWithIds.put(R.id.ll_startTime, 4);
        sViewsWithIds.put(R.id.tv_startTime, 5);
        sViewsWithIds.put(R.id.ll_endTime, 6);
        sViewsWithIds.put(R.id.tv_endTime, 7);
        sViewsWithIds.put(R.id.rv_times, 8);
        sViewsWithIds.put(R.id.btn_share, 9);
    }

    public final Button btnShare;
    public final LinearLayout llEndTime;
    public final LinearLayout llOpenTime;
    public final LinearLayout llStartTime;
    /**
     * The root is kept private. It is held only so its marker tag can be cleared in the
     * constructor.
     */
    private final RelativeLayout mboundView0;
    public final RulerView rvTimes;
    public final SwitchButton sbLimit;
    public final TextView tvEndTime;
    public final TextView tvLimit;
    public final TextView tvStartTime;
    /**
     * Every bit is set until invalidateAll in the constructor narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityWechatDeviceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root plus the nine id views. Each cast below relies on its index matching
        // the view type in the layout. A mismatch, for example slot 8 not being a RulerView,
        // throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnShare = (Button) bindings[9];
        this.llEndTime = (LinearLayout) bindings[6];
        this.llOpenTime = (LinearLayout) bindings[3];
        this.llStartTime = (LinearLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root is tagged for binding, so it is the only view whose tag is cleared. The
        // id-only views keep whatever tag they had.
        this.mboundView0.setTag(null);
        this.rvTimes = (RulerView) bindings[8];
        this.sbLimit = (SwitchButton) bindings[2];
        this.tvEndTime = (TextView) bindings[7];
        this.tvLimit = (TextView) bindings[1];
        this.tvStartTime = (TextView) bindings[5];
        // Stores this binding on the root so DataBindingUtil can find it again from the view.
        setRootTag(root);
        // Requests one rebind. With no expressions, that pass only resets the flags to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Returns true for any id and keeps nothing, because the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock. There are no bindings to apply.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Inflates the view and binds it to the specified DataBindingComponent.
     */
    public static ActivityWechatDeviceBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable android.databinding.DataBindingComponent bindingComponent)  {
        // Inflates activity_wechat_device under the given parent and lets DataBindingUtil build
        // the binding.
        return android.databinding.DataBindingUtil.<ActivityWechatDeviceBinding>inflate
                (inflater, R.layout.activity_wechat_device, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates the view and binds it using the default DataBindingComponent.
     */
    public static ActivityWechatDeviceBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot)  {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil
                .getDefaultComponent());
    }
    /**
     * Inflates the view and binds it to the specified DataBindingComponent.
     */
    public static ActivityWechatDeviceBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable android.databinding.DataBindingComponent bindingComponent)  {
        // Inflates with no parent, so the root gets no container layout params, and then validates
        // it through bind.
        return bind(inflater.inflate(R.layout.activity_wechat_device, null, false),
                bindingComponent);
    }
    /**
     * Inflates the view and binds it using the default DataBindingComponent.
     */
    public static ActivityWechatDeviceBinding inflate(@NonNull LayoutInflater inflater)  {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityWechatDeviceBinding bind(@NonNull View view,
                                                   @Nullable android.databinding.DataBindingComponent bindingComponent)  {
        // Accepts only the tagged root of activity_wechat_device. Any other view, or a null tag,
        // throws a RuntimeException that reports the tag found.
        if (!"layout/activity_wechat_device_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWechatDeviceBinding(bindingComponent, view);
    }
    /**
     * Binds the views in the specified View using the default
     * DataBindingComponent.
     */
    public static ActivityWechatDeviceBinding bind(@NonNull View view)  {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
