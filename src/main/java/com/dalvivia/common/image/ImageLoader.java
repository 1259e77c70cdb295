package com.dalvivia.common.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

/** Loads images from URLs through Glide. */
public class ImageLoader {

    /** A request for the URL that callers finish with placeholder/error/into. */
    public static DrawableRequestBuilder<String> load(Context context, String url) {
        return Glide.with(context).load(url);
    }

    public static void loadImage(ImageView imageView, String url) {
        load(imageView.getContext(), url).into(imageView);
    }
}
