/*
 * Supplies the image picker with pictures loaded by Glide.
 */
package com.weldavio.widget.recycler;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lcw.library.imagepicker.utils.ImageLoader;

/**
 * The image picker's loader, drawing local pictures through Glide.
 */
public class GlideLoader implements ImageLoader {

    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        // centerCrop fills the whole ImageView and cuts off whatever overflows, keeping the
        // picture undistorted.
        Glide.with(imageView.getContext()).load(imagePath)
                .apply(new RequestOptions().centerCrop()).into(imageView);
    }
}
