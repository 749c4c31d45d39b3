package com.talsavan.didi.weight.imagepicker.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talsavan.didi.R;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.didi.weight.imagepicker.bean.ImageItem;
import com.talsavan.didi.weight.imagepicker.view.SystemBarTintManager;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Pages through the images given as "extra_image_items", starting at "selected_image_position".
 * A tap on a photo calls toggleBars().
 */
public abstract class ImagePreviewBaseActivity extends AppCompatActivity {
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";

    protected ArrayList<ImageItem> imageItems;
    protected int position;
    protected TextView countView;
    protected ViewPager viewPager;
    protected ImagePageAdapter adapter;
    protected View toolbar;
    protected SystemBarTintManager tintManager;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picker_activity_image_preview);
        // A missing extra gives an empty pager instead of a null list.
        imageItems = (ArrayList<ImageItem>) getIntent().getSerializableExtra(EXTRA_IMAGE_ITEMS);
        if (imageItems == null) {
            imageItems = new ArrayList<>();
        }
        position = getIntent().getIntExtra(EXTRA_SELECTED_IMAGE_POSITION, 0);
        tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintResource(R.color.ip_color_primary_dark);
        toolbar = findViewById(R.id.picker_top_bar);
        // countView and toolbar are looked up here for subclasses; this class does not fill them.
        countView = findViewById(R.id.picker_count);
        viewPager = findViewById(R.id.picker_viewpager);
        adapter = new ImagePageAdapter();
        // The adapter holds the same list, so a subclass that edits imageItems and calls
        // notifyDataSetChanged updates the pager.
        adapter.setData(imageItems);
        viewPager.setAdapter(adapter);
        // Jumps to the start page without a scrolling animation.
        viewPager.setCurrentItem(position, false);
    }

    /** Shows or hides the top bar. */
    public abstract void toggleBars();

    protected class ImagePageAdapter extends PagerAdapter {
        private ArrayList<ImageItem> images = new ArrayList<>();

        public void setData(ArrayList<ImageItem> images) {
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            GlideApp.with(ImagePreviewBaseActivity.this).load(images.get(position).path).into(photoView);
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    // A tap only toggles the bars; zoom gestures stay with PhotoView.
                    toggleBars();
                }
            });
            container.addView(photoView);
            // The PhotoView itself is the page key, which isViewFromObject compares by identity.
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

        /** Pages are rebuilt on notifyDataSetChanged, so a deleted image leaves the pager. */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
