/*
 * Runs a countdown on a Button: while it ticks, clicks are blocked and the whole seconds left are
 * shown. When time runs out, the verification-code label returns and clicks are re-enabled.
 * Callers build it with the total and interval in milliseconds and start it through
 * CountDownTimer's start.
 */
package so.voc.vhome.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.widget.Button;

/**
 * 倒数计时工具类
 */
public class TimeCountUtil extends CountDownTimer {

    private Activity activity;
    private Button btn;// 按钮

    /**
     * 构造函数
     * @param activity
     * @param millisInFuture 总时间
     * @param countDownInterval   计时的时间间隔
     * @param btn
     */
    public TimeCountUtil(Activity activity, long millisInFuture, long countDownInterval, Button btn) {
        super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        this.activity = activity;
        this.btn = btn;
    }

    /**
     * 计时时候显示的方法,主要就是拿到剩余时间显示给用户就行,毫秒值转为秒值
     * @param millisUntilFinished 剩余的时间
     */
    @SuppressLint("NewApi")
    @Override
    public void onTick(long millisUntilFinished) {
        //防止计时过程中重复点击
        btn.setClickable(false);
        // Integer division drops the fraction, so 59500 ms left shows "59 秒".
        btn.setText(millisUntilFinished/1000 + " 秒"); //Long类型
        SpannableString spanString = new SpannableString(btn.getText().toString());
        btn.setText(spanString);
    }

    /**
     * 计时完毕时触发
     */
    @SuppressLint("NewApi")
    @Override
    public void onFinish() {
        btn.setText("获取验证码");
        btn.setClickable(true);
    }
}
