// Stand-in for ImagePicker 0.6.x (com.lzy.imagepicker.bean): called members only.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

/** One picked image; an item without a path is an empty slot. */
public class ImageItem implements Serializable {
    public String path;
}
