package com.talsavan.didi.view.module.seller.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.talsavan.didi.R;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.BaseActivity;

import io.reactivex.functions.Consumer;

/**
 * Stands in for the camera QR scanner (a device this host lacks): the user types what the
 * order's QR code holds (the order id), and the scan result opens as after a camera scan.
 */
public class CustomViewFinderScannerActivity3 extends BaseActivity {

    private EditText codeEdit;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.sellerx_activity_scanner, null);
    }

    @Override
    protected void initViews() {
        initStatusBar();
        initTitleFromActivity();
        codeEdit = findViewCached(R.id.sellerx_scan_code_edit);
    }

    @Override
    protected void initListener() {
        RxUtils.setClickThrottle(findViewCached(R.id.sellerx_scan_commit_bt), new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                onScanResult(codeEdit.getText().toString().trim());
            }
        });
    }

    private void onScanResult(String result) {
        if (TextUtils.isEmpty(result)) {
            ToastUtils.showBottomToast("请输入二维码内容");
            return;
        }
        ZxingScanResultActivity.start(this, result, String.valueOf(SessionManager.getInstance().getShopId()));
        finish();
    }
}
