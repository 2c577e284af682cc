// Stand-in for ImagePicker 0.6.x (com.lzy.imagepicker.view): called members only.
package com.lzy.imagepicker.view;

public class CropImageView {
    /** Shape of the crop frame. */
    public enum Style {
        RECTANGLE
    }
}
