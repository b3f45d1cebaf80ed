package com.dw.dwssp.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner pages: path is a drawable resource id (Integer) or an image URL (String).
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Glide accepts both an Integer resource id and a String URL, so path is passed through as
        // it is.
        Glide.with(context).load(path).into(imageView);
    }
}
