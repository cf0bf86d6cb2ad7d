/*
 * A plain View with no drawing or measuring of its own, placed as a status-bar spacer; its size
 * comes entirely from the layout it sits in.
 */
package so.voc.vhome.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 状态栏占位
 */
public class StatusBarView extends View {


    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context) {
        super(context);
    }
}
