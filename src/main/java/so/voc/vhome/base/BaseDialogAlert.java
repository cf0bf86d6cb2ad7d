/*
 * A dialog styled with DialogTheme that the subclass fills in through four hooks, which run once,
 * in a fixed order, when the dialog is first created.
 */
package so.voc.vhome.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import so.voc.vhome.R;

/**
 * 基类对话框: builds itself in the order initView, initData, initEvent, initNet, and hands
 * clicks to childClick.
 */
public abstract class BaseDialogAlert extends Dialog {

    public BaseDialogAlert(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views come first so that the data, listener and network steps can use them.
        initView();
        initData();
        initEvent();
        initNet();
    }

    public void onClick(View v) {
        childClick(v);
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void initEvent();

    public abstract void initNet();

    public abstract void childClick(View v);
}
