/*
 * Loads each banner page's image with Glide, passing the path through unchanged and showing one
 * placeholder drawable both while loading and when loading fails.
 */
package com.qualelin.client.kinclient.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.qualelin.client.R;
import com.youth.banner.loader.ImageLoader;

// 轮播图片加载器
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .placeholder(R.drawable.pic_image_placeholder)
                .error(R.drawable.pic_image_placeholder)
                .into(imageView);
    }
}
