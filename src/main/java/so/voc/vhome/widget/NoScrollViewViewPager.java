/*
 * A ViewPager whose swipe interception is switched by setSlide. With the default false it never
 * intercepts, so child views keep their touch moves and a drag on a child doesn't change the page.
 * Only interception is overridden; touches that reach the pager itself still go to ViewPager's
 * normal handling.
 */
package so.voc.vhome.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewViewPager extends ViewPager {
    /**
     * 是否拦截滑动事件,默认不拦截
     */
    private boolean isSlide=false;

    public NoScrollViewViewPager(Context context){
        super(context);
    }
    public NoScrollViewViewPager(Context context, AttributeSet attrs){
        super(context,attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        /**返回false 不拦截 事件传递到GourpView的ontouch事件 返回true拦截ViewPager事件*/
        return isSlide;
    }

    /**
     * Takes effect on the next intercepted event; true restores ViewPager's usual interception.
     */
    public void setSlide(boolean slide) {
        isSlide = slide;
    }

}
