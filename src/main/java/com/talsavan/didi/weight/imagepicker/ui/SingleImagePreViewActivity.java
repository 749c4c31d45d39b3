/*
 * Shows one image full screen with pinch zoom; `launch` passes its address in the "url" extra. The
 * base activity drives the hooks: `applyLowProfile` binds the views and `initListener` uses them,
 * so binding must come first. The image loads through Glide, with a "_small.jpg" version of the
 * address as the thumbnail, and the spinner hides once a drawable arrives. Tapping the photo
 * closes the screen, and `onDestroy` unbinds the views and cancels the Glide request.
 */
package com.talsavan.didi.weight.imagepicker.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talsavan.didi.R;
import com.talsavan.didi.util.BundleBuilder;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.weight.glide.GlideApp;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class SingleImagePreViewActivity extends BaseActivity {

    @BindView(R.id.single_image)
    PhotoView mSingleImage;
    @BindView(R.id.single_progress_layout)
    ProgressBar mSingleProgressLayout;
    @BindView(R.id.single_rootview)
    FrameLayout mSingleRootview;
    private Unbinder binder;
    private SimpleTarget<Drawable> glideTarget;

    /**
     * The "url" key must match the one `initListener` reads.
     */
    public static void launch(Context context, String url) {
        launch(context, SingleImagePreViewActivity.class, BundleBuilder.create().putString("url", url).build());
    }

    @Override
    public void requestData() {

    }

    @Override
    public View createView(LayoutInflater layoutInflater) {
        return layoutInflater.inflate(R.layout.activity_single_image_preview, null);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void applyLowProfile() {
        // The returned binder is kept so `onDestroy` can release the views.
        binder = ButterKnife.bind(this);
        initTitleFromActivity();
        initStatusBar();
    }

    @Override
    protected void initListener() {
        mSingleImage.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                onBackPressed();
            }
        });

        // The target is built only once and reused if this runs again.
        if (glideTarget == null) {
            glideTarget = new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                    // The spinner is hidden when the first drawable is delivered.
                    mSingleImage.setImageDrawable(drawable);
                    mSingleProgressLayout.setVisibility(View.GONE);
                }
            };
        }

        // 先加载小图作为缩略图，再加载原图
        String url = getIntent2().getString("url");
        // Replaces every ".jpg", e.g. "p/a.jpg" becomes "p/a_small.jpg"; an address with no ".jpg"
        // stays the same, and a missing extra gives null here, which throws.
        String smallUrl = url.replace(".jpg", "_small.jpg");
        GlideApp.with(this)
                .asDrawable()
                .load(url)
                .thumbnail(Glide.with(this).load(smallUrl))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(glideTarget);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binder.unbind();
        // Cancels the request so the target isn't updated after destroy; nulling it stops a second
        // clear.
        if (glideTarget != null) {
            Glide.with(getApplicationContext()).clear(glideTarget);
            glideTarget = null;
        }
    }
}
