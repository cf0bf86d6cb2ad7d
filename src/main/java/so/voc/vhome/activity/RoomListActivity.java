/*
 * Shows the room list layout under its title; initView only sets the title, so the screen loads no
 * data and handles no clicks.
 */
package so.voc.vhome.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import so.voc.vhome.R;
import so.voc.vhome.base.BaseActivity;
import so.voc.vhome.databinding.ActivityRoomListBinding;
import so.voc.vhome.util.CommonUtils;

public class RoomListActivity extends BaseActivity<ActivityRoomListBinding> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_list);
    }

    @Override
    protected void initView() {
        setTitle(CommonUtils.getString(R.string.room_list));

    }
}
