package so.voc.vhome.model;

/**
 * The server's reply envelope: type is "SUCCESS" or an error type, content a message to show,
 * data the payload.
 */
public class ResponseModel<T> {
    public String type;
    public String content;
    public T data;
}
