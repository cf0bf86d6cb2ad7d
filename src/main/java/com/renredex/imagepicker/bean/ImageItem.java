package com.renredex.imagepicker.bean;

import java.io.Serializable;

/**
 * One picked image: the path of a local file holding it.
 */
public class ImageItem implements Serializable {
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }
}
