package android.databinding;

import android.view.View;

import so.voc.vhome.R;
import so.voc.vhome.databinding.ActivityBaseBinding;
import so.voc.vhome.databinding.ActivityRoomListBinding;
import so.voc.vhome.databinding.LayoutTitleBinding;

/**
 * The app's layout-to-binding table, which DataBindingUtil asks for every layout it inflates or
 * binds.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 19;

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_base:
                return ActivityBaseBinding.bind(view, bindingComponent);
            case R.layout.activity_room_list:
                return ActivityRoomListBinding.bind(view, bindingComponent);
            case R.layout.layout_title:
                return LayoutTitleBinding.bind(view, bindingComponent);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No layout has a merge root, so none binds several root views.
        return null;
    }

    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_base_0":
                return R.layout.activity_base;
            case "layout/activity_room_list_0":
                return R.layout.activity_room_list;
            case "layout/layout_title_0":
                return R.layout.layout_title;
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    private static class InnerBrLookup {
        static String[] sKeys = new String[]{
                "_all",
                "deviceMemberModel",
                "deviceModel",
                "deviceReceiveModel",
                "msgLogModel",
                "myReceiveModel",
                "noDevice",
                "searchUserModel",
                "shareStatisticModel",
                "vm"};
    }
}
