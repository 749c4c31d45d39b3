package com.talsavan.didi.weight.imagepreview;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.talsavan.didi.R;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.weight.GifIconTransformation;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.didi.weight.glide.GlideRequest;
import com.talsavan.domian.bean.ArtificerDetailBean;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;
import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Full-screen pager of photos, opened at a given index. A photo is blurred for users without VIP
 * and carries the phone-number watermark when asked; a tap closes the screen.
 */
public class CirclePhotoActivity extends BaseActivity {
    private final List<String> urls = new ArrayList<>();
    private boolean water, vip;

    /** json is a serialized ArtificerDetailBean.DataBean; its imageList urls are shown. */
    public static void start(Context context, String json, int position, boolean water, boolean vip) {
        context.startActivity(intent(context, position, water, vip).putExtra("json", json));
    }

    public static void start(Context context, List<String> urls, int position, boolean water, boolean vip) {
        // Copied into an ArrayList because the extra needs that type.
        context.startActivity(intent(context, position, water, vip).putStringArrayListExtra("urls", new ArrayList<>(urls)));
    }

    private static Intent intent(Context context, int position, boolean water, boolean vip) {
        Intent intent = new Intent(context, CirclePhotoActivity.class)
                .putExtra("position", position).putExtra("water", water).putExtra("vip", vip);
        // Starting an activity from a non-Activity context requires a new task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.picker_activity_circle_photo, null);
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        water = intent.getBooleanExtra("water", false);
        vip = intent.getBooleanExtra("vip", false);
        // A urls extra wins over json. A null or image-less json leaves the list empty.
        if (intent.hasExtra("urls")) {
            urls.addAll(intent.getStringArrayListExtra("urls"));
        } else {
            ArtificerDetailBean.DataBean data = JSON.parseObject(intent.getStringExtra("json"), ArtificerDetailBean.DataBean.class);
            if (data != null && data.imageList != null) {
                for (ArtificerDetailBean.DataBean.ImageListBean image : data.imageList) {
                    urls.add(image.url);
                }
            }
        }
        final TextView count = findViewCached(R.id.picker_photo_count);
        ViewPager pager = findViewCached(R.id.picker_photo_pager);
        pager.setAdapter(new PhotoAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                count.setText((position + 1) + "/" + urls.size());
            }
        });
        // Clamped into range: 7 with five urls gives 4, shown as 5/5. With no urls it gives 0.
        int position = Math.max(0, Math.min(intent.getIntExtra("position", 0), urls.size() - 1));
        pager.setCurrentItem(position, false);
        // Set directly because the first page may not call onPageSelected. An empty list shows no
        // count.
        count.setText(urls.isEmpty() ? "" : (position + 1) + "/" + urls.size());
    }

    private class PhotoAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // The same placeholder shows while loading and on error. dontAnimate shows the image
            // without a crossfade.
            GlideRequest<android.graphics.drawable.Drawable> request = GlideApp.with(CirclePhotoActivity.this)
                    .load(urls.get(position))
                    .placeholder(R.mipmap.image_preview_def)
                    .error(R.mipmap.image_preview_def)
                    .dontAnimate();
            // Without VIP the photo is only blurred (radius 14, sampling 3) and never watermarked.
            // The watermark needs both VIP and water.
            if (!vip) {
                request = request.transform(new BlurTransformation(14, 3));
            } else if (water) {
                // The watermark text is the telephone from SessionManager.
                request = request.transform(new GifIconTransformation(CirclePhotoActivity.this, SessionManager.getInstance().getTelephone()));
            }
            request.into(photoView);
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    // Any tap on a photo closes the screen.
                    finish();
                }
            });
            container.addView(photoView);
            return photoView;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
