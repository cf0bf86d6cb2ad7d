// Stand-in for XSnow's HelperViewHolder: one item view, with its child views found by id once.
package com.vise.xsnow.ui.adapter.helper;

import android.util.SparseArray;
import android.view.View;

public class HelperViewHolder {
    final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    public HelperViewHolder(View itemView) {
        this.itemView = itemView;
        itemView.setTag(this);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View v = views.get(viewId);
        if (v == null) {
            v = itemView.findViewById(viewId);
            views.put(viewId, v);
        }
        return (V) v;
    }
}
