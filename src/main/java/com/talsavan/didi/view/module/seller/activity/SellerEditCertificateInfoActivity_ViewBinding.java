/*
 * Binds the certificate-editing screen's views to fields of SellerEditCertificateInfoActivity and
 * later clears them. The constructor looks up each view by resource id inside the given root view
 * and casts it to the field's widget type, failing at once if a required view is missing or has
 * another class. unbind drops the stored target and nulls those same fields, so the activity no
 * longer holds the views. The constructor runs first, and unbind may be called only once per
 * binding.
 */
package com.talsavan.didi.view.module.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;

public class SellerEditCertificateInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it becomes null after unbind, which is how a second
     * unbind call is detected.
     */
    private SellerEditCertificateInfoActivity target;

    /**
     * Runs on the UI thread because it touches views. Each lookup passes a field description that
     * ButterKnife's Utils puts into the exception message when the id is absent or the view has
     * the wrong class.
     */
    @UiThread
    public SellerEditCertificateInfoActivity_ViewBinding(SellerEditCertificateInfoActivity target, View source) {
        this.target = target;

        target.mTxtCertificateNums = Utils.findRequiredViewAsType(source, R.id.txt_certificate_nums, "field 'mTxtCertificateNums'", EditText.class);
        target.mIvCertificateHeader = Utils.findRequiredViewAsType(source, R.id.iv_certificate_header, "field 'mIvCertificateHeader'", ImageView.class);
        target.mIvDeleteHeader = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDeleteHeader'", ImageView.class);
        // The photo list is bound as the project's DidiRecyclerView type, so the layout view under
        // this id must be that class or a subclass of it.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_certificate_photos, "field 'mRecyclerView'", DidiRecyclerView.class);
        target.mIvPrintUserTelSelect = Utils.findRequiredViewAsType(source, R.id.iv_print_user_tel_select, "field 'mIvPrintUserTelSelect'", ImageView.class);
        target.mTxtHeaderState = Utils.findRequiredViewAsType(source, R.id.txt_header_state, "field 'mTxtHeaderState'", TextView.class);
        target.mTxtXiaoXinState = Utils.findRequiredViewAsType(source, R.id.txt_xiaoxin_qrcode_state, "field 'mTxtXiaoXinState'", TextView.class);
        target.mSellerCertificateNameTelEdit = Utils.findRequiredViewAsType(source, R.id.seller_certificate_name_title_tel_edit, "field 'mSellerCertificateNameTelEdit'", EditText.class);
        target.mIvCertificateXiaoXinQrCode = Utils.findRequiredViewAsType(source, R.id.iv_certificate_xiao_xin_qr_code, "field 'mIvCertificateXiaoXinQrCode'", ImageView.class);
        target.mIvDeleteXiaoxinQrCode = Utils.findRequiredViewAsType(source, R.id.iv_delete_xiaoxin_qr_code, "", ImageView.class);
        target.mBtToAddCertificate = Utils.findRequiredViewAsType(source, R.id.bt_to_add_certificate, "field 'mBtToAddCertificate'", Button.class);
        target.mIvCertificateWeiXinQrCode = Utils.findRequiredViewAsType(source, R.id.iv_certificate_wei_xin_qr_code, "field 'mIvCertificateWeiXinQrCode'", ImageView.class);
        target.mIvDeleteWeixinQrCode = Utils.findRequiredViewAsType(source, R.id.iv_delete_weixin_qr_code, "field 'mIvDeleteWeixinQrCode'", ImageView.class);
        target.mTxtWeixinQrcodeState = Utils.findRequiredViewAsType(source, R.id.txt_weixin_qrcode_state, "field 'mTxtWeixinQrcodeState'", TextView.class);
        target.mTxtPrinterUserTel = Utils.findRequiredViewAsType(source, R.id.txt_printer_user_tel, "field 'mTxtPrinterUserTel'", TextView.class);
        target.mTxtPrinterUserNotice = Utils.findRequiredViewAsType(source, R.id.txt_printer_user_notice, "field 'mTxtPrinterUserNotice'", TextView.class);
    }

    /**
     * Marked CallSuper so that a subclass overriding it still has to run this clearing.
     */
    @Override
    @CallSuper
    public void unbind() {
        SellerEditCertificateInfoActivity target = this.target;
        // A second call throws IllegalStateException rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is nulled here. A field added there must also be
        // cleared here, or the activity keeps a view after it is unbound.
        target.mTxtCertificateNums = null;
        target.mIvCertificateHeader = null;
        target.mIvDeleteHeader = null;
        target.mRecyclerView = null;
        target.mIvPrintUserTelSelect = null;
        target.mTxtHeaderState = null;
        target.mTxtXiaoXinState = null;
        target.mSellerCertificateNameTelEdit = null;
        target.mIvCertificateXiaoXinQrCode = null;
        target.mIvDeleteXiaoxinQrCode = null;
        target.mBtToAddCertificate = null;
        target.mIvCertificateWeiXinQrCode = null;
        target.mIvDeleteWeixinQrCode = null;
        target.mTxtWeixinQrcodeState = null;
        target.mTxtPrinterUserTel = null;
        target.mTxtPrinterUserNotice = null;
    }
}
