/*
 * Shows a swipeable preview of the picked images that lets the user delete the one on screen,
 * building on views, the image list, the current index and the adapter inherited from the base
 * preview activity. A page listener keeps `position` and the "n of total" counter matched to the
 * visible page, and the delete dialog removes the item at that `position`. Back, whether from the
 * button, the system key or deleting the last image, returns the remaining list with result code
 * 1005 and closes the screen.
 */
package com.talsavan.didi.weight.imagepicker.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.talsavan.didi.R;
import com.talsavan.didi.weight.imagepicker.util.NavigationBarHelper;

public class ImagePreviewDelActivity extends ImagePreviewBaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageView btn_del = findViewById(R.id.btn_del);
        btn_del.setOnClickListener(this);
        btn_del.setVisibility(View.VISIBLE);
        toolbar.findViewById(R.id.btn_back).setOnClickListener(this);
        // The counter is 1-based: with `position` 0 and three images it shows 1 and 3.
        countView.setText(getString(R.string.ip_preview_image_count, position + 1, imageItems.size()));

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The parameter hides the field, so the field is set through the outer instance;
                // the delete dialog relies on it to remove the page the user is looking at.
                ImagePreviewDelActivity.this.position = position;
                countView.setText(getString(R.string.ip_preview_image_count, ImagePreviewDelActivity.this.position + 1, imageItems.size()));
            }
        });

        // 导航栏显示时，顶部栏右侧留出导航栏的宽度
        NavigationBarHelper.with(this, 2).setListener(new NavigationBarHelper.NavigationBarListener() {
            @Override
            public void onNavigationBarShow(int orientation, int navigateBarHeight) {
                // Right padding equal to the navigation bar height keeps the toolbar's right-hand
                // buttons from sitting under a side navigation bar.
                toolbar.setPadding(0, 0, navigateBarHeight, 0);
            }

            @Override
            public void onNavigationBarHide(int orientation) {
                toolbar.setPadding(0, 0, 0, 0);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_del:
                showDeleteDialog();
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
        }
    }

    private void showDeleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("要删除这张照片吗？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Removes by index, so `position` must still point at the visible page.
                imageItems.remove(position);
                // When nothing is left there is no page to show, so the screen closes and returns
                // the empty list.
                if (imageItems.size() > 0) {
                    adapter.setData(imageItems);
                    adapter.notifyDataSetChanged();
                    countView.setText(getString(R.string.ip_preview_image_count, position + 1, imageItems.size()));
                } else {
                    ImagePreviewDelActivity.this.onBackPressed();
                }
            }
        });
        builder.show();
    }

    @Override
    public void onBackPressed() {
        //点击返回，回传剩余的图片
        Intent intent = new Intent();
        // The caller reads the remaining images under this key with result code 1005, so both must
        // match what the caller expects.
        intent.putExtra("extra_image_items", imageItems);
        setResult(1005, intent);
        finish();
        super.onBackPressed();
    }

    @Override
    public void toggleBars() {
        // Hiding slides the toolbar out and clears the status bar tint with resource 0; showing
        // slides it back in and restores the dark primary tint.
        if (toolbar.getVisibility() == View.VISIBLE) {
            toolbar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_out));
            toolbar.setVisibility(View.GONE);
            tintManager.setStatusBarTintResource(0);
        } else {
            toolbar.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_in));
            toolbar.setVisibility(View.VISIBLE);
            tintManager.setStatusBarTintResource(R.color.ip_color_primary_dark);
        }
    }
}
