package so.voc.vhome.util;

/**
 * 常量: the lock's GATT channel. The TX characteristic is written and notified; lower case, as
 * UUID.toString() gives it.
 */
public class Constants {
    public static final String Characteristic_uuid_TX = "0000ffe1-0000-1000-8000-00805f9b34fb";
}
