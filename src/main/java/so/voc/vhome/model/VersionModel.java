package so.voc.vhome.model;

/**
 * The latest app version; compared with the installed version code.
 */
public class VersionModel {
    private String version;

    public String getVersion() {
        return version;
    }
}
