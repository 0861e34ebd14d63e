/*
 * Collects image URLs in the order their views are registered. When one of those views is tapped,
 * it opens a full-screen dialog whose pager pages through every URL collected so far, starting at
 * the tapped one. The list is never cleared, so a helper used for several image sets keeps all of
 * them in one pager.
 */
package com.qualelin.client.kinclient.image;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.juize.tools.glide.GlideUtil;
import com.qualelin.client.R;

import java.util.ArrayList;
import java.util.List;

// 查看大图：收集一组图片，点击其中一张时全屏显示这一组，从被点的那张开始
public class ViewLargerImageHelper {

    private Context mContext;
    private List<String> mUrls = new ArrayList<String>();

    public ViewLargerImageHelper(Context context) {
        mContext = context;
    }

    public void addImageClickListener(View view, String url) {
        // Taken before the add, so it is this URL's index: the third registered view opens at page
        // 2.
        final int position = mUrls.size();
        mUrls.add(url);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(position);
            }
        });
    }

    private void show(int position) {
        final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager viewPager = new ViewPager(mContext);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Read live from the shared list rather than copied when the dialog opens.
                return mUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(mContext);
                GlideUtil.loadImage(mContext, mUrls.get(position), imageView, R.drawable.pic_image_placeholder);
                // 点击大图关闭
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on any page closes the dialog captured from show.
                        dialog.dismiss();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // This must follow setAdapter, because a pager without an adapter ignores the position.
        viewPager.setCurrentItem(position);
        dialog.setContentView(viewPager);
        dialog.show();
    }
}
