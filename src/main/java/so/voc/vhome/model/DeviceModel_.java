/*
 * Describes the DeviceModel entity to ObjectBox: its database name, its entity id, the ten
 * properties with their ids and types, the id property, how to read an object's id and which
 * cursor factory to use. MyObjectBox registers __INSTANCE, and DeviceModelCursor reads the
 * property ids and __ID_GETTER from here.
 */
package so.voc.vhome.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class DeviceModel_ implements EntityInfo<DeviceModel> {


    public final static String __DB_NAME = "DeviceModel";


    /**
     * Must equal the entity id that MyObjectBox gives DeviceModel in its model.
     */
    public final static int __ENTITY_ID = 1;

    public final static String __ENTITY_NAME = "DeviceModel";


    public final static Class<DeviceModel> __ENTITY_CLASS = DeviceModel.class;


    public final static CursorFactory<DeviceModel> __CURSOR_FACTORY = new so.voc.vhome.model.DeviceModelCursor.Factory();
    @Internal
    final static DeviceModelIdGetter __ID_GETTER = new DeviceModelIdGetter();


    /**
     * Static fields initialise in textual order, so this line must stay above the Property fields
     * that take __INSTANCE; placed below them, they would receive null.
     */
    public final static DeviceModel_ __INSTANCE = new DeviceModel_();

    /**
     * The arguments are the entity, the property's position, its model id, its Java type and its
     * name; the true flag marks _id as the id property. Each model id matches the one MyObjectBox
     * gives the same property, e.g. createDate is 10 in both.
     */
    public final static Property _id = new Property(__INSTANCE, 0, 1, long.class, "_id", true, "_id");
    public final static Property id = new Property(__INSTANCE, 1, 2, String.class, "id");
    public final static Property mac = new Property(__INSTANCE, 2, 3, String.class, "mac");
    public final static Property modelName = new Property(__INSTANCE, 3, 4, String.class, "modelName");
    public final static Property name = new Property(__INSTANCE, 4, 5, String.class, "name");
    public final static Property openStatus = new Property(__INSTANCE, 5, 6, String.class, "openStatus");
    public final static Property picture = new Property(__INSTANCE, 6, 7, String.class, "picture");
    public final static Property status = new Property(__INSTANCE, 7, 8, String.class, "status");
    public final static Property deviceName = new Property(__INSTANCE, 8, 9, String.class, "deviceName");
    public final static Property createDate = new Property(__INSTANCE, 9, 10, long.class, "createDate");

    /**
     * Listed in position order, matching the second argument of each Property.
     */
    public final static Property[] __ALL_PROPERTIES = {
            _id,
            id,
            mac,
            modelName,
            name,
            openStatus,
            picture,
            status,
            deviceName,
            createDate
    };

    public final static Property __ID_PROPERTY = _id;

    @Override
    public Class<DeviceModel> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<DeviceModel> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DeviceModel> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    static final class DeviceModelIdGetter implements IdGetter<DeviceModel> {
        @Override
        public long getId(DeviceModel object) {
            return object.get_id();
        }
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

}
