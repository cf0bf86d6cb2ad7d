/*
 * Holds the items a RecyclerView shows and hands the view-type, holder-creation and binding calls
 * to three abstract hooks, which read their data through getItem. The list starts empty, so the
 * count is zero until fillList hands over a list and the whole view is redrawn.
 */
package so.voc.vhome.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 基类适配器: a RecyclerView adapter over a list that fillList replaces.
 */
public abstract class BaseAdapter<T, H extends BaseHolder> extends RecyclerView.Adapter<H> {
    protected Context context;
    /**
     * Empty rather than null so getItemCount works before the first fillList.
     */
    private List<T> list = new ArrayList<>();

    public BaseAdapter(Context context) {
        this.context = context;
    }

    public void fillList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * A position outside 0..size-1 throws IndexOutOfBoundsException from List.get.
     */
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getCustomViewType(position);
    }

    @Override
    public H onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCustomViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(H holder, int position) {
        bindCustomViewHolder(holder, position);
    }

    public abstract int getCustomViewType(int position);

    public abstract H createCustomViewHolder(ViewGroup parent, int viewType);

    public abstract void bindCustomViewHolder(H holder, int position);
}
