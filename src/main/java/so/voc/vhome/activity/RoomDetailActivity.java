/*
 * Shows the room detail layout under its title; initView only sets the title, so the screen loads
 * no data and handles no clicks.
 */
package so.voc.vhome.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import so.voc.vhome.R;
import so.voc.vhome.base.BaseActivity;
import so.voc.vhome.databinding.ActivityRoomDetailBinding;
import so.voc.vhome.util.CommonUtils;

public class RoomDetailActivity extends BaseActivity<ActivityRoomDetailBinding> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_detail);
    }

    @Override
    protected void initView() {
        setTitle(CommonUtils.getString(R.string.room_detail));
    }
}
