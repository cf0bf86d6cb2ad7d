/*
 * Resolves each data-bound layout of the app to its binding class and back again. getLayoutId
 * turns a root view tag such as "layout/activity_login_0" into a layout id. getDataBinder switches
 * on that id and hands the view and binding component to the matching class's static bind.
 * convertBrIdToString turns a bindable property id into its name by its position in
 * InnerBrLookup.sKeys. The layout ids are the shared key, so a tag resolved in getLayoutId is only
 * useful if getDataBinder has a case for the same id. An unknown key never throws: it yields null
 * for bindings and names, and 0 for layout ids.
 */
package android.databinding;

import android.view.View;

import so.voc.vhome.R;
import so.voc.vhome.databinding.ActivityAboutUsBinding;
import so.voc.vhome.databinding.ActivityBaseBinding;
import so.voc.vhome.databinding.ActivityBindingEmailBinding;
import so.voc.vhome.databinding.ActivityBleBindingBinding;
import so.voc.vhome.databinding.ActivityBleListBinding;
import so.voc.vhome.databinding.ActivityChangeDeviceBinding;
import so.voc.vhome.databinding.ActivityDeviceInfoBinding;
import so.voc.vhome.databinding.ActivityDeviceLogBinding;
import so.voc.vhome.databinding.ActivityDeviceManageBinding;
import so.voc.vhome.databinding.ActivityDeviceMemberDetailBinding;
import so.voc.vhome.databinding.ActivityDeviceMemberListBinding;
import so.voc.vhome.databinding.ActivityEditBinding;
import so.voc.vhome.databinding.ActivityGuidePageBinding;
import so.voc.vhome.databinding.ActivityLoginBinding;
import so.voc.vhome.databinding.ActivityMainBinding;
import so.voc.vhome.databinding.ActivityModifyPhoneBinding;
import so.voc.vhome.databinding.ActivityModifyPwdBinding;
import so.voc.vhome.databinding.ActivityNoDeviceBinding;
import so.voc.vhome.databinding.ActivityNotifyBinding;
import so.voc.vhome.databinding.ActivityNotifyDetailBinding;
import so.voc.vhome.databinding.ActivityReceiveDetailBinding;
import so.voc.vhome.databinding.ActivityRoomDetailBinding;
import so.voc.vhome.databinding.ActivityRoomListBinding;
import so.voc.vhome.databinding.ActivitySearchUserBinding;
import so.voc.vhome.databinding.ActivitySecuritySettingsBinding;
import so.voc.vhome.databinding.ActivitySetPwdBinding;
import so.voc.vhome.databinding.ActivityShareDetailBinding;
import so.voc.vhome.databinding.ActivityShareEditBinding;
import so.voc.vhome.databinding.ActivityShareListBinding;
import so.voc.vhome.databinding.ActivityShareSetBinding;
import so.voc.vhome.databinding.ActivitySplashBinding;
import so.voc.vhome.databinding.ActivityUserDataBinding;
import so.voc.vhome.databinding.ActivityUserInfoBinding;
import so.voc.vhome.databinding.ActivityWebBinding;
import so.voc.vhome.databinding.ActivityWechatDeviceBinding;
import so.voc.vhome.databinding.BleListItemBinding;
import so.voc.vhome.databinding.ChangeDeviceItemBinding;
import so.voc.vhome.databinding.DeviceLogItemBinding;
import so.voc.vhome.databinding.DeviceManagerItemBinding;
import so.voc.vhome.databinding.DeviceMemberItemBinding;
import so.voc.vhome.databinding.FragmentAddSuccessBinding;
import so.voc.vhome.databinding.FragmentBindingBinding;
import so.voc.vhome.databinding.FragmentBleListBinding;
import so.voc.vhome.databinding.FragmentMenuOneBinding;
import so.voc.vhome.databinding.FragmentMenuTwoBinding;
import so.voc.vhome.databinding.FragmentMyReceiveBinding;
import so.voc.vhome.databinding.FragmentMyShareBinding;
import so.voc.vhome.databinding.FragmentNotifyBinding;
import so.voc.vhome.databinding.FragmentOpenRecordBinding;
import so.voc.vhome.databinding.LayoutNvBinding;
import so.voc.vhome.databinding.LayoutTitleBinding;
import so.voc.vhome.databinding.MyReceiveItemBinding;
import so.voc.vhome.databinding.MyShareItemBinding;
import so.voc.vhome.databinding.NotifyItemBinding;
import so.voc.vhome.databinding.RoomListItemBinding;
import so.voc.vhome.databinding.SearchUserItemBinding;

/**
 * The app's layout-to-binding table, which DataBindingUtil asks for every layout it inflates or
 * binds.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 19;

    /**
     * Keeps no state, so each call depends only on its arguments and the fixed tables in this
     * class.
     */
    public DataBinderMapper() {
    }

    /**
     * Picks the binding class by layoutId alone and passes view and bindingComponent through
     * unchanged. Nothing here checks that view was really inflated from that layout, so the caller
     * must pair them correctly. For example, layoutId R.layout.activity_login sends view to
     * ActivityLoginBinding.bind.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            // Each R.layout constant may label only one case, because Java rejects duplicate case
            // labels, so a layout can never map to two binding classes. The order of the cases has
            // no effect on the result.
            case R.layout.activity_about_us:
                return ActivityAboutUsBinding.bind(view, bindingComponent);
            // activity_base is the frame that BaseActivity inflates around every screen, so this
            // case is reached once for each BaseActivity subclass, in addition to that screen's
            // own layout.
            case R.layout.activity_base:
                return ActivityBaseBinding.bind(view, bindingComponent);
            case R.layout.activity_binding_email:
                return ActivityBindingEmailBinding.bind(view, bindingComponent);
            case R.layout.activity_ble_binding:
                return ActivityBleBindingBinding.bind(view, bindingComponent);
            case R.layout.activity_ble_list:
                return ActivityBleListBinding.bind(view, bindingComponent);
            case R.layout.activity_change_device:
                return ActivityChangeDeviceBinding.bind(view, bindingComponent);
            case R.layout.activity_device_info:
                return ActivityDeviceInfoBinding.bind(view, bindingComponent);
            case R.layout.activity_device_log:
                return ActivityDeviceLogBinding.bind(view, bindingComponent);
            case R.layout.activity_device_manage:
                return ActivityDeviceManageBinding.bind(view, bindingComponent);
            case R.layout.activity_device_member_detail:
                return ActivityDeviceMemberDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_device_member_list:
                return ActivityDeviceMemberListBinding.bind(view, bindingComponent);
            case R.layout.activity_edit:
                return ActivityEditBinding.bind(view, bindingComponent);
            case R.layout.activity_guide_page:
                return ActivityGuidePageBinding.bind(view, bindingComponent);
            case R.layout.activity_login:
                return ActivityLoginBinding.bind(view, bindingComponent);
            case R.layout.activity_main:
                return ActivityMainBinding.bind(view, bindingComponent);
            case R.layout.activity_modify_phone:
                return ActivityModifyPhoneBinding.bind(view, bindingComponent);
            case R.layout.activity_modify_pwd:
                return ActivityModifyPwdBinding.bind(view, bindingComponent);
            case R.layout.activity_no_device:
                return ActivityNoDeviceBinding.bind(view, bindingComponent);
            case R.layout.activity_notify:
                return ActivityNotifyBinding.bind(view, bindingComponent);
            case R.layout.activity_notify_detail:
                return ActivityNotifyDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_receive_detail:
                return ActivityReceiveDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_room_detail:
                return ActivityRoomDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_room_list:
                return ActivityRoomListBinding.bind(view, bindingComponent);
            case R.layout.activity_search_user:
                return ActivitySearchUserBinding.bind(view, bindingComponent);
            case R.layout.activity_security_settings:
                return ActivitySecuritySettingsBinding.bind(view, bindingComponent);
            case R.layout.activity_set_pwd:
                return ActivitySetPwdBinding.bind(view, bindingComponent);
            case R.layout.activity_share_detail:
                return ActivityShareDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_share_edit:
                return ActivityShareEditBinding.bind(view, bindingComponent);
            case R.layout.activity_share_list:
                return ActivityShareListBinding.bind(view, bindingComponent);
            case R.layout.activity_share_set:
                return ActivityShareSetBinding.bind(view, bindingComponent);
            case R.layout.activity_splash:
                return ActivitySplashBinding.bind(view, bindingComponent);
            case R.layout.activity_user_data:
                return ActivityUserDataBinding.bind(view, bindingComponent);
            case R.layout.activity_user_info:
                return ActivityUserInfoBinding.bind(view, bindingComponent);
            case R.layout.activity_web:
                return ActivityWebBinding.bind(view, bindingComponent);
            case R.layout.activity_wechat_device:
                return ActivityWechatDeviceBinding.bind(view, bindingComponent);
            // The row layouts start here. SearchUserHolder, for example, calls
            // DataBindingUtil.bind(itemView), which reaches this method through the layout id read
            // from the row's tag.
            case R.layout.ble_list_item:
                return BleListItemBinding.bind(view, bindingComponent);
            case R.layout.change_device_item:
                return ChangeDeviceItemBinding.bind(view, bindingComponent);
            case R.layout.device_log_item:
                return DeviceLogItemBinding.bind(view, bindingComponent);
            case R.layout.device_manager_item:
                return DeviceManagerItemBinding.bind(view, bindingComponent);
            case R.layout.device_member_item:
                return DeviceMemberItemBinding.bind(view, bindingComponent);
            // The fragment layouts follow. The switch treats activity, fragment and row layouts
            // the same way and only matches the id.
            case R.layout.fragment_add_success:
                return FragmentAddSuccessBinding.bind(view, bindingComponent);
            case R.layout.fragment_binding:
                return FragmentBindingBinding.bind(view, bindingComponent);
            case R.layout.fragment_ble_list:
                return FragmentBleListBinding.bind(view, bindingComponent);
            case R.layout.fragment_menu_one:
                return FragmentMenuOneBinding.bind(view, bindingComponent);
            case R.layout.fragment_menu_two:
                return FragmentMenuTwoBinding.bind(view, bindingComponent);
            case R.layout.fragment_my_receive:
                return FragmentMyReceiveBinding.bind(view, bindingComponent);
            case R.layout.fragment_my_share:
                return FragmentMyShareBinding.bind(view, bindingComponent);
            case R.layout.fragment_notify:
                return FragmentNotifyBinding.bind(view, bindingComponent);
            case R.layout.fragment_open_record:
                return FragmentOpenRecordBinding.bind(view, bindingComponent);
            case R.layout.layout_nv:
                return LayoutNvBinding.bind(view, bindingComponent);
            case R.layout.layout_title:
                return LayoutTitleBinding.bind(view, bindingComponent);
            // my_receive_item and my_share_item are the rows that MyReceiveHolder and
            // MyShareHolder bind. The bindings returned here become those holders' binding fields,
            // which the adapters fill with setMyReceiveModel and setShareStatisticModel.
            case R.layout.my_receive_item:
                return MyReceiveItemBinding.bind(view, bindingComponent);
            case R.layout.my_share_item:
                return MyShareItemBinding.bind(view, bindingComponent);
            case R.layout.notify_item:
                return NotifyItemBinding.bind(view, bindingComponent);
            case R.layout.room_list_item:
                return RoomListItemBinding.bind(view, bindingComponent);
            // search_user_item is the row that SearchUserAdapter requests in
            // createCustomViewHolder. Its binding is then given a model with setSearchUserModel.
            case R.layout.search_user_item:
                return SearchUserItemBinding.bind(view, bindingComponent);
        }
        // Reached for any layoutId without a case, including 0, which getLayoutId returns for an
        // unknown tag. The caller receives null instead of an exception.
        return null;
    }

    /**
     * All three arguments are ignored, so every call returns null.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No layout has a merge root, so none binds several root views.
        return null;
    }

    /**
     * Only the exact tag strings listed below match. "layout/activity_login_0" gives
     * R.layout.activity_login, while "layout/activity_login_1" or "activity_login_0" without the
     * folder prefix give 0.
     */
    int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException, so a view without a tag is
        // answered with 0 before the switch is reached.
        if (tag == null) {
            return 0;
        }
        // A String switch compares with equals, so matching is exact and case-sensitive. A
        // trailing space or a different letter case falls through to 0.
        switch (tag) {
            // This switch and the one in getDataBinder list the same 56 layouts, so any tag
            // resolved here finds a binding there. Adding a layout needs a case in both.
            case "layout/activity_about_us_0":
                return R.layout.activity_about_us;
            case "layout/activity_base_0":
                return R.layout.activity_base;
            case "layout/activity_binding_email_0":
                return R.layout.activity_binding_email;
            case "layout/activity_ble_binding_0":
                return R.layout.activity_ble_binding;
            case "layout/activity_ble_list_0":
                return R.layout.activity_ble_list;
            case "layout/activity_change_device_0":
                return R.layout.activity_change_device;
            case "layout/activity_device_info_0":
                return R.layout.activity_device_info;
            case "layout/activity_device_log_0":
                return R.layout.activity_device_log;
            case "layout/activity_device_manage_0":
                return R.layout.activity_device_manage;
            case "layout/activity_device_member_detail_0":
                return R.layout.activity_device_member_detail;
            case "layout/activity_device_member_list_0":
                return R.layout.activity_device_member_list;
            case "layout/activity_edit_0":
                return R.layout.activity_edit;
            case "layout/activity_guide_page_0":
                return R.layout.activity_guide_page;
            case "layout/activity_login_0":
                return R.layout.activity_login;
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_modify_phone_0":
                return R.layout.activity_modify_phone;
            case "layout/activity_modify_pwd_0":
                return R.layout.activity_modify_pwd;
            case "layout/activity_no_device_0":
                return R.layout.activity_no_device;
            case "layout/activity_notify_0":
                return R.layout.activity_notify;
            case "layout/activity_notify_detail_0":
                return R.layout.activity_notify_detail;
            case "layout/activity_receive_detail_0":
                return R.layout.activity_receive_detail;
            case "layout/activity_room_detail_0":
                return R.layout.activity_room_detail;
            case "layout/activity_room_list_0":
                return R.layout.activity_room_list;
            case "layout/activity_search_user_0":
                return R.layout.activity_search_user;
            case "layout/activity_security_settings_0":
                return R.layout.activity_security_settings;
            case "layout/activity_set_pwd_0":
                return R.layout.activity_set_pwd;
            case "layout/activity_share_detail_0":
                return R.layout.activity_share_detail;
            case "layout/activity_share_edit_0":
                return R.layout.activity_share_edit;
            case "layout/activity_share_list_0":
                return R.layout.activity_share_list;
            case "layout/activity_share_set_0":
                return R.layout.activity_share_set;
            case "layout/activity_splash_0":
                return R.layout.activity_splash;
            case "layout/activity_user_data_0":
                return R.layout.activity_user_data;
            case "layout/activity_user_info_0":
                return R.layout.activity_user_info;
            case "layout/activity_web_0":
                return R.layout.activity_web;
            case "layout/activity_wechat_device_0":
                return R.layout.activity_wechat_device;
            case "layout/ble_list_item_0":
                return R.layout.ble_list_item;
            case "layout/change_device_item_0":
                return R.layout.change_device_item;
            case "layout/device_log_item_0":
                return R.layout.device_log_item;
            case "layout/device_manager_item_0":
                return R.layout.device_manager_item;
            case "layout/device_member_item_0":
                return R.layout.device_member_item;
            case "layout/fragment_add_success_0":
                return R.layout.fragment_add_success;
            case "layout/fragment_binding_0":
                return R.layout.fragment_binding;
            case "layout/fragment_ble_list_0":
                return R.layout.fragment_ble_list;
            case "layout/fragment_menu_one_0":
                return R.layout.fragment_menu_one;
            case "layout/fragment_menu_two_0":
                return R.layout.fragment_menu_two;
            case "layout/fragment_my_receive_0":
                return R.layout.fragment_my_receive;
            case "layout/fragment_my_share_0":
                return R.layout.fragment_my_share;
            case "layout/fragment_notify_0":
                return R.layout.fragment_notify;
            case "layout/fragment_open_record_0":
                return R.layout.fragment_open_record;
            // The leading "layout/" is the folder prefix and not part of the name. The layout
            // named layout_nv therefore has the tag "layout/layout_nv_0".
            case "layout/layout_nv_0":
                return R.layout.layout_nv;
            case "layout/layout_title_0":
                return R.layout.layout_title;
            case "layout/my_receive_item_0":
                return R.layout.my_receive_item;
            case "layout/my_share_item_0":
                return R.layout.my_share_item;
            case "layout/notify_item_0":
                return R.layout.notify_item;
            case "layout/room_list_item_0":
                return R.layout.room_list_item;
            case "layout/search_user_item_0":
                return R.layout.search_user_item;
        }
        // 0 is never a valid resource id, so no case in getDataBinder matches it, and that pairing
        // yields null for a view outside these layouts.
        return 0;
    }

    /**
     * Looks up a property name by its id. For example, 0 gives "_all", 1 gives "deviceMemberModel"
     * and 7 gives "searchUserModel".
     */
    String convertBrIdToString(int id) {
        // sKeys has 10 entries, so the valid ids run from 0 to 9. Ids such as -1 or 10 return null
        // instead of throwing ArrayIndexOutOfBoundsException.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // Returns the array's own String, which cannot change because Strings are immutable.
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Keeping the table in a nested class means it is initialized only when convertBrIdToString
     * first touches InnerBrLookup, because Java initializes a nested class on its first use.
     */
    private static class InnerBrLookup {
        /**
         * An entry's index is the id it names. Inserting or reordering entries changes the name
         * returned for every later id. The names are sorted, with "_all" fixed at 0.
         */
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
