/*
 * Wraps one CreateDateModel as its searchMap, which stays null until setSearchMap is called.
 */
package so.voc.vhome.model;

public class LogModel {

    private CreateDateModel searchMap;

    public CreateDateModel getSearchMap() {
        return searchMap;
    }

    public void setSearchMap(CreateDateModel searchMap) {
        this.searchMap = searchMap;
    }
}
