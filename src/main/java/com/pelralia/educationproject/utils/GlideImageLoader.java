package com.pelralia.educationproject.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelralia.educationproject.bean.BannerBean;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner image loader: each banner item is a BannerBean, shown by its advert image through Glide.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Object url = path instanceof BannerBean ? ((BannerBean) path).getAdvImgUrl() : path;
        Glide.with(context).load(StringUtils.wrapUrl(url)).into(imageView);
    }
}
