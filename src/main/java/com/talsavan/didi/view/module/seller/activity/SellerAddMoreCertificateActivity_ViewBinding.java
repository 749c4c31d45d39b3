package com.talsavan.didi.view.module.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;

/**
 * Butter Knife binder: fills the activity's view fields from its layout and clears them again in
 * unbind.
 */
public class SellerAddMoreCertificateActivity_ViewBinding implements Unbinder {
    private SellerAddMoreCertificateActivity target;

    @UiThread
    public SellerAddMoreCertificateActivity_ViewBinding(SellerAddMoreCertificateActivity target, View source) {
        this.target = target;

        // The quoted string is only the field description used in the exception text.
        target.mIvCertificateHeader = Utils.findRequiredViewAsType(source, R.id.iv_certificate_header, "field 'mIvCertificateHeader'", ImageView.class);
        target.mIvDeleteHeader = Utils.findRequiredViewAsType(source, R.id.iv_delete_header, "field 'mIvDeleteHeader'", ImageView.class);
        target.mTxtCertificateNums = Utils.findRequiredViewAsType(source, R.id.txt_certificate_nums, "field 'mTxtCertificateNums'", EditText.class);
        // Each of the three rating groups has four required buttons plus its RadioGroup.
        target.mRbFaceGood1 = Utils.findRequiredViewAsType(source, R.id.rb_face_good_1, "field 'mRbFaceGood1'", RadioButton.class);
        target.mRbFaceGood2 = Utils.findRequiredViewAsType(source, R.id.rb_face_good_2, "field 'mRbFaceGood2'", RadioButton.class);
        target.mRbFaceGood3 = Utils.findRequiredViewAsType(source, R.id.rb_face_good_3, "field 'mRbFaceGood3'", RadioButton.class);
        target.mRbFaceGood4 = Utils.findRequiredViewAsType(source, R.id.rb_face_good_4, "field 'mRbFaceGood4'", RadioButton.class);
        target.mRgFace = Utils.findRequiredViewAsType(source, R.id.rg_face, "field 'mRgFace'", RadioGroup.class);
        target.mRbShoufaGood1 = Utils.findRequiredViewAsType(source, R.id.rb_shoufa_good_1, "field 'mRbShoufaGood1'", RadioButton.class);
        target.mRbShoufaGood2 = Utils.findRequiredViewAsType(source, R.id.rb_shoufa_good_2, "field 'mRbShoufaGood2'", RadioButton.class);
        target.mRbShoufaGood3 = Utils.findRequiredViewAsType(source, R.id.rb_shoufa_good_3, "field 'mRbShoufaGood3'", RadioButton.class);
        target.mRbShoufaGood4 = Utils.findRequiredViewAsType(source, R.id.rb_shoufa_good_4, "field 'mRbShoufaGood4'", RadioButton.class);
        target.mRgShoufa = Utils.findRequiredViewAsType(source, R.id.rg_shoufa, "field 'mRgShoufa'", RadioGroup.class);
        target.mRbTaiduGood1 = Utils.findRequiredViewAsType(source, R.id.rb_taidu_good_1, "field 'mRbTaiduGood1'", RadioButton.class);
        target.mRbTaiduGood2 = Utils.findRequiredViewAsType(source, R.id.rb_taidu_good_2, "field 'mRbTaiduGood2'", RadioButton.class);
        target.mRbTaiduGood3 = Utils.findRequiredViewAsType(source, R.id.rb_taidu_good_3, "field 'mRbTaiduGood3'", RadioButton.class);
        target.mRbTaiduGood4 = Utils.findRequiredViewAsType(source, R.id.rb_taidu_good_4, "field 'mRbTaiduGood4'", RadioButton.class);
        target.mRgTaidu = Utils.findRequiredViewAsType(source, R.id.rg_taidu, "field 'mRgTaidu'", RadioGroup.class);
        // Bound as DidiRecyclerView, so the layout must use that class, not a plain RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_certificate_photos, "field 'mRecyclerView'", DidiRecyclerView.class);
        target.mIvCertificateXiaoXinQrCode = Utils.findRequiredViewAsType(source, R.id.iv_certificate_xiao_xin_qr_code, "field 'mIvCertificateXiaoXinQrCode'", ImageView.class);
        target.mIvDeleteXiaoxinQrCode = Utils.findRequiredViewAsType(source, R.id.iv_delete_xiaoxin_qr_code, "field 'mIvDeleteXiaoxinQrCode'", ImageView.class);
        target.mIvCertificateWeiXinQrCode = Utils.findRequiredViewAsType(source, R.id.iv_certificate_wei_xin_qr_code, "field 'mIvCertificateWeiXinQrCode'", ImageView.class);
        target.mIvDeleteWeixinQrCode = Utils.findRequiredViewAsType(source, R.id.iv_delete_weixin_qr_code, "field 'mIvDeleteWeixinQrCode'", ImageView.class);
        target.mBtToAddCertificate = Utils.findRequiredViewAsType(source, R.id.bt_to_add_certificate, "field 'mBtToAddCertificate'", Button.class);
        target.mTxtCertificateTel = Utils.findRequiredViewAsType(source, R.id.txt_certificate_tel, "field 'mTxtCertificateTel'", EditText.class);
        target.mTxtPrinterUserNotice = Utils.findRequiredViewAsType(source, R.id.txt_printer_user_notice, "field 'mTxtPrinterUserNotice'", TextView.class);
        target.mTxtPrinterUserTel = Utils.findRequiredViewAsType(source, R.id.txt_printer_user_tel, "field 'mTxtPrinterUserTel'", TextView.class);
        target.mIvPrintUserTelSelect = Utils.findRequiredViewAsType(source, R.id.iv_print_user_tel_select, "field 'mIvPrintUserTelSelect'", ImageView.class);
        target.mRlPrintUserTel = Utils.findRequiredViewAsType(source, R.id.rl_print_user_tel, "field 'mRlPrintUserTel'", RelativeLayout.class);
    }

    /**
     * Subclasses overriding unbind must call super so these fields still get cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        SellerAddMoreCertificateActivity target = this.target;
        // A second call throws, since the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binder no longer holds the activity.
        this.target = null;

        // After unbind the activity holds no views; touching one of these fields then gives a
        // NullPointerException.
        target.mIvCertificateHeader = null;
        target.mIvDeleteHeader = null;
        target.mTxtCertificateNums = null;
        target.mRbFaceGood1 = null;
        target.mRbFaceGood2 = null;
        target.mRbFaceGood3 = null;
        target.mRbFaceGood4 = null;
        target.mRgFace = null;
        target.mRbShoufaGood1 = null;
        target.mRbShoufaGood2 = null;
        target.mRbShoufaGood3 = null;
        target.mRbShoufaGood4 = null;
        target.mRgShoufa = null;
        target.mRbTaiduGood1 = null;
        target.mRbTaiduGood2 = null;
        target.mRbTaiduGood3 = null;
        target.mRbTaiduGood4 = null;
        target.mRgTaidu = null;
        target.mRecyclerView = null;
        target.mIvCertificateXiaoXinQrCode = null;
        target.mIvDeleteXiaoxinQrCode = null;
        target.mIvCertificateWeiXinQrCode = null;
        target.mIvDeleteWeixinQrCode = null;
        target.mBtToAddCertificate = null;
        target.mTxtCertificateTel = null;
        target.mTxtPrinterUserNotice = null;
        target.mTxtPrinterUserTel = null;
        target.mIvPrintUserTelSelect = null;
        target.mRlPrintUserTel = null;
    }
}
