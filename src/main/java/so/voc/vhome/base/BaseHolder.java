/*
 * Inflates the given layout against the parent so its layout params apply, without attaching it,
 * since RecyclerView adds item views itself.
 */
package so.voc.vhome.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * 基类ViewHolder: inflates the item layout into itemView.
 */
public class BaseHolder extends RecyclerView.ViewHolder {

    public BaseHolder(ViewGroup parent, int layout) {
        super(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }
}
