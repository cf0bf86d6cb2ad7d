/*
 * Connects to a chosen BLE device and binds it to the user's account. The BluetoothLeDevice posted
 * on EventBus sets mDevice and macAddress and starts a connection. A ConnectEvent on the
 * BusManager bus then either sets the progress button to 100 and binds the write and notify
 * channels of the TX characteristic, or sets it to -1 on failure. Once connected, tapping the
 * button with a serial number sends it and the MAC to the server, which returns a directive ID and
 * a command; the command is written to the device. A notification whose command matches the
 * pack-end command is posted back with that directive ID, and on SUCCESS the activity moves to
 * page 2.
 */
package so.voc.vhome.fragment;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.vise.baseble.common.PropertyType;
import com.vise.baseble.core.DeviceMirror;
import com.vise.baseble.model.BluetoothLeDevice;
import com.vise.xsnow.event.BusManager;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import so.voc.vhome.R;
import so.voc.vhome.activity.BleBindingActivity;
import so.voc.vhome.base.BaseFragment;
import so.voc.vhome.ble.data.BleData;
import so.voc.vhome.ble.vise.BluetoothDeviceManager;
import so.voc.vhome.ble.vise.event.ConnectEvent;
import so.voc.vhome.ble.vise.event.NotifyDataEvent;
import so.voc.vhome.callback.okgo.HudCallback;
import so.voc.vhome.databinding.FragmentBindingBinding;
import so.voc.vhome.model.ExecuteModel;
import so.voc.vhome.model.ResponseModel;
import so.voc.vhome.net.VHomeApi;
import so.voc.vhome.util.CommonUtils;
import so.voc.vhome.util.Constants;
import so.voc.vhome.util.HexUtils;
import so.voc.vhome.util.SharedPreferencesUtils;
import so.voc.vhome.util.ToastUtil;

public class BindingFragment extends BaseFragment<FragmentBindingBinding> {
    private static final String TAG = BindingFragment.class.getSimpleName();
    private BleBindingActivity activity;
    /**
     * Empty until a device arrives in onEvent. connectingBle only connects when this is non-empty,
     * so a tap before then only sets the progress to 50.
     */
    private String macAddress = "";

    private BleData bleData;
    private BluetoothGattCharacteristic characteristic;
    private DeviceMirror deviceMirror;
    private BluetoothLeDevice mDevice;

    /**
     * Set from the execute response in initSecurity and sent back in bindingDevice, so the result
     * call carries an empty ID unless a successful execute came first.
     */
    private String directiveId = "";
    private String resultContent = "";

    @Override
    public int setContent() {
        return R.layout.fragment_binding;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BleBindingActivity) context;
    }

    public static BindingFragment newInstance() {
        Bundle bundle = new Bundle();
        BindingFragment fragment = new BindingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showContentView();

        //初始化数据
        bleData = new BleData();

        // Two buses are in use: EventBus delivers the device picked in the list to onEvent, and
        // BusManager delivers the connect and notify events.
        EventBus.getDefault().register(this);
        BusManager.getBus().register(this);

        bindingView.apbBinding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Progress is set to 100 only by a successful ConnectEvent. Any other value, such
                // as 0, 50, or -1 after a failure, retries the connection instead of binding.
                if(bindingView.apbBinding.getProgress() != 100) {
                    //连接ble
                    connectingBle();
                }else{
                    //连接完成，进行绑定
                    String deviceSN = bindingView.etDeviceSN.getText().toString();
                    if(deviceSN.isEmpty()) {
                        ToastUtil.showToast(CommonUtils.getString(R.string.please_input_sn));
                    }else{
                        initSecurity(deviceSN);
                    }
                }
            }
        });
    }

    @Subscribe
    public void onEvent(BluetoothLeDevice mDevice) {
        // The address shown here is read back later in initSecurity as the mac parameter.
        bindingView.tvDeviceAddr.setText(mDevice.getDevice().getAddress());

        this.mDevice = mDevice;
        macAddress = mDevice.getDevice().getAddress();

        //自动连接ble
        connectingBle();
    }

    /**
     * 连接蓝牙设备
     */
    private void connectingBle(){
        // 50 marks a connection in progress; showConnectedDevice later sets 100 or -1. The bar
        // moves to 50 even when no MAC is known and nothing is connected.
        bindingView.apbBinding.setProgress(50);

        if(!macAddress.isEmpty()) {
            BluetoothDeviceManager.getInstance().connectByMac(macAddress);
        }
    }

    @com.vise.xsnow.event.Subscribe
    public void showConnectedDevice(ConnectEvent event) {
        if(event != null) {
            if(event.isSuccess()) {
                bindingView.apbBinding.setProgress(100);

                // Channels are bound only when the mirror and its GATT exist; without them the
                // progress still reads 100, but nothing is bound.
                if(event.getDeviceMirror() != null && event.getDeviceMirror().getBluetoothGatt() != null) {
                    deviceMirror = event.getDeviceMirror();
                    displayGattServices(deviceMirror.getBluetoothGatt().getServices());
                }
            }else{
                bindingView.apbBinding.setProgress(-1);
            }
        }
    }

    private void displayGattServices(List<BluetoothGattService> gattServices) {
        for (BluetoothGattService service : gattServices) {
            List<BluetoothGattCharacteristic> characteristics = service.getCharacteristics();
            for (BluetoothGattCharacteristic characteristic : characteristics) {
                //写通道
                if (characteristic.getUuid().toString().equals(Constants.Characteristic_uuid_TX)) {
                    this.characteristic = characteristic;
                    final int charaProp = this.characteristic.getProperties();//Characteristic的特性
                    //具有写属性
                    if ((charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
                        BluetoothDeviceManager.getInstance().bindChannel(mDevice, PropertyType.PROPERTY_WRITE, service.getUuid(), this.characteristic.getUuid(), null);
                    }
                    //具有通知属性
                    if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                        BluetoothDeviceManager.getInstance().bindChannel(mDevice, PropertyType.PROPERTY_NOTIFY, service.getUuid(), this.characteristic.getUuid(), null);//连接notify通道
                        // Notify registration happens only after the notify channel is bound, and
                        // only for characteristics that have the notify property.
                        BluetoothDeviceManager.getInstance().registerNotify(mDevice, false);
                    }
                }
            }
        }
    }

    @com.vise.xsnow.event.Subscribe
    public void showDeviceNotifyData(NotifyDataEvent event) {
        if(event != null) {
            if(event.getData() != null && event.getBluetoothLeDevice() != null) {
                // Notifications for other devices on the shared bus are dropped by comparing their
                // address with mDevice.
                if (event.getBluetoothLeDevice().getAddress().equals(mDevice.getAddress())) {
                    readData(event.getData());
                }
            }
        }
    }

    private void readData(byte[] data) {
        Log.e(TAG, "收到的反馈信息：" + HexUtils.bytesToHexString(data));

        // The slice taken with arguments 1 and 1 is compared with bleData.packEndCommand. Only a
        // match leads to the server result call; every other notification is only logged.
        byte[] command = HexUtils.getByteArrayByLength(data, 1, 1);

        if(HexUtils.checkByte(command, bleData.packEndCommand)) {
            bindingDevice(data);
        }
    }

    private void bindingDevice(byte[] data) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("directiveId", directiveId);
        // The whole notification packet goes to the server as a hex string, not just the compared
        // command bytes.
        paramsMap.put("result", HexUtils.bytesToHexString(data));

        JSONObject jsonObject = new JSONObject(paramsMap);
        // With isSpliceUrl(true), the token goes on the URL as a query parameter while the JSON
        // object is the request body. tag(this) groups the request under this fragment.
        OkGo.<ResponseModel>post(VHomeApi.BLUELOCK_RESULT)
                .upJson(jsonObject)
                .params("access_token", String.valueOf(SharedPreferencesUtils.get("accessToken", "")))
                .isSpliceUrl(true)
                .tag(this)
                .execute(new HudCallback<ResponseModel>(activity) {
                    @Override
                    public void onSuccess(Response<ResponseModel> response) {
                        super.onSuccess(response);
                        if (response.body().type.equals("SUCCESS")) {
                            // Page 2 is selected only when the server type is SUCCESS; any other
                            // type leaves the user on this page.
                            activity.onPageSelected(2);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops device, connect and notify events from reaching this fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
        BusManager.getBus().unregister(this);
    }

    private void initSecurity(String identifyCode){
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("sn", identifyCode);
        // The MAC shown on screen is sent without colons, e.g. AA:BB:CC:DD:EE:FF becomes
        // AABBCCDDEEFF.
        paramsMap.put("mac", bindingView.tvDeviceAddr.getText().toString().replace(":", ""));
        paramsMap.put("command", "DEVICE_BINDING");

        JSONObject jsonObject = new JSONObject(paramsMap);
        OkGo.<ResponseModel<ExecuteModel>>post(VHomeApi.BLUELOCK_EXECUTE)
                .upJson(jsonObject)
                .params("access_token", String.valueOf(SharedPreferencesUtils.get("accessToken", "")))
                .isSpliceUrl(true)
                .tag(this)
                .execute(new HudCallback<ResponseModel<ExecuteModel>>(activity) {
                    @Override
                    public void onSuccess(Response<ResponseModel<ExecuteModel>> response) {
                        super.onSuccess(response);
                        // Only a SUCCESS response stores the directive and writes the returned
                        // command; otherwise nothing is sent to the device.
                        if (response.body().type.equals("SUCCESS")) {
                            //存储请求成功后的相关数据
                            directiveId = response.body().data.getDirectiveId(); //命令 ID
                            resultContent = response.body().data.getResult();   //生产的命令参数值

                            //发送生产的命令
                            sendData(resultContent);
                        }
                    }
                });
    }

    /**
     * 发送数据
     * @param originContent
     */
    private void sendData(String originContent) {
        // The server's command string is converted to bytes and written to mDevice. The write
        // depends on the write channel bound in displayGattServices.
        byte[] sendData = HexUtils.hexStr2Bytes(originContent);

        BluetoothDeviceManager.getInstance().write(mDevice, sendData);
    }
}
