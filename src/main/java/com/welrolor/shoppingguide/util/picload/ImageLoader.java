package com.welrolor.shoppingguide.util.picload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app3743.R;

public class ImageLoader {

    /** Loads the picture at url into imageView, showing a plain placeholder meanwhile. */
    public static void load(Context context, String url, ImageView imageView) {
        // Glide.with(context) ties the load to that context's lifecycle, so it stops with the
        // screen.
        Glide.with(context).load(url).placeholder(R.drawable.shape_image_placeholder).into(imageView);
    }
}
