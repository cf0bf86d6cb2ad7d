package so.voc.vhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import so.voc.vhome.activity.RoomListActivity;
import so.voc.vhome.base.BaseApplication;
import so.voc.vhome.model.DeviceModel;

@RunWith(RobolectricTestRunner.class)
public class FrameTest {

    @Test
    public void roomListShowsItsTitleAndListInTheBaseFrame() {
        RoomListActivity activity = Robolectric.buildActivity(RoomListActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        assertEquals("房间列表", title.getText().toString());
        assertTrue(activity.findViewById(R.id.rv_room) instanceof RecyclerView);
        // the store opened with the app holds the edited model
        DeviceModel model = new DeviceModel();
        model.setId("d1");
        long id = BaseApplication.getInstance().getBoxStore().boxFor(DeviceModel.class).put(model);
        assertNotNull(BaseApplication.getInstance().getBoxStore().boxFor(DeviceModel.class).get(id));
    }
}
