/*
 * Base for banner loaders whose pages are inflated layouts. The layout resource given to the
 * constructor is inflated once per page, and subclasses supply displayImage to fill it.
 */
package com.talsavan.didi.view.widget.banner.loader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.youth.banner.loader.ImageLoaderInterface;

public abstract class BaseViewLoader implements ImageLoaderInterface<View>{
   int res;

    public BaseViewLoader(int res){
        this.res=res;
    }

    @Override
    public View createImageView(Context context) {
        // Inflating with a null root means the layout's root params are not resolved against a
        // parent.
        return LayoutInflater.from(context).inflate(res,null);
    }
}
