/*
 * Pages a fixed list of prebuilt views in a ViewPager, using each page's view as its own key
 * object. instantiateItem adds and returns the view, destroyItem removes it, and isViewFromObject
 * is an identity check that matches them.
 */
package so.voc.vhome.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 引导页适配器
 */
public class GudieAdapter extends PagerAdapter {
    private List<View> mListViews;

    public GudieAdapter(List<View> mListViews) {
        this.mListViews = mListViews;
    }

    public int getCount() {
        return mListViews.size();
    }

    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager) container).addView(mListViews.get(position));
        return mListViews.get(position);
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView(mListViews.get(position));
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
