/*
 * Feeds every touch the RecyclerView sees to a GestureDetector. Its onSingleTapUp finds the child
 * under the finger and that child's adapter position, then passes both to the listener. Because
 * interception is always declined, scrolling and the items' own clicks keep working.
 */
package so.voc.vhome.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reports a single tap on an item of the RecyclerView with the item view and its adapter position.
 * Touches are only watched, never consumed.
 */
public class SingleItemClickListener implements RecyclerView.OnItemTouchListener {
    private final RecyclerView mRecyclerView;
    private final OnItemClickListener mListener;
    private final GestureDetector mDetector;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public SingleItemClickListener(RecyclerView recyclerView, OnItemClickListener listener) {
        mRecyclerView = recyclerView;
        mListener = listener;
        mDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
                // The position is NO_POSITION when no child is under the tap or the child has no
                // adapter position, as while it is being removed; the listener is then not called.
                int position = child == null ? RecyclerView.NO_POSITION : mRecyclerView.getChildAdapterPosition(child);
                if (position != RecyclerView.NO_POSITION && mListener != null) {
                    mListener.onItemClick(child, position);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        mDetector.onTouchEvent(e);
        // Returning false means onTouchEvent below is never sent events, so it is left empty.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
