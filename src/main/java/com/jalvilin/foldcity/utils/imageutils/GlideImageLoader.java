/*
 * Lets the banner library load its images through Glide.
 */
package com.jalvilin.foldcity.utils.imageutils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads the home banner's image URLs.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The path is taken as text, so URL strings work, and a null path becomes the text "null".
        Glide.with(context).load(String.valueOf(path)).into(imageView);
    }
}
