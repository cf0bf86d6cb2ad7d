/*
 * Writes DeviceModel objects into an ObjectBox store. The __ID_ constants copy each property's id
 * from DeviceModel_, so both files must agree. put sends the strings four per native collect call,
 * then sends createDate, and stores the returned object id back into the entity. Factory lets
 * ObjectBox make a cursor for a given transaction.
 */
package so.voc.vhome.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class DeviceModelCursor extends Cursor<DeviceModel> {

    private final static DeviceModel_.DeviceModelIdGetter ID_GETTER = DeviceModel_.__ID_GETTER;
    private final static int __ID_id= DeviceModel_.id.id;
    private final static int __ID_mac = DeviceModel_.mac.id;
    private final static int __ID_modelName = DeviceModel_.modelName.id;
    private final static int __ID_name = DeviceModel_.name.id;
    private final static int __ID_openStatus = DeviceModel_.openStatus.id;
    private final static int __ID_picture = DeviceModel_.picture.id;
    private final static int __ID_status = DeviceModel_.status.id;
    private final static int __ID_deviceName = DeviceModel_.deviceName.id;
    private final static int __ID_createDate = DeviceModel_.createDate.id;

    public DeviceModelCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DeviceModel_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DeviceModel entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DeviceModel entity) {
        String id = entity.getId();
        // A property id of 0 tells the collect call to skip that slot, so a null string is left
        // unwritten rather than stored; for example, a null mac gives __id2 = 0.
        int __id = id != null ? __ID_id : 0;
        String mac = entity.getMac();
        int __id2 = mac != null ? __ID_mac : 0;
        String modelName = entity.getModelName();
        int __id3 = modelName != null ? __ID_modelName : 0;
        String name = entity.getName();
        int __id4 = name != null ? __ID_name : 0;
        // The first batch carries PUT_FLAG_FIRST and key 0, and only the last call passes the real
        // key, so the three calls must stay in this order.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id, id, __id2, mac, __id3, modelName, __id4, name);

        String openStatus = entity.getOpenStatus();
        int __id5 = openStatus != null ? __ID_openStatus : 0;
        String picture = entity.getPicture();
        int __id6 = picture != null ? __ID_picture : 0;
        String status = entity.getStatus();
        int __id7 = status != null ? __ID_status : 0;
        String deviceName = entity.getDeviceName();
        int __id8 = deviceName != null ? __ID_deviceName : 0;
        collect400000(cursor, 0, 0, __id5, openStatus, __id6, picture, __id7, status, __id8, deviceName);
        long createDate = entity.getCreateDate();
        // Closes the put with PUT_FLAG_COMPLETE and passes the entity's current _id. In ObjectBox
        // an _id of 0 means a new object, for which the store assigns and returns a fresh id.
        // createDate is passed with its real property id on every put, since it is a primitive
        // long.
        long __insertedId = collect004000(cursor, entity.get_id(), PUT_FLAG_COMPLETE, __ID_createDate, createDate, 0, 0, 0, 0, 0, 0);
        entity.set_id(__insertedId);
        return __insertedId;
    }


    @Internal
    static final class Factory implements CursorFactory<DeviceModel> {
        @Override
        public Cursor<DeviceModel> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DeviceModelCursor(tx, cursor, boxStore);
        }
    }
}
