package so.voc.vhome.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * The store is built with DeviceModel as its only entity.
 */
public class MyObjectBox {
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(DeviceModel_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Each id pairs a sequence number with a long uid. These must stay identical to the values
        // in DeviceModel_ and to the ones the stored database uses.
        modelBuilder.lastEntityId(1, 109861299012481086L);
        modelBuilder.lastIndexId(1, 1715252447513505201L);
        modelBuilder.lastRelationId(0, 0L);

        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DeviceModel");
        entityBuilder.id(1, 109861299012481086L).lastPropertyId(10, 231554503046970453L);
        entityBuilder.flags(1);
        // Type 6 appears on the properties DeviceModel_ declares as long, and type 9 on those it
        // declares as String.
        entityBuilder.property("_id", 6).id(1, 5197702218644703862L).flags(1);
        // Only id has an index. Its index id and uid are the ones passed to lastIndexId.
        entityBuilder.property("id", 9).id(2, 6224598568280987548L).flags(8).indexId(1, 1715252447513505201L);
        entityBuilder.property("mac", 9).id(3, 3287169348077791514L);
        entityBuilder.property("modelName", 9).id(4, 2057990655780356714L);
        entityBuilder.property("name", 9).id(5, 4322422233936512851L);
        entityBuilder.property("openStatus", 9).id(6, 8901213300121280081L);
        entityBuilder.property("picture", 9).id(7, 3500920567850441048L);
        entityBuilder.property("status", 9).id(8, 8742326948233128619L);
        entityBuilder.property("deviceName", 9).id(9, 365541051565562230L);
        entityBuilder.property("createDate", 6).id(10, 231554503046970453L).flags(4);
        entityBuilder.entityDone();

        return modelBuilder.build();
    }
}
