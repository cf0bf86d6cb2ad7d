package so.voc.vhome.util;

/**
 * CRC-16/MODBUS: initial value 0xFFFF, reflected polynomial 0xA001, no final xor.
 */
public class CRC16M {

    /** The CRC of data, 0..0xFFFF. */
    public static int CalculateCrc16(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return crc;
    }
}
