/*
 * Wraps the subclass's layout in a common frame. fragment_base supplies a container and a no-data
 * text, and the subclass layout is inflated through data binding into bindingView and placed
 * inside the container. The two show methods swap which of the two is visible.
 */
package so.voc.vhome.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import so.voc.vhome.R;

/**
 * 基类Fragment: the layout of setContent() is bound into fragment_base, beside its no-data text.
 */
public abstract class BaseFragment<SV extends ViewDataBinding> extends Fragment {
    protected SV bindingView;
    private View noDataView;
    private View containerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_base, container, false);
        // Inflated with no parent, so its own layout params are dropped; the explicit MATCH_PARENT
        // params below make it fill the container.
        bindingView = DataBindingUtil.inflate(inflater, setContent(), null, false);
        containerView = root.findViewById(R.id.fl_container);
        noDataView = root.findViewById(R.id.tv_noData);
        ((FrameLayout) containerView).addView(bindingView.getRoot(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    public abstract int setContent();

    /**
     * Both show methods use views found in onCreateView and throw NullPointerException if called
     * before it.
     */
    protected void showContentView() {
        containerView.setVisibility(View.VISIBLE);
        noDataView.setVisibility(View.GONE);
    }

    protected void showNoData() {
        containerView.setVisibility(View.GONE);
        noDataView.setVisibility(View.VISIBLE);
    }

    /**
     * 刷新: fragments with a list reload it here.
     */
    public void onRefresh() {
    }
}
