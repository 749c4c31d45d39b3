package com.talsavan.didi.weight.imagepicker.bean;

import java.io.Serializable;

/**
 * One picked image; path is a local file the app can read and upload.
 */
public class ImageItem implements Serializable {
    /**
     * Serializable so a list of these can travel in Intent extras.
     */
    public String path;
}
