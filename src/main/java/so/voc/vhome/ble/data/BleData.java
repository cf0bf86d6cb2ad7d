/*
 * Builds and reads the fixed 20-byte frames exchanged with a lock over BLE. Each frame is one 0xA1
 * flag byte, one command byte, 16 data bytes and a 2-byte CRC16 computed over offsets 1 to 17, so
 * the flag byte is not covered. getRollCode, setTime and getRecord build outgoing frames by
 * appending pieces to an array that starts as null. checkVerifyCode tests a received frame's CRC,
 * and executeRollCode and parseRecord decode its 16 data bytes. The class holds no state beyond
 * its command byte arrays.
 */
package so.voc.vhome.ble.data;

import android.util.Log;

import so.voc.vhome.model.RecordModel;
import so.voc.vhome.util.AppDateMgr;
import so.voc.vhome.util.CRC16M;
import so.voc.vhome.util.HexUtils;

public class BleData {
    public static final String TAG = "BleData";
    /**帧标志 | 指令 | 数据 | 校验码 */
    //帧标志
    public byte[] frameFlag = new byte[] { (byte)0xA1 };
    //指令
    //获取滚动码指令
    public byte[] getRollCommand = new byte[] { 0x01 };
    //设置时间传输指令
    public byte[] setTimeCommand = new byte[] { 0x02 };
    //获取开锁记录
    public byte[] getOpenRecord = new byte[] { 0x03 };



    public byte[] packStartCommand = new byte[] { 0x50 };
    public byte[] packContentCommand = new byte[] { 0x51 };
    public byte[] packEndCommand = new byte[] { 0x52 };
    /**
     * Zero byte that setTime appends repeatedly to pad the time payload out to 16 bytes.
     */
    public byte[] noneData = new byte[] { 0x00 };

    /**获取滚动码 */
    public byte[] getRollCode(){
        byte[] bleCmd = null;
        // byteArrayCopy is first given null and each call appends, so the order of these calls is
        // the byte order on the wire.
        bleCmd = HexUtils.byteArrayCopy(bleCmd, frameFlag);
        bleCmd = HexUtils.byteArrayCopy(bleCmd, getRollCommand);
        //数据 16个字节的0
        bleCmd = HexUtils.byteArrayCopy(bleCmd, new byte[16]);
        //校验码2个字节
        byte[] checkCode = HexUtils.shortToBytes(CRC16M.CalculateCrc16(HexUtils.getByteArrayByLength(bleCmd, 1, 17)));
        // The CRC is computed before it is appended, over the command byte plus the 16 zero data
        // bytes, giving a 20-byte frame.
        bleCmd = HexUtils.byteArrayCopy(bleCmd, checkCode);

        Log.e(TAG, "获取滚动码指令: "+HexUtils.bytesToHexString(bleCmd) );

        return bleCmd;
    }

    /**同步时间 */
    public byte[] setTime(){
        String currentTime = AppDateMgr.todayYyMmDdHhMmSs();
        int weekOfDay = AppDateMgr.getWeekNumber(AppDateMgr.todayYyyyMmDdHhMmSs());
        // A week number of 1 is remapped to 8 before the decrement, so 1 ends as 7 and any other n
        // ends as n-1; for example 2 gives 1.
        weekOfDay = weekOfDay == 1 ? 8 : AppDateMgr.getWeekNumber(AppDateMgr.todayYyyyMmDdHhMmSs());
        --weekOfDay;

        // Each colon-separated time field is converted by hexStr2Bytes and appended in order, then
        // the weekday byte follows.
        String[] times = currentTime.split(":");
        byte[] content = null;
        for (int i = 0; i < times.length; i++){
            content = HexUtils.byteArrayCopy(content,HexUtils.hexStr2Bytes(times[i]));
        }
        //星期几
        content = HexUtils.byteArrayCopy(content, HexUtils.intTobyte2(weekOfDay));
        // Pads with zero bytes until the data section is 16 long, so the CRC range 1..17 covers
        // exactly command plus data; a payload already 16 or longer is left as it is.
        if(content.length < 16){
            int i = content.length;
            while (i < 16){
                content = HexUtils.byteArrayCopy(content, noneData);
                i++;
            }
        }
        byte[] bleCmd = null;
        bleCmd = HexUtils.byteArrayCopy(bleCmd, frameFlag);
        bleCmd = HexUtils.byteArrayCopy(bleCmd, setTimeCommand);
        bleCmd = HexUtils.byteArrayCopy(bleCmd, content);
        //校验码2个字节
        byte[] checkCode = HexUtils.shortToBytes(CRC16M.CalculateCrc16(HexUtils.getByteArrayByLength(bleCmd, 1, 17)));
        bleCmd = HexUtils.byteArrayCopy(bleCmd, checkCode);
        Log.e(TAG, "setTime: "+HexUtils.bytesToHexString(bleCmd));
        return bleCmd;
    }

    /**处理滚动码 */
    public String executeRollCode(byte[] rollCode){
        // Skips the flag and command bytes and returns the 16 data bytes as hex text.
        byte[] temp = HexUtils.getByteArrayByLength(rollCode, 2, 16);
        return HexUtils.bytesToHexString(temp);
    }

    /** 校验数据 */
    public boolean checkVerifyCode (byte[] frame){

        // The CRC covers the command byte and the 16 data bytes, as in the frames sent.
        byte[] checkData = HexUtils.getByteArrayByLength(frame, 1, 17);
        // Bytes 18 and 19 carry the received CRC, which must match the recomputed one.
        byte[] verifyCode = HexUtils.getByteArrayByLength(frame, 18, 2);
        if(HexUtils.checkByte(verifyCode, HexUtils.shortToBytes(CRC16M.CalculateCrc16(checkData)))){
            return true;
        }else{
            return false;
        }
    }

    /**获取开锁记录 */
    public byte[] getRecord(){
        byte[] bleCmd = null;
        bleCmd = HexUtils.byteArrayCopy(bleCmd, frameFlag);
        bleCmd = HexUtils.byteArrayCopy(bleCmd, getOpenRecord);
        //数据 16个字节的0
        bleCmd = HexUtils.byteArrayCopy(bleCmd, new byte[16]);
        //校验码2个字节
        byte[] checkCode = HexUtils.shortToBytes(CRC16M.CalculateCrc16(HexUtils.getByteArrayByLength(bleCmd, 1, 17)));
        bleCmd = HexUtils.byteArrayCopy(bleCmd, checkCode);

        Log.e(TAG, "获取滚动码指令: "+HexUtils.bytesToHexString(bleCmd) );

        return bleCmd;
    }

    /** 处理开锁记录*/
    public RecordModel parseRecord(byte[] frame){
        RecordModel mRecord = new RecordModel();
        // temp is the 16-byte data section: byte 0 is the open mode, byte 1 the user id, and bytes
        // 2 to 7 the time.
        byte[] temp = HexUtils.getByteArrayByLength(frame, 2, 16);

        mRecord.setOpenMode(HexUtils.bytesToHexString(HexUtils.getByteArrayByLength(temp, 0, 1)));
        // The user id byte is rendered as hex and parsed in base 16, giving its unsigned decimal
        // value; for example 0x1F gives "31".
        mRecord.setUserId(String.valueOf(Integer.parseInt(HexUtils.bytesToHexString(HexUtils.getByteArrayByLength(temp, 1, 1)), 16)));

        byte[] byTime = HexUtils.getByteArrayByLength(temp,2,6);
        // Each of the six time bytes becomes its decimal value, and the values are joined with no
        // separator or zero padding, so 0x18 then 0x05 start the string as "245".
        String time = String.valueOf(Integer.parseInt(HexUtils.bytesToHexString(HexUtils.getByteArrayByLength(byTime,0,1)),16))+
                      String.valueOf(Integer.parseInt(HexUtils.bytesToHexString(HexUtils.getByteArrayByLength(byTime,1,1)),16))+
                      String.valueOf(Integer.parseInt(HexUtils.bytesToHexString(HexUtils.getByteArrayByLength(byTime,2,1)),16))+
                      String.valueOf(Integer.parseInt(HexUtils.bytesToHexString(HexUtils.getByteArrayByLength(byTime,3,1)),16))+
                      String.valueOf(Integer.parseInt(HexUtils.bytesToHexString(HexUtils.getByteArrayByLength(byTime,4,1)),16))+
                      String.valueOf(Integer.parseInt(HexUtils.bytesToHexString(HexUtils.getByteArrayByLength(byTime,5,1)),16));
         mRecord.setTime(time);
        return mRecord;
    }
}
