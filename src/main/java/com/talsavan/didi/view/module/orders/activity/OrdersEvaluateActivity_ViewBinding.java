/*
 * Binds every view of the order evaluation screen to fields on an OrdersEvaluateActivity, and
 * later clears them. The constructor looks up each view by resource id inside the source view and
 * stores it on the activity, so the activity can use those fields only after this binding exists.
 * unbind nulls the same fields and the stored target so the views can be released. It may run once
 * per binding; a second call throws. The lookups follow the screen's sections: three labelled star
 * ratings, a market block, a certificate block, several four-option radio groups, a free-text box
 * with its size label, the submit button and the scroll container.
 */
package com.talsavan.didi.view.module.orders.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;
import com.talsavan.didi.view.widget.bar.BaseRatingBar;

/**
 * 订单评价
 */
public class OrdersEvaluateActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills; set to null by unbind, which is how a repeated
     * unbind is detected.
     */
    private OrdersEvaluateActivity target;

    /**
     * Must run on the UI thread. Butter Knife's findRequired lookups throw when an id is absent
     * from source or the view is not of the requested class, and the quoted field name is used
     * only in that error text. So removing or retyping any of these ids in the layout makes
     * binding fail at once, rather than leaving a null field.
     */
    @UiThread
    public OrdersEvaluateActivity_ViewBinding(OrdersEvaluateActivity target, View source) {
        // Stored so that unbind can reach the same activity later.
        this.target = target;

        // Rating block: each TextView label is bound just before its BaseRatingBar, giving three
        // label and rating pairs.
        target.mTxtJiedai = Utils.findRequiredViewAsType(source, R.id.txt_jiedai, "field 'mTxtJiedai'", TextView.class);
        target.mJiedaiStar = Utils.findRequiredViewAsType(source, R.id.jiedai_star, "field 'mJiedaiStar'", BaseRatingBar.class);
        target.mTxtHuanjing = Utils.findRequiredViewAsType(source, R.id.txt_huanjing, "field 'mTxtHuanjing'", TextView.class);
        target.mBrChangsuoStar = Utils.findRequiredViewAsType(source, R.id.br_changsuo_star, "field 'mBrChangsuoStar'", BaseRatingBar.class);
        target.mTxtCanyin = Utils.findRequiredViewAsType(source, R.id.txt_canyin, "field 'mTxtCanyin'", TextView.class);
        target.mCanyinStar = Utils.findRequiredViewAsType(source, R.id.canyin_star, "field 'mCanyinStar'", BaseRatingBar.class);

        // Market block: a name label, an editable name field and a section title.
        target.mOrderEvaluateMarketNameTxt = Utils.findRequiredViewAsType(
                source, R.id.order_evaluate_market_name_txt, "field 'mOrderEvaluateMarketNameTxt'", TextView.class);
        target.mOrderEvaluateMarketNameEdit = Utils.findRequiredViewAsType(
                source, R.id.order_evaluate_market_name_edit, "field 'mOrderEvaluateMarketNameEdit'", EditText.class);
        target.mOrderEvaluateMarketTitleTxt = Utils.findRequiredViewAsType(
                source, R.id.order_evaluate_market_title_txt, "field 'mOrderEvaluateMarketTitleTxt'", TextView.class);

        // The four market options are bound as separate RadioButtons so the activity can read or
        // set each one directly; their RadioGroup is bound right after them.
        target.mOrderEvaluateMarketGood1Txt = Utils.findRequiredViewAsType(
                source, R.id.order_evaluate_market_good1_txt, "field 'mOrderEvaluateMarketGood1Txt'", RadioButton.class);
        target.mOrderEvaluateMarketGood2Txt = Utils.findRequiredViewAsType(
                source, R.id.order_evaluate_market_good2_txt, "field 'mOrderEvaluateMarketGood2Txt'", RadioButton.class);
        target.mOrderEvaluateMarketGood3Txt = Utils.findRequiredViewAsType(
                source, R.id.order_evaluate_market_good3_txt, "field 'mOrderEvaluateMarketGood3Txt'", RadioButton.class);
        target.mOrderEvaluateMarketGood4Txt = Utils.findRequiredViewAsType(
                source, R.id.order_evaluate_market_good4_txt, "field 'mOrderEvaluateMarketGood4Txt'", RadioButton.class);

        target.mOrderEvaluateMarketRg = Utils.findRequiredViewAsType(
                source, R.id.order_evaluate_market_rg, "field 'mOrderEvaluateMarketRg'", RadioGroup.class);

        // Certificate block: the serial number label, the number input, and the RelativeLayout
        // mRlShopeEva.
        target.mTxtCertificateSerialNums = Utils.findRequiredViewAsType(
                source, R.id.txt_certificate_serialNums, "field 'mTxtCertificateSerialNums'", TextView.class);
        target.mEditWNumber = Utils.findRequiredViewAsType(
                source, R.id.edit_w_number, "field 'mEditWNumber'", EditText.class);
        target.mRlShopeEva = Utils.findRequiredViewAsType(
                source, R.id.rl_shope_eva, "field 'mRlShopeEva'", RelativeLayout.class);
        // Each of the next three sections has the same shape: a title TextView, four RadioButtons,
        // then their RadioGroup.
        target.mTxtFaceTitle = Utils.findRequiredViewAsType(
                source, R.id.txt_face_title, "field 'mTxtFaceTitle'", TextView.class);

        target.mRbFaceGood1 = Utils.findRequiredViewAsType(
                source, R.id.rb_face_good_1, "field 'mRbFaceGood1'", RadioButton.class);
        target.mRbFaceGood2 = Utils.findRequiredViewAsType(
                source, R.id.rb_face_good_2, "field 'mRbFaceGood2'", RadioButton.class);
        target.mRbFaceGood3 = Utils.findRequiredViewAsType(
                source, R.id.rb_face_good_3, "field 'mRbFaceGood3'", RadioButton.class);
        target.mRbFaceGood4 = Utils.findRequiredViewAsType(
                source, R.id.rb_face_good_4, "field 'mRbFaceGood4'", RadioButton.class);
        target.mRgFace = Utils.findRequiredViewAsType(
                source, R.id.rg_face, "field 'mRgFace'", RadioGroup.class);

        target.mTxtTaiduTitle = Utils.findRequiredViewAsType(
                source, R.id.txt_taidu_title, "field 'mTxtTaiduTitle'", TextView.class);

        target.mRbTaiduGood1 = Utils.findRequiredViewAsType(
                source, R.id.rb_taidu_good_1, "field 'mRbTaiduGood1'", RadioButton.class);
        target.mRbTaiduGood2 = Utils.findRequiredViewAsType(
                source, R.id.rb_taidu_good_2, "field 'mRbTaiduGood2'", RadioButton.class);
        target.mRbTaiduGood3 = Utils.findRequiredViewAsType(
                source, R.id.rb_taidu_good_3, "field 'mRbTaiduGood3'", RadioButton.class);
        target.mRbTaiduGood4 = Utils.findRequiredViewAsType(
                source, R.id.rb_taidu_good_4, "field 'mRbTaiduGood4'", RadioButton.class);
        target.mRgTaidu = Utils.findRequiredViewAsType(source, R.id.rg_taidu, "field 'mRgTaidu'", RadioGroup.class);

        target.mTxtServiceTitle = Utils.findRequiredViewAsType(
                source, R.id.txt_service_title, "field 'mTxtServiceTitle'", TextView.class);

        target.mRbShoufaGood1 = Utils.findRequiredViewAsType(
                source, R.id.rb_shoufa_good_1, "field 'mRbShoufaGood1'", RadioButton.class);
        target.mRbShoufaGood2 = Utils.findRequiredViewAsType(
                source, R.id.rb_shoufa_good_2, "field 'mRbShoufaGood2'", RadioButton.class);
        target.mRbShoufaGood3 = Utils.findRequiredViewAsType(
                source, R.id.rb_shoufa_good_3, "field 'mRbShoufaGood3'", RadioButton.class);
        target.mRbShoufaGood4 = Utils.findRequiredViewAsType(
                source, R.id.rb_shoufa_good_4, "field 'mRbShoufaGood4'", RadioButton.class);
        target.mRgShoufa = Utils.findRequiredViewAsType(source, R.id.rg_shoufa, "field 'mRgShoufa'", RadioGroup.class);

        target.mEtEvaluate = Utils.findRequiredViewAsType(source, R.id.et_evaluate, "field 'mEtEvaluate'", EditText.class);
        // divider5 uses findRequiredView and stays a plain View, because no cast to a widget class
        // is needed.
        target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");

        // mTxtEditSize is bound next to the free-text box mEtEvaluate; mBtCommitEvaluate is the
        // submit button.
        target.mTxtEditSize = Utils.findRequiredViewAsType(source, R.id.txt_edit_size, "field 'mTxtEditSize'", TextView.class);
        target.mBtCommitEvaluate = Utils.findRequiredViewAsType(
                source, R.id.bt_commit_evaluate, "field 'mBtCommitEvaluate'", Button.class);

        // ScrollView that holds the whole form.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrdersEvaluateActivity target = this.target;
        // Makes unbind single-use: it throws IllegalStateException instead of nulling fields on an
        // activity that may already have been rebound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This list must match the constructor field for field; a field bound above but not
        // cleared here would keep its view referenced from the activity after unbind.
        target.mTxtJiedai = null;
        target.mJiedaiStar = null;
        target.mTxtHuanjing = null;
        target.mBrChangsuoStar = null;
        target.mTxtCanyin = null;
        target.mCanyinStar = null;

        target.mOrderEvaluateMarketNameTxt = null;
        target.mOrderEvaluateMarketNameEdit = null;
        target.mOrderEvaluateMarketTitleTxt = null;

        target.mOrderEvaluateMarketGood1Txt = null;
        target.mOrderEvaluateMarketGood2Txt = null;
        target.mOrderEvaluateMarketGood3Txt = null;
        target.mOrderEvaluateMarketGood4Txt = null;

        target.mOrderEvaluateMarketRg = null;

        target.mTxtCertificateSerialNums = null;
        target.mEditWNumber = null;
        target.mRlShopeEva = null;
        target.mTxtFaceTitle = null;
        target.mRbFaceGood1 = null;
        target.mRbFaceGood2 = null;
        target.mRbFaceGood3 = null;
        target.mRbFaceGood4 = null;
        target.mRgFace = null;
        target.mTxtTaiduTitle = null;
        target.mRbTaiduGood1 = null;
        target.mRbTaiduGood2 = null;
        target.mRbTaiduGood3 = null;
        target.mRbTaiduGood4 = null;
        target.mRgTaidu = null;
        target.mTxtServiceTitle = null;
        target.mRbShoufaGood1 = null;
        target.mRbShoufaGood2 = null;
        target.mRbShoufaGood3 = null;
        target.mRbShoufaGood4 = null;
        target.mRgShoufa = null;
        target.mEtEvaluate = null;
        target.divider5 = null;
        target.mTxtEditSize = null;
        target.mBtCommitEvaluate = null;
        target.mScrollView = null;
    }
}
