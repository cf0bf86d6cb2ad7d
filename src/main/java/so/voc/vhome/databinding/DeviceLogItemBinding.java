/*
 * Holds the views of one log row and fills its three text views from a MsgLogModel. An instance
 * comes from bind or one of the inflate overloads, and the model is then passed to setMsgLogModel
 * or to setVariable with id 4. Setting the model or calling invalidateAll raises bits in
 * mDirtyFlags and asks for a rebind. executeBindings later reads and clears those bits under the
 * same lock and, if either bit was set, writes the content, the device name and the formatted
 * create date into the views.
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
import so.voc.vhome.model.MsgLogModel;
import so.voc.vhome.util.AppDateMgr;

/**
 * Binding for device_log_item: the content, device name and formatted time of one MsgLogModel.
 */
public class DeviceLogItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDeviceName;
    @NonNull
    public final TextView tvTime;
    /**
     * Bit 0x1 means the model was replaced and bit 0x2 means a full refresh was asked for. Zero
     * means the views already reflect the current model.
     */
    private long mDirtyFlags;
    @Nullable
    private MsgLogModel mMsgLogModel;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public DeviceLogItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // -1 marks every bit dirty for the rest of construction, until invalidateAll below narrows
        // it to 2.
        this.mDirtyFlags = -1L;
        // Four slots: 0 is the root and 1 to 3 are the text views. With no id table, each view is
        // placed in its slot from its binding tag.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, DeviceLogItemBinding.sIncludes, DeviceLogItemBinding.sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        // Each tag only served to place its view in a slot, so it is cleared once the view is held
        // in a field.
        this.mboundView0.setTag((Object)null);
        this.tvContent = (TextView)bindings[1];
        this.tvContent.setTag((Object)null);
        this.tvDeviceName = (TextView)bindings[2];
        this.tvDeviceName.setTag((Object)null);
        this.tvTime = (TextView)bindings[3];
        this.tvTime.setTag((Object)null);
        // Links this binding to root so that DataBindingUtil can find the binding from the view
        // later.
        this.setRootTag(root);
        // Makes the first executeBindings write all three texts, even before any model is set.
        this.invalidateAll();
    }

    @NonNull
    public static DeviceLogItemBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceLogItemBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The root tag comes from the layout. A view from another layout, or one without the tag,
        // fails here with a RuntimeException that shows the tag it found.
        if ("layout/device_log_item_0".equals(view.getTag())) {
            return new DeviceLogItemBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static DeviceLogItemBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceLogItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // The layout is inflated with no parent and is not attached, so no parent-based layout
        // params are applied.
        return bind(layoutInflater.inflate(R.layout.device_log_item, (ViewGroup)null, false), dataBindingComponent);
    }

    @NonNull
    public static DeviceLogItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DeviceLogItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return (DeviceLogItemBinding)DataBindingUtil.<ViewDataBinding>inflate(layoutInflater, R.layout.device_log_item, viewGroup, b, dataBindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the full-refresh bit alone. A pending 0x1 bit is dropped,
            // but both bits lead to the same text update, so nothing is skipped.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or invalidateAll until the next executeBindings clears the
            // flags.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Only id 4 maps to the model. Any other id returns false so the caller knows the value
        // was not taken.
        if (4 == variableId) {
            this.setMsgLogModel((MsgLogModel)variable);
            return true;
        }
        return false;
    }

    public void setMsgLogModel(@Nullable final MsgLogModel msgLogModel) {
        this.mMsgLogModel = msgLogModel;
        // The field is written before the lock and the bit is set under it. executeBindings reads
        // the field after its own locked snapshot, so the rebind requested here sees the new
        // model.
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that id 4 changed, which is the same id
        // setVariable accepts.
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public MsgLogModel getMsgLogModel() {
        return this.mMsgLogModel;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // The snapshot and the clear happen together under the lock. A setter that runs during
            // this pass sets its bit again and causes another pass, so its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MsgLogModel msgLogModel = this.mMsgLogModel;
        String msgLogModelContent = null;
        String msgLogModelDeviceName = null;
        long msgLogModelCreateDate = 0L;
        String appDateMgrFormatDateTime = null;
        // 0x3 covers both bits. Right after construction the flags are 2, and 2 & 3 = 2, so the
        // texts are written. After setMsgLogModel alone the flags are 1, which is also non-zero.
        if ((dirtyFlags & 0x3L) != 0L) {
            // With a null model both texts stay null and the date stays 0, and that 0 is still
            // passed to formatDateTime.
            if (msgLogModel != null) {
                msgLogModelContent = msgLogModel.getContent();
                msgLogModelDeviceName = msgLogModel.getDeviceName();
                msgLogModelCreateDate = msgLogModel.getCreateDate();
            }
            appDateMgrFormatDateTime = AppDateMgr.formatDateTime(msgLogModelCreateDate);
            // The adapter skips the write when the view already shows equal text.
            TextViewBindingAdapter.setText(this.tvContent, msgLogModelContent);
            TextViewBindingAdapter.setText(this.tvDeviceName, msgLogModelDeviceName);
            TextViewBindingAdapter.setText(this.tvTime, appDateMgrFormatDateTime);
        }
    }
}
