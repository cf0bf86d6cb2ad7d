package so.voc.vhome.util;

import java.util.Arrays;

/**
 * Byte and hex helpers for the lock's frames. Hex text is upper case without separators; multi-byte
 * numbers are big-endian (high byte first), as the frame's CRC is sent.
 */
public class HexUtils {

    /** a followed by b; a may be null (then a copy of b). */
    public static byte[] byteArrayCopy(byte[] a, byte[] b) {
        if (a == null) {
            a = new byte[0];
        }
        if (b == null) {
            b = new byte[0];
        }
        byte[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xF, 16)));
            sb.append(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
        }
        return sb.toString();
    }

    public static boolean checkByte(byte[] a, byte[] b) {
        return Arrays.equals(a, b);
    }

    /** length bytes of src from start. */
    public static byte[] getByteArrayByLength(byte[] src, int start, int length) {
        return Arrays.copyOfRange(src, start, start + length);
    }

    /** Hex text (either case, an odd length gets a leading 0) to bytes. */
    public static byte[] hexStr2Bytes(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        hex = hex.replaceAll("\\s", "");
        if (hex.length() % 2 != 0) {
            hex = "0" + hex;
        }
        byte[] r = new byte[hex.length() / 2];
        for (int i = 0; i < r.length; i++) {
            r[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return r;
    }

    /** The low byte of value as one byte (the week-day byte of the time frame). */
    public static byte[] intTobyte2(int value) {
        return new byte[]{(byte) value};
    }

    /** The low 16 bits of value as 2 bytes, high byte first. */
    public static byte[] shortToBytes(int value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }
}
