/*
 * Pairs a directive id with its result text; both are Strings that stay null until set, and
 * nothing ties one to the other.
 */
package so.voc.vhome.model;

public class ExecuteModel {

    private String directiveId;
    private String result;

    public String getDirectiveId() {
        return directiveId;
    }

    public void setDirectiveId(String directiveId) {
        this.directiveId = directiveId;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
