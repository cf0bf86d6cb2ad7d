/*
 * Drives the main lock screen: it keeps a BLE link to the lock whose MAC comes from
 * setDeviceModel, shows the link state through backgrounds and a wave animation, and runs the
 * open-lock exchange. A tap while connected writes a roll-code request. The lock's 20-byte reply
 * is sent to the server, and the hex CMD the server returns is written back to the lock. The
 * lock's completion frame is then reported to the server and followed by a record request.
 * Connection and notify results arrive as bus events in the @Subscribe methods. Timer threads and
 * doHandler share a reset-and-reconnect cycle, and onDestroy unregisters from the bus and stops
 * both.
 */
package so.voc.vhome.vm;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.vise.baseble.ViseBle;
import com.vise.baseble.common.PropertyType;
import com.vise.baseble.core.DeviceMirror;
import com.vise.baseble.model.BluetoothLeDevice;
import com.vise.xsnow.event.BusManager;
import com.vise.xsnow.event.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import so.voc.vhome.R;
import so.voc.vhome.activity.MainActivity;
import so.voc.vhome.activity.MsgNotifyActivity;
import so.voc.vhome.ble.data.BleData;
import so.voc.vhome.ble.vise.BluetoothDeviceManager;
import so.voc.vhome.ble.vise.event.ConnectEvent;
import so.voc.vhome.ble.vise.event.NotifyDataEvent;
import so.voc.vhome.callback.okgo.StringCallback;
import so.voc.vhome.databinding.ActivityMainBinding;
import so.voc.vhome.model.DeviceModel;
import so.voc.vhome.model.ExecuteModel;
import so.voc.vhome.model.ResponseModel;
import so.voc.vhome.net.VHomeApi;
import so.voc.vhome.util.ActivityUtil;
import so.voc.vhome.util.CommonUtils;
import so.voc.vhome.util.Constants;
import so.voc.vhome.util.HexUtils;
import so.voc.vhome.util.SharedPreferencesUtils;
import so.voc.vhome.util.ToastUtil;
import so.voc.vhome.util.Utils;

public class MainVM {
    public static final String TAG = MainVM.class.getSimpleName();

    private ActivityMainBinding binding;
    private MainActivity activity;
    private DeviceModel deviceModel;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Colon-separated MAC set by setDeviceModel and empty until then. Both bus handlers compare it
     * with the event's device address, so events from any other lock are ignored.
     */
    private String mDeviceAddress = "";
    private DeviceMirror deviceMirror;
    private BluetoothGattCharacteristic characteristic;
    private BluetoothLeDevice mDevice;
    /**
     * directiveId and resultContent are filled only by a SUCCESS response in doExecute. replyOpen
     * sends directiveId back, so it is null if a completion frame arrives before any execute
     * response.
     */
    private String resultContent, directiveId, directive;
    private BleData bleData;
    /**
     * Buffer that joins notify packets across calls to readData until at least 20 bytes are
     * present. It is set back to null after each frame is handled.
     */
    private byte[] newByte;
    /**
     * Set only by showConnectedDevice. The key click reads it to choose between opening the lock
     * and reconnecting.
     */
    private boolean isConnected = false;
    /**
     * executorCancel stays null until the first successful connection. executorOpen is created at
     * once and replaced in stopTimers, because a shut-down executor rejects any new task, and
     * replyOpen schedules on it later.
     */
    private ScheduledExecutorService executorCancel, executorOpen = new ScheduledThreadPoolExecutor(1);
    /**
     * This handler has no explicit Looper, so messages run on the thread that built this object.
     * The timer threads post here so that view changes happen on that thread. Message 1 resets the
     * UI to disconnected and queues message 2 for 2 s later. Message 2 reconnects.
     */
    private Handler doHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //状态复位后重新连接蓝牙
                    setStatus(false);
                    Message message = new Message();
                    message.what = 2;
                    doHandler.sendMessageDelayed(message, 2000);
                    break;
                case 2:
                    connectBle();
                    break;
            }
        }
    };

    /**
     * Registers on the bus before initBle so that connection events can reach this instance. The
     * registration is undone only in onDestroy.
     */
    public MainVM(MainActivity activity, ActivityMainBinding binding) {
        this.binding = binding;
        this.activity = activity;
        bleData = new BleData();
        BusManager.getBus().register(this);
        binding.llKeyStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When connected, a tap starts the rotation and writes the roll-code request.
                // Otherwise it runs a full reconnect, which first drops any half-open link.
                if (isConnected) {
                    startAnim();
                    openLock();
                } else {
                    connectBle();
                }
            }
        });
        initBle();
    }

    /**
     * Sends the first step of the open exchange. Shutting down executorCancel drops the pending 12
     * s reset, so the link is not cut while the lock and server reply. isConnected only becomes
     * true in showConnectedDevice, which creates executorCancel in the same call.
     */
    private void openLock() {
        BluetoothDeviceManager.getInstance().write(mDevice, bleData.getRollCode());
        executorCancel.shutdownNow();
    }

    /**
     * Sets up the wave each time it starts, because showConnectedDevice stops it on both success
     * and failure.
     */
    private void startWave() {
        binding.wvConnecting.setDuration(4000);
        binding.wvConnecting.setStyle(Paint.Style.FILL);
        binding.wvConnecting.setColor(Color.WHITE);
        binding.wvConnecting.setInitialRadius(168f);
        binding.wvConnecting.setSpeed(450);
        binding.wvConnecting.setInterpolator(new AccelerateInterpolator(1.5f));
        binding.wvConnecting.start();
    }

    /**
     * Spins the lock icon while an open is in progress. setStatus(false), a SUCCESS in replyOpen,
     * or an error in doExecute clear the rotation.
     */
    private void startAnim() {
        //加载动画
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.rotate_anim);
        if (animation != null) {
            binding.ivLock.startAnimation(animation);
        } else {
            binding.ivLock.setAnimation(animation);
            binding.ivLock.startAnimation(animation);
        }
    }

    public void onClickMenu() {
        // Opens the drawer only when it is closed, so repeated taps have no further effect.
        if (!binding.dlSlide.isDrawerOpen(Gravity.START)) {
            binding.dlSlide.openDrawer(Gravity.START);
        }
    }

    public void onClickMsg() {
        ActivityUtil.goActivity(activity, MsgNotifyActivity.class);
    }

    private void initBle() {
        //打开蓝牙
        openBle();
    }

    //打开蓝牙
    private void openBle() {
        // Starts the system enable-Bluetooth request when the device has no adapter or Bluetooth
        // is off. The answer returns to the activity under request code 1, and no connection is
        // started from here.
        final BluetoothManager bluetoothManager = (BluetoothManager) activity.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            activity.startActivityForResult(enableBtIntent, 1);
        }
    }

    /**
     * The id is stored in preferences before anything else. The address must match
     * BluetoothLeDevice.getAddress() for the bus filters to let events through, and connectBle
     * runs only after the address is set.
     */
    public void setDeviceModel(DeviceModel deviceModel) {
        SharedPreferencesUtils.put("deviceId", deviceModel.getId());
        this.deviceModel = deviceModel;

        mDeviceAddress = Utils.splicingColon(deviceModel.getMac());
        binding.tvStatus.setText(CommonUtils.getString(R.string.device_unconneted));
        binding.tvDeviceName.setText(deviceModel.getDeviceName());
        connectBle();
    }

    //连接蓝牙
    private void connectBle() {
        // Drops any existing connection first, so connectByMac always starts from a disconnected
        // state. The connection starts 1 s later, without holding up this thread.
        ViseBle.getInstance().disconnect();
        setStatus(false);
        startWave();
        // The runnable runs on doHandler's thread. stopTimers also removes it if the 1 s delay has
        // not passed yet.
        doHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.tvStatus.setText(CommonUtils.getString(R.string.conecting));
                //连接蓝牙
                BluetoothDeviceManager.getInstance().connectByMac(mDeviceAddress);
            }
        }, 1000);
    }

    //连接蓝牙结果回调
    @Subscribe
    public void showConnectedDevice(final ConnectEvent event) {
        // Another screen's link to another lock is not this screen's.
        if (event != null && event.getDeviceMirror() != null && !event.getDeviceMirror().getBluetoothLeDevice().getAddress().equals(mDeviceAddress)) {
            return;
        }
        // A null event changes no state, and the final setStatus simply repaints the current
        // isConnected value.
        if (event != null) {
            if (event.isSuccess()) {
                //连接成功
                Log.e(TAG, "showConnectedDevice: Success");
                isConnected = true;
                binding.wvConnecting.stop();
                binding.tvStatus.setText(CommonUtils.getString(R.string.device_conneted));

                // Services are read only when both the mirror and its GATT are present. Otherwise
                // the screen shows connected, but no write or notify channel is bound.
                if (event.getDeviceMirror() != null && event.getDeviceMirror().getBluetoothGatt() != null) {
                    deviceMirror = event.getDeviceMirror();
                    mDevice = deviceMirror.getBluetoothLeDevice();
                    displayGattServices(deviceMirror.getBluetoothGatt().getServices());
                }
                // After each successful connection, a reset is scheduled 12 s later, in place of
                // any pending one. It posts message 1 (reset, wait 2 s, reconnect) and disconnects.
                // This gives a cycle of roughly 12 s connected, then 2 s idle, then a reconnect.
                if (executorCancel != null) {
                    executorCancel.shutdownNow();
                }
                executorCancel = new ScheduledThreadPoolExecutor(1);
                executorCancel.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = 1;
                        doHandler.sendMessage(message);
                        // This runs on the timer thread. Only the UI reset goes through doHandler,
                        // while the disconnect is called directly.
                        ViseBle.getInstance().disconnect();
                    }
                }, 12000, TimeUnit.MILLISECONDS);
            } else {
                binding.wvConnecting.stop();
                binding.tvStatus.setText(CommonUtils.getString(R.string.device_unconneted));
                isConnected = false;
            }
        }
        // Repaints the backgrounds for the outcome. A failure also clears the lock rotation, since
        // setStatus(false) does that.
        setStatus(isConnected);
    }

    /**
     * Walks every service and characteristic and binds the write and notify channels of each one
     * whose UUID matches Constants.Characteristic_uuid_TX, depending on its property bits. The
     * time-sync write comes after the loop, so it is sent once any matching write channel is
     * bound.
     */
    private void displayGattServices(List<BluetoothGattService> services) {
        for (BluetoothGattService bluetoothGattService : services) {
            Log.e(TAG, "displayGattServices: " + services.toString());
            for (BluetoothGattCharacteristic gattChara : bluetoothGattService.getCharacteristics()) {
                //找到TX特征 绑定写和通知通道
                if (gattChara.getUuid().toString().equals(Constants.Characteristic_uuid_TX)) {
                    characteristic = gattChara;
                    final int charaProp = characteristic.getProperties();
                    if ((charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
                        // 可写则绑定写通道
                        BluetoothDeviceManager.getInstance().bindChannel(mDevice, PropertyType.PROPERTY_WRITE, bluetoothGattService.getUuid(), characteristic.getUuid(), null);
                    }
                    if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                        BluetoothDeviceManager.getInstance().bindChannel(mDevice, PropertyType.PROPERTY_NOTIFY, bluetoothGattService.getUuid(), characteristic.getUuid(), null);
                        // Notifications are registered only after the notify channel is bound.
                        // They are what feed showDeviceNotifyData.
                        BluetoothDeviceManager.getInstance().registerNotify(mDevice, false);
                    }
                }
            }
        }
        //同步时间
        BluetoothDeviceManager.getInstance().write(mDevice, bleData.setTime());
    }

    //设备返回的数据
    @Subscribe
    public void showDeviceNotifyData(NotifyDataEvent event) {
        // Events without data or a device are dropped before the address check, which would
        // otherwise dereference them.
        if (event == null || event.getData() == null || event.getBluetoothLeDevice() == null) {
            return;
        }
        if (event.getBluetoothLeDevice().getAddress().equals(mDeviceAddress)) {
            //读取原始数据
            readData(event.getData());
        }
    }

    /**
     * Joins packets until 20 bytes are present, then handles only the first 20. For example, an
     * 8-byte packet is kept, and a following 12-byte one makes 20. If 14 and then 11 bytes arrive,
     * 25 bytes are joined: the first 20 are handled and the last 5 are discarded.
     */
    private void readData(byte[] data) {
        Log.e(TAG, "收到的反馈信息：" + HexUtils.bytesToHexString(data));
        //开关锁可能接收多次消息 做一个拼包处理
        newByte = HexUtils.byteArrayCopy(newByte, data);
        //判断消息长度 判断消息指令
        if (newByte.length >= 20) {
            //截取前20字节
            newByte = HexUtils.getByteArrayByLength(newByte, 0, 20);
            //第二个字节为指令
            byte[] command = HexUtils.getByteArrayByLength(newByte, 1, 1);
            // The second byte selects the step. A roll reply goes to the server for a CMD, an
            // end-of-pack frame reports completion and asks for records, and a record frame is
            // only shown as hex.
            if (HexUtils.checkByte(command, bleData.getRollCommand)) {
                //获取CMD发送执行命令
                directive = bleData.executeRollCode(newByte);
                //发送服务器执行开关锁信息 获取开锁CMD 要拿CMD去开锁
                doExecute(newByte);
            } else if (HexUtils.checkByte(command, bleData.packEndCommand)) {
                //收到上报开锁完成的数据 通知服务器
                replyOpen(newByte);
                //同步下开锁记录
                getOpenRecord();
            } else if (HexUtils.checkByte(command, bleData.getOpenRecord)) {
                //接收到的是开锁记录
                ToastUtil.showToast(HexUtils.bytesToHexString(newByte));
            }
            // Reset after every handled frame, including one whose command byte matches none of
            // the three, so the next packet starts a new frame.
            newByte = null;
        }
    }

    //获取开锁记录
    private void getOpenRecord() {
        BluetoothDeviceManager.getInstance().write(mDevice, bleData.getRecord());
    }

    //通知服务器响应执行结果
    private void replyOpen(byte[] data) {
        HashMap<String, String> map = new HashMap<>();
        map.put("directiveId", directiveId);
        map.put("result", HexUtils.bytesToHexString(data));
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<ResponseModel>post(VHomeApi.BLUELOCK_RESULT)
                .upJson(jsonObject)
                .params("access_token", String.valueOf(SharedPreferencesUtils.get("accessToken", "")))
                .isSpliceUrl(true)
                .tag(this)
                .execute(new StringCallback<ResponseModel>(activity) {
                    @Override
                    public void onSuccess(Response<ResponseModel> response) {
                        if (response.body().type.equals("SUCCESS")) {
                            ToastUtil.showToast(response.body().content);
                            //执行操作成功设备归位
                            binding.ivLock.clearAnimation();
                            binding.flBg.setBackgroundResource(R.mipmap.main_open_bg);
                            binding.llKeyStatus.setBackgroundResource(R.mipmap.open_circle);
                            // executorOpen has one thread and is reused for each open. stopTimers
                            // replaces it so later opens can still schedule.
                            executorOpen.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    Message message = new Message();
                                    message.what = 1;
                                    doHandler.sendMessage(message);
                                    ViseBle.getInstance().disconnect();
                                }
                            }, 5000, TimeUnit.MILLISECONDS);
                        } else {
                            ToastUtil.showToast(response.body().content);
                        }
                    }
                });
    }

    //发送开关锁通知并获取服务器返回的CMD
    private void doExecute(byte[] data) {
        HashMap<String, Object> mapJson = new HashMap<>();
        mapJson.put("deviceId", deviceModel.getId());
        mapJson.put("command", "OPEN_WITH_DEVICE");
        mapJson.put("directive", HexUtils.bytesToHexString(data));
        JSONObject jsonObject = new JSONObject(mapJson);
        OkGo.<ResponseModel<ExecuteModel>>post(VHomeApi.BLUELOCK_EXECUTE)
                .upJson(jsonObject)
                .params("access_token", String.valueOf(SharedPreferencesUtils.get("accessToken", "")))
                .isSpliceUrl(true)
                .tag(this)
                .execute(new StringCallback<ResponseModel<ExecuteModel>>(activity) {
                    @Override
                    public void onSuccess(Response<ResponseModel<ExecuteModel>> response) {
                        if (response.body().type.equals("SUCCESS")) {
                            directiveId = response.body().data.getDirectiveId();
                            resultContent = response.body().data.getResult();
                            sendData(resultContent);
                        } else {
                            ToastUtil.showToast(response.body().content);
                        }
                    }

                    @Override
                    public void onError(Response<ResponseModel<ExecuteModel>> response) {
                        super.onError(response);
                        binding.ivLock.clearAnimation();
                    }
                });
    }

    //发送数据给蓝牙
    private void sendData(String data) {
        // The server's hex string is turned into bytes before writing, so its length sets the
        // written payload.
        byte[] result = HexUtils.hexStr2Bytes(data);
        BluetoothDeviceManager.getInstance().write(mDevice, result);
    }

    /**
     * The parameter hides the field, so this only repaints and never changes isConnected. A true
     * value keeps any running rotation, and only false clears it.
     */
    private void setStatus(boolean isConnected) {
        if (!isConnected) binding.ivLock.clearAnimation();
        binding.flBg.setBackgroundResource(isConnected ? R.mipmap.main_connected_bg : R.mipmap.main_unconnect_bg);
        binding.llKeyStatus.setBackgroundResource(isConnected ? R.mipmap.connect_circle : R.mipmap.unconnect_circle);
    }

    //停止复位和重连
    public void stopTimers() {
        // Cancels pending resets from both executors. Only executorOpen is rebuilt here, because
        // executorCancel is replaced on the next successful connection.
        if (executorCancel != null) {
            executorCancel.shutdownNow();
        }
        executorOpen.shutdownNow();
        executorOpen = new ScheduledThreadPoolExecutor(1);
        // A null token removes every pending message 1 or 2 and the delayed connect runnable.
        doHandler.removeCallbacksAndMessages(null);
    }

    //注销事件总线
    public void onDestroy() {
        // Stops bus events and timers from reaching this instance after the screen is gone.
        BusManager.getBus().unregister(this);
        stopTimers();
    }
}
