/*
 * Shows a group QR code image whose address comes from the launch bundle, a download button that
 * only shows a toast, and a styled block of join instructions. Views are bound in applyLowProfile
 * and released in onDestroy, and initData and requestData do nothing.
 */
package com.talsavan.didi.view.module.didi.activity;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talsavan.didi.R;
import com.talsavan.didi.util.ImageLoader;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.SpanUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.base.BaseActivity;

import io.reactivex.functions.Consumer;

public class DidiXiaoXinGroupImageActivity extends BaseActivity {

    private Unbinder unbinder;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_didi_xiao_xin_group_image_layout, null);
    }

    @Override
    protected void applyLowProfile() {
        unbinder = ButterKnife.bind(this);
    }

    @BindView(R.id.didi_xiaoxin_group_qr_code_iv)
    ImageView mDidiXiaoxinGroupQrCodeIv;
    @BindView(R.id.didi_xiaoxin_down_bt)
    Button mDidiXiaoxinDownBt;
    @BindView(R.id.didi_xiaoxin_group_qr_code_des_txt)
    TextView mDidiXiaoxinGroupQrCodeDesTxt;

    @Override
    protected void initListener() {
        // The image source is the "xiaoxinGroupImage" string from the launch bundle, loaded with
        // ImageLoader.loadPreview.
        ImageLoader.loadPreview(this, getLaunchBundle().getString("xiaoxinGroupImage"), mDidiXiaoxinGroupQrCodeIv);
        // Taps on the download button are throttled and only show a toast, without starting any
        // download.
        RxUtils.setClickThrottle(mDidiXiaoxinDownBt, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ToastUtils.showBottomToast("下载小信..");
            }
        });

        // SpanUtils builds a styled string from the instruction text, and the numeric arguments
        // are passed to it unchanged.
        SpannableStringBuilder style = SpanUtils.buildSizeSpan(this,
                "进群说明:\n1.保存群二维码图片\n2.下载并注册小信聊天软件\n3.在小信首页右上角点击【扫一扫】,选择图片,选择群二维码图片即可进群.",
                0, 4, 27, 20);
        mDidiXiaoxinGroupQrCodeDesTxt.setText(style);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the three bound view fields after the base class has handled destruction.
        unbinder.unbind();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void requestData() {

    }
}
