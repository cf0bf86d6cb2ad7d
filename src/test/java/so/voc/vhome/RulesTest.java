package so.voc.vhome;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import so.voc.vhome.ble.data.BleData;
import so.voc.vhome.model.RecordModel;
import so.voc.vhome.util.AppDateMgr;
import so.voc.vhome.util.AppValidation;
import so.voc.vhome.util.CRC16M;
import so.voc.vhome.util.HexUtils;

/** The rules the jobs rest on: the lock's frames, the date texts, the input checks. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private final BleData ble = new BleData();

    /** CRC-16/MODBUS over command and data, high byte last in the frame's last two bytes. */
    private static void assertCrc(byte[] frame) {
        assertEquals(20, frame.length);
        assertArrayEquals(HexUtils.shortToBytes(CRC16M.CalculateCrc16(Arrays.copyOfRange(frame, 1, 18))),
                Arrays.copyOfRange(frame, 18, 20));
    }

    @Test
    public void requestFramesCarryTheModbusCrc() {
        assertEquals(0x4B37, CRC16M.CalculateCrc16("123456789".getBytes(StandardCharsets.US_ASCII)));
        String zeros = "00000000000000000000000000000000";
        assertEquals("A101" + zeros + "E021", HexUtils.bytesToHexString(ble.getRollCode()));
        byte[] record = ble.getRecord();
        assertEquals("A103" + zeros, HexUtils.bytesToHexString(record).substring(0, 36));
        assertCrc(record);
        assertTrue(ble.checkVerifyCode(record));
        record[5] ^= 1;
        assertFalse(ble.checkVerifyCode(record));
        // the lock's roll-code answer: its 16 data bytes go to the server as hex
        byte[] roll = HexUtils.hexStr2Bytes("A1010123456789ABCDEF0011223344556677FFFF");
        assertEquals("0123456789ABCDEF0011223344556677", ble.executeRollCode(roll));
    }

    @Test
    public void setTimeSendsTheClockAsBcdAndTheWeekdayMondayFirst() {
        Calendar before = Calendar.getInstance();
        byte[] frame = ble.setTime();
        Calendar after = Calendar.getInstance();
        assertEquals("A102", HexUtils.bytesToHexString(frame).substring(0, 4));
        assertCrc(frame);
        // yy MM dd HH mm ss as BCD: the hex text of the six bytes is the decimal clock
        String clock = HexUtils.bytesToHexString(Arrays.copyOfRange(frame, 2, 8));
        SimpleDateFormat f = new SimpleDateFormat("yyMMddHHmmss", Locale.US);
        assertTrue(clock, clock.equals(f.format(before.getTime())) || clock.equals(f.format(after.getTime())));
        // then the weekday, Monday 1 .. Sunday 7, then zeros
        int day = after.get(Calendar.DAY_OF_WEEK);
        assertEquals(day == Calendar.SUNDAY ? 7 : day - 1, frame[8]);
        assertArrayEquals(new byte[9], Arrays.copyOfRange(frame, 9, 18));
        // Calendar's numbering, which the weekday rule maps: 2024-03-03 is a Sunday
        assertEquals(1, AppDateMgr.getWeekNumber("2024-03-03 10:00:00"));
        assertEquals(2, AppDateMgr.getWeekNumber("2024-03-04 10:00:00"));
    }

    @Test
    public void parseRecordReadsModeUserAndTime() {
        // open record: mode 01 (Bluetooth), user 0x1A, 24-3-5 7:09:11 in binary
        RecordModel r = ble.parseRecord(HexUtils.hexStr2Bytes("A103011A18030507090B000000000000000003E8"));
        assertEquals("01", r.getOpenMode());
        assertEquals("26", r.getUserId());
        assertEquals("243579" + "11", r.getTime());
    }

    @Test
    public void dateTextsOfTheScreens() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2024, Calendar.MARCH, 5, 7, 9, 11);
        long millis = c.getTimeInMillis();
        // 0 is "no limit": the detail screens show 无限制 for ""
        assertEquals("", AppDateMgr.timeStampToDateTime(0L));
        assertEquals("", AppDateMgr.formatDateTime(0));
        assertEquals("2024-03-05 07:09", AppDateMgr.timeStampToDateTime(millis));
        assertEquals("2024-03-05 07:09:11", AppDateMgr.formatDateTime(millis));
        // a picked time is shown and sent as date2String's text; a shown limit goes back unchanged
        String sent = AppDateMgr.date2String(new Date(millis));
        assertEquals("2024-03-05 07:09", sent);
        assertEquals(sent, AppDateMgr.timeStampToDateTime(millis - 11000));
    }

    @Test
    public void phoneAndEmailRules() {
        assertTrue(AppValidation.isPhone("13800000000"));
        assertTrue(AppValidation.isPhone("19912345678"));
        for (String bad : new String[] {null, "", "1380000000", "138000000000", "12800000000", "23800000000", "1380000000a"})
            assertFalse(bad, AppValidation.isPhone(bad));
        assertTrue(AppValidation.isEmail("demo@vhome.example"));
        assertTrue(AppValidation.isEmail("a.b+c@mail.example.cn"));
        for (String bad : new String[] {null, "", "demo", "demo@", "@vhome.cn", "demo@vhome", "de mo@vhome.cn", "demo@vhome.c"})
            assertFalse(bad, AppValidation.isEmail(bad));
    }
}
