// Replacement for the lcw ImagePicker library, which no registry serves: how the picker shows a picture or video file in a grid cell.
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String imagePath);
}
