// Stand-in for XSnow's HelperAdapter: a ListView adapter over a list, each row inflated from one
// layout and filled by HelpConvert.
package com.vise.xsnow.ui.adapter.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class HelperAdapter<T> extends BaseAdapter {
    protected final Context mContext;
    private final int layoutId;
    private final List<T> list = new ArrayList<>();

    public HelperAdapter(Context context, int layoutId) {
        this.mContext = context;
        this.layoutId = layoutId;
    }

    public void setListAll(List<T> data) {
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HelperViewHolder holder = convertView != null && convertView.getTag() instanceof HelperViewHolder
                ? (HelperViewHolder) convertView.getTag()
                : new HelperViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
        HelpConvert(holder, position, getItem(position));
        return holder.itemView;
    }

    public abstract void HelpConvert(HelperViewHolder viewHolder, int position, T item);
}
