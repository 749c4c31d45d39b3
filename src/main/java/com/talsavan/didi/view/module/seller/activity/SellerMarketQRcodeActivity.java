package com.talsavan.didi.view.module.seller.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talsavan.didi.R;
import com.talsavan.didi.navigation.ActivityNavigator;
import com.talsavan.didi.util.BundleBuilder;
import com.talsavan.didi.util.ImageLoader;
import com.talsavan.didi.view.base.BaseActivity;

/**
 * 营销人员的微信(type 1)或小新(type 2)二维码图片.
 */
public class SellerMarketQRcodeActivity extends BaseActivity {

    /**
     * Both extras are read back in initViews; keep the keys in step.
     */
    public static void start(Context context, String imageUrl, int type) {
        ActivityNavigator.getInstance().launch(context, SellerMarketQRcodeActivity.class,
                BundleBuilder.create().putString("imageUrl", imageUrl).putInt("type", type).build());
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.sellerx_activity_market_qrcode, null);
    }

    @Override
    protected void initViews() {
        initStatusBar();
        initTitleFromActivity();
        // Only type 2 gets the 小新 hint; any other value, 0 included when the extra is absent, gets
        // the 微信 hint.
        int type = getIntent2().getInt("type");
        ((TextView) findViewCached(R.id.sellerx_qrcode_tips)).setText(type == 2 ? "长按识别小新二维码添加好友" : "长按识别微信二维码添加好友");
        ImageLoader.loadPreviewFromContext(this, getIntent2().getString("imageUrl"), (ImageView) findViewCached(R.id.sellerx_qrcode_iv));
    }
}
