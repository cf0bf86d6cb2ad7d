/*
 * A full-width pop-up, as high as its content, with a white background that opens at the bottom of
 * parentView; the subclass supplies its view and wires its children.
 */
package so.voc.vhome.base;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 基类弹窗: a bottom pop-up over parentView whose clicks go to OnChildClick.
 */
public abstract class BasePopupWindow extends PopupWindow {
    protected View popupView;
    private View parentView;

    public BasePopupWindow(View parentView, Activity activity) {
        super(activity);
        this.parentView = parentView;
        // Runs inside this constructor, before any field initializers of the subclass, so
        // setPopupView and initChildView must not rely on subclass fields.
        setContentView(setPopupView(activity));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the pop-up takes key input such as back.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        initChildView();
    }

    public void showPopupWindow() {
        showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    public void onClick(View v) {
        OnChildClick(v);
    }

    public abstract View setPopupView(Activity activity);

    public abstract void initChildView();

    public abstract void OnChildClick(View v);
}
