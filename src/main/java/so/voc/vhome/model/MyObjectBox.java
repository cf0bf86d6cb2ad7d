/*
 * Builds the ObjectBox store configuration for DeviceModel. builder() hands the serialized model
 * from getModel to a BoxStoreBuilder and registers DeviceModel_.__INSTANCE. getModel declares the
 * entity, its ten properties with their id and uid pairs, and the highest ids in use.
 */
package so.voc.vhome.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

public class MyObjectBox {
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(DeviceModel_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Each last* call records the highest id in use together with its uid. These pairs repeat
        // the ones given to the entity and the index below, and the relation pair is 0 because no
        // relation is declared.
        modelBuilder.lastEntityId(1, 109861299012481086L);
        modelBuilder.lastIndexId(1, 1715252447513505201L);
        modelBuilder.lastRelationId(0, 0L);

        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DeviceModel");
        entityBuilder.id(1, 109861299012481086L).lastPropertyId(10, 231554503046970453L);
        // The entity is created through its no-argument constructor, so DeviceModel must keep one.
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("_id", PropertyType.Long).id(1, 5197702218644703862L).flags(PropertyFlags.ID);
        // Only id is indexed, under index id 1, which matches lastIndexId above.
        entityBuilder.property("id", PropertyType.String).id(2, 6224598568280987548L).flags(PropertyFlags.INDEXED).indexId(1, 1715252447513505201L);
        entityBuilder.property("mac", PropertyType.String).id(3, 3287169348077791514L);
        entityBuilder.property("modelName", PropertyType.String).id(4, 2057990655780356714L);
        entityBuilder.property("name", PropertyType.String).id(5, 4322422233936512851L);
        entityBuilder.property("openStatus", PropertyType.String).id(6, 8901213300121280081L);
        entityBuilder.property("picture", PropertyType.String).id(7, 3500920567850441048L);
        entityBuilder.property("status", PropertyType.String).id(8, 8742326948233128619L);
        entityBuilder.property("deviceName", PropertyType.String).id(9, 365541051565562230L);
        // NOT_NULL matches the primitive long that DeviceModelCursor writes on every put.
        entityBuilder.property("createDate", PropertyType.Long).id(10, 231554503046970453L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();

        return modelBuilder.build();
    }
}
