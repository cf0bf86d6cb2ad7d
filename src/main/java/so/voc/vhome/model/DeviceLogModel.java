package so.voc.vhome.model;

/**
 * A device-log entry. It is a MsgLogModel, so a list of these can fill the log adapter.
 */
public class DeviceLogModel extends MsgLogModel {
}
