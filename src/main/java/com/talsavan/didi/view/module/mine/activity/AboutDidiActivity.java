/*
 * Shows an about screen with the launcher icon, a fixed version label and a hidden tap counter on
 * that label. initListener reads logoView and versionText, which applyLowProfile fills, so
 * applyLowProfile must run first. initData and requestData do nothing here.
 */
package com.talsavan.didi.view.module.mine.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsavan.didi.R;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.weight.glide.GlideApp;

public class AboutDidiActivity extends BaseActivity {


    ImageView logoView;
    TextView versionText;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_about_didi_activity, null);
    }

    @Override
    protected void applyLowProfile() {
        this.initTitleFromActivity();
        this.initStatusBar();
        logoView = findViewById(R.id.iv_app);
        versionText = findViewById(R.id.txt_version);

    }

    /**
     * Tap count kept across taps of the version label. The seventh tap sets it back to zero.
     */
    int clickCount = 0;


    @Override
    protected void initListener() {
        GlideApp.with(this).load(R.mipmap.ic_launcher).into(logoView);
        versionText.setText("当前版本a2.0.6.0");

        versionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCount++;
                // Taps one to six show a hint that ends with the current count. The seventh shows
                // the reward message and resets, so the eighth tap shows count 1 again.
                if (clickCount == 7) {
                    ToastUtils.showBottomToast("立即下单即可获得vip奖励!");
                    clickCount = 0;
                    return;
                }
                ToastUtils.showBottomToast("点击七下有惊喜!" + clickCount);

            }
        });


    }

    @Override
    protected void initData() {

    }

    @Override
    public void requestData() {

    }
}
