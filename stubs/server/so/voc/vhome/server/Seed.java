// Stand-in seed for the server replacement: the demo account with one bound lock, a second
// account to share with, and the registry's other locks left manufactured but unbound.
package so.voc.vhome.server;

public final class Seed {
    public static final String DEMO_PHONE = "13800000000";
    public static final String DEMO_PASSWORD = "123456";
    public static final String GUEST_PHONE = "13900000000";
    public static final String GUEST_PASSWORD = "123456";
    /** Bound to the demo account; SN1000002 and SN1000003 stay free for the binding job. */
    public static final String DEMO_LOCK_SN = "SN1000001";

    private Seed() {
    }

    public static void apply(VHomeServer server) {
        server.addUser(DEMO_PHONE, DEMO_PASSWORD, "演示用户");
        server.addUser(GUEST_PHONE, GUEST_PASSWORD, "访客");
        server.bind(DEMO_PHONE, DEMO_LOCK_SN, "家门");
        server.log("seeded: " + DEMO_PHONE + " / " + DEMO_PASSWORD + " with lock " + DEMO_LOCK_SN
                + ", " + GUEST_PHONE + " / " + GUEST_PASSWORD);
    }
}
