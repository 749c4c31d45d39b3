/*
 * Screen where a user rates a visit and submits the review through a presenter. applyLowProfile
 * binds the views and reads orderId, miniseterId and ministerName from the launch parameters, and
 * a value of "0" for orderId hides the minister-rating section and changes the hint text.
 * initListener connects each option group and star input to score fields held on the activity. It
 * also shows the three staff groups only while a staff number is typed. The commit button runs
 * hideLoading, which checks the inputs, fills the inherited searchParams map and passes it to the
 * presenter. The presenter answers through showUserEvaluateCommodityOrder or showErrorMessage, and
 * onDestroy unbinds the views and detaches the presenter.
 */
package com.talsavan.didi.view.module.orders.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.functions.Consumer;

import com.talsavan.data.event.Event;
import com.talsavan.data.event.EventBusUtil;
import com.talsavan.data.remote.ShopParamsQuery;
import com.talsavan.didi.R;
import com.talsavan.didi.navigation.ActivityNavigator;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.mine.activity.LoginActivity2;
import com.talsavan.didi.view.module.orders.view.UserEvaluateCommodityOrderView;
import com.talsavan.didi.view.module.orders.presenter.UserEvaluateCommodityOrderPresenter;
import com.talsavan.didi.view.widget.bar.BaseRatingBar;
import com.talsavan.didi.view.widget.dialog.UserEvaluateRewardDialog;
import com.talsavan.didi.view.widget.dialog.tdialog.TDialog;
import com.talsavan.didi.view.widget.dialog.tdialog.listener.OnBindViewListener;
import com.talsavan.didi.view.widget.dialog.tdialog.listener.OnViewClickListener;
import com.talsavan.didi.view.widget.dialog.tdialog.base.BindViewHolder;
import com.talsavan.domian.bean.GetUserEvaluateCommodityOrderBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.OrderSearchUseCase;

/**
 * Desc 商品评价
 */
public class OrdersEvaluateActivity extends BaseActivity implements UserEvaluateCommodityOrderView {

    /**
     * Created in initData and set to null in onDestroy, which is why the submit path checks it
     * before calling.
     */
    private UserEvaluateCommodityOrderPresenter presenter;
    private TDialog dialog;
    private Unbinder unbinder;
    @BindView(R.id.br_changsuo_star)
    BaseRatingBar mBrChangsuoStar;
    @BindView(R.id.canyin_star)
    BaseRatingBar mCanyinStar;
    @BindView(R.id.jiedai_star)
    BaseRatingBar mJiedaiStar;
    @BindView(R.id.et_evaluate)
    EditText mEtEvaluate;
    @BindView(R.id.edit_w_number)
    EditText mEditWNumber;
    @BindView(R.id.rb_face_good_1)
    RadioButton mRbFaceGood1;
    @BindView(R.id.rb_face_good_2)
    RadioButton mRbFaceGood2;
    @BindView(R.id.rb_face_good_3)
    RadioButton mRbFaceGood3;
    @BindView(R.id.rb_face_good_4)
    RadioButton mRbFaceGood4;
    @BindView(R.id.rg_face)
    RadioGroup mRgFace;
    @BindView(R.id.rb_shoufa_good_1)
    RadioButton mRbShoufaGood1;
    @BindView(R.id.rb_shoufa_good_2)
    RadioButton mRbShoufaGood2;
    @BindView(R.id.rb_shoufa_good_3)
    RadioButton mRbShoufaGood3;
    @BindView(R.id.rb_shoufa_good_4)
    RadioButton mRbShoufaGood4;
    @BindView(R.id.rg_shoufa)
    RadioGroup mRgShoufa;
    @BindView(R.id.rb_taidu_good_1)
    RadioButton mRbTaiduGood1;
    @BindView(R.id.rb_taidu_good_2)
    RadioButton mRbTaiduGood2;
    @BindView(R.id.rb_taidu_good_3)
    RadioButton mRbTaiduGood3;
    @BindView(R.id.rb_taidu_good_4)
    RadioButton mRbTaiduGood4;
    @BindView(R.id.rg_taidu)
    RadioGroup mRgTaidu;
    @BindView(R.id.bt_commit_evaluate)
    Button mBtCommitEvaluate;
    @BindView(R.id.rl_shope_eva)
    RelativeLayout mRlShopeEva;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    @BindView(R.id.order_evaluate_market_good1_txt)
    RadioButton mOrderEvaluateMarketGood1Txt;
    @BindView(R.id.order_evaluate_market_good2_txt)
    RadioButton mOrderEvaluateMarketGood2Txt;
    @BindView(R.id.order_evaluate_market_good3_txt)
    RadioButton mOrderEvaluateMarketGood3Txt;
    @BindView(R.id.order_evaluate_market_good4_txt)
    RadioButton mOrderEvaluateMarketGood4Txt;
    @BindView(R.id.order_evaluate_market_title_txt)
    TextView mOrderEvaluateMarketTitleTxt;
    @BindView(R.id.order_evaluate_market_name_edit)
    EditText mOrderEvaluateMarketNameEdit;
    @BindView(R.id.order_evaluate_market_name_txt)
    TextView mOrderEvaluateMarketNameTxt;
    @BindView(R.id.order_evaluate_market_rg)
    RadioGroup mOrderEvaluateMarketRg;
    @BindView(R.id.divider5)
    View divider5;
    @BindView(R.id.txt_face_title)
    TextView mTxtFaceTitle;
    @BindView(R.id.txt_service_title)
    TextView mTxtServiceTitle;
    @BindView(R.id.txt_taidu_title)
    TextView mTxtTaiduTitle;
    @BindView(R.id.txt_huanjing)
    TextView mTxtHuanjing;
    @BindView(R.id.txt_canyin)
    TextView mTxtCanyin;
    @BindView(R.id.txt_jiedai)
    TextView mTxtJiedai;
    @BindView(R.id.txt_certificate_serialNums)
    TextView mTxtCertificateSerialNums;
    @BindView(R.id.txt_edit_size)
    TextView mTxtEditSize;
    /**
     * Each of these three scores is 0 until its group is picked and 1 to 4 afterwards; hideLoading
     * treats 0 as "not rated".
     */
    private int faceScore;
    private int figureScore;
    private int serviceScore;
    /**
     * The default of 10 matches the first minister option and is sent on every submit, even when
     * that section is hidden.
     */
    private int miniseterEvaluaScore=10;
    /**
     * "0" serves as the "no order" marker. It controls section visibility, the hint text, and
     * whether a successful submit just finishes or shows the reward dialog.
     */
    private String orderId="0";
    private String miniseterId="0";


    /**
     * Logged-out users are sent to the login screen, and the parameters are dropped. Otherwise the
     * parameters travel with the navigator so that getSearchParams can read them back here.
     */
    public static void launch(Context context, SearchSellerParams mSearchParams) {
        if (!SessionManager.getInstance().isLoggedIn()) {
            launch(context, LoginActivity2.class);
        } else {
            ActivityNavigator mActivityNavigator = ActivityNavigator.getInstance();
            mActivityNavigator.launch(context, OrdersEvaluateActivity.class, mSearchParams);
        }

    }

    @Override
    public View createView(LayoutInflater mLayoutInflater) {
        View view = mLayoutInflater.inflate(R.layout.order_evaluate_activity, null);
        return view;
    }

    @Override
    protected void applyLowProfile() {
        // Binding has to come before any @BindView field is touched below; the returned Unbinder
        // is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        initTitleFromActivity();
        initStatusBar();
        // Without launch parameters, orderId and miniseterId keep their "0" defaults, so the
        // minister section stays hidden.
        if (getSearchParams()!=null) {
            String ministerName=getSearchParams().urlParamsMap.get("ministerName");
            // A name that came in with the launch parameters is shown and locked, so it cannot be
            // edited before submitting.
            if (!TextUtils.isEmpty(ministerName)) {
                mOrderEvaluateMarketNameEdit.setText(ministerName);
                mOrderEvaluateMarketNameEdit.setEnabled(false);
            }
            orderId=getSearchParams().urlParamsMap.get("orderId");
            miniseterId=getSearchParams().urlParamsMap.get("miniseterId");

        }
        // All four minister-section views follow the same rule: they are hidden exactly when
        // orderId is "0".
        mOrderEvaluateMarketNameTxt.setVisibility("0".equals(orderId) ? View.GONE : View.VISIBLE);
        mOrderEvaluateMarketNameEdit.setVisibility("0".equals(orderId) ? View.GONE : View.VISIBLE);
        if (mOrderEvaluateMarketRg !=null){
            mOrderEvaluateMarketRg.setVisibility("0".equals(orderId) ? View.GONE : View.VISIBLE);
        }
        divider5.setVisibility("0".equals(orderId) ? View.GONE : View.VISIBLE);
        // The hint tells the user which reward to expect, and it switches on the same "0" test
        // that later decides between the plain success toast and the reward dialog.
        mEtEvaluate.setHint("0".equals(orderId) ?"请对场所或技师进行点评，您的真实意见能帮助更多用户，每天第一条用户点评可获得10金币奖励":"请对场所或技师进行点评,您的真实意见能帮助更多用户,评价后即获得VIP奖励");
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initListener() {
        //笑脸团
        bindOptionGroup(mRgFace,mRbFaceGood1,mRbFaceGood2,mRbFaceGood3,mRbFaceGood4);
        //手法
        bindOptionGroup(mRgShoufa,mRbShoufaGood1,mRbShoufaGood2,mRbShoufaGood3,mRbShoufaGood4);
        //态度
        bindOptionGroup(mRgTaidu,mRbTaiduGood1,mRbTaiduGood2,mRbTaiduGood3,mRbTaiduGood4);

        // Taps on the commit button go through RxUtils.setClickThrottle into hideLoading, which
        // validates the form and submits it.
        RxUtils.setClickThrottle(mBtCommitEvaluate, new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                hideLoading();
            }
        });

        // The staff number is debounced by 1000 ms. Non-empty text shows the three staff groups
        // and empty text hides them, and the null checks skip the change once the views are
        // unbound.
        RxUtils.setTextDebounce(mEditWNumber, 1000, new Consumer() {
            @Override
            public void accept(Object s) throws Exception {
                showWNumberFields((CharSequence) s);
            }

            public void showWNumberFields(CharSequence s ){
                // Hiding the groups does not reset their scores. Those scores only matter because
                // hideLoading sends them when the staff number is non-empty.
                if (!TextUtils.isEmpty(s.toString())) {
                    if (mRgFace!=null&&mRgShoufa!=null&&mRgTaidu!=null){
                        mRgFace.setVisibility(View.VISIBLE);
                        mRgShoufa.setVisibility(View.VISIBLE);
                        mRgTaidu.setVisibility(View.VISIBLE);
                    }


                } else {
                    if (mRgFace!=null&&mRgShoufa!=null&&mRgTaidu!=null){
                        mRgFace.setVisibility(View.GONE);
                        mRgShoufa.setVisibility(View.GONE);
                        mRgTaidu.setVisibility(View.GONE);
                    }

                }
            }
        });

        // The review text is debounced by 500 ms to update the length counter; hideLoading still
        // enforces the 15 and 300 limits itself.
        RxUtils.setTextDebounce(mEtEvaluate, 500, new Consumer() {
            @Override
            public void accept(Object s) throws Exception {
                updateEditSize((CharSequence) s);
            }

            public void updateEditSize(CharSequence s){
                // The debounced text can arrive after onDestroy has unbound the views, as above.
                if (mTxtEditSize == null) {
                    return;
                }
                // For example, 9 characters show "还差6个字", while 15 or more show the 300-character
                // reminder. Unlike hideLoading, this count includes surrounding whitespace.
                if (!TextUtils.isEmpty(s)) {
                    if (s.length()<15) {
                        mTxtEditSize.setText("加油!还差" + (15-s.length()) + "个字");
                    } else {
                        mTxtEditSize.setText("不能超过300字");
                    }
                } else {
                    mTxtEditSize.setText("加油!还差15个字");
                }
            }
        });

        // Maps the four minister options to 10, 7, 4 and 1. An unmatched id, such as -1 after the
        // group is cleared, keeps the previous score.
        mOrderEvaluateMarketRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.order_evaluate_market_good1_txt) {
                    miniseterEvaluaScore=10;
                } else if (checkedId == R.id.order_evaluate_market_good2_txt) {
                    miniseterEvaluaScore=7;
                } else if (checkedId == R.id.order_evaluate_market_good3_txt) {
                    miniseterEvaluaScore=4;
                } else if (checkedId == R.id.order_evaluate_market_good4_txt) {
                    miniseterEvaluaScore=1;
                }

                // The selected flags mirror the checked option so that state-based backgrounds
                // highlight only the chosen button.
                mOrderEvaluateMarketGood1Txt.setSelected(miniseterEvaluaScore==10);
                mOrderEvaluateMarketGood2Txt.setSelected(miniseterEvaluaScore==7);
                mOrderEvaluateMarketGood3Txt.setSelected(miniseterEvaluaScore==4);
                mOrderEvaluateMarketGood4Txt.setSelected(miniseterEvaluaScore==1);
            }
        });
    }

    /**
     * Turns the checked button into a position from 1 to 4, or 0 when no button matches (for
     * example -1 after clearCheck). It marks only that button as selected and stores the position
     * in the score field belonging to the group. The target field is found by comparing view ids,
     * so the three groups must have distinct ids.
     */
    private void bindOptionGroup(RadioGroup radioGroup, RadioButton good1, RadioButton good2, RadioButton good3, RadioButton good4) {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                int position = 0;
                if (checkedId == good1.getId()) {
                    position = 1;
                } else if (checkedId == good2.getId()) {
                    position = 2;
                } else if (checkedId == good3.getId()) {
                    position = 3;
                } else if (checkedId == good4.getId()) {
                    position = 4;
                }

                good1.setSelected(position == 1);
                good2.setSelected(position == 2);
                good3.setSelected(position == 3);
                good4.setSelected(position == 4);

                if (radioGroup.getId()==mRgFace.getId()){
                    faceScore=position;
                } else if (radioGroup.getId()==mRgShoufa.getId()){
                    figureScore=position;
                }else if (radioGroup.getId()==mRgTaidu.getId()){
                    serviceScore=position;
                }
            }
        });
    }


    @Override
    protected void initData() {
        // Builds the presenter with its use case and query and registers this activity as its
        // view, so results come back through the view methods below.
        presenter = new UserEvaluateCommodityOrderPresenter(new OrderSearchUseCase(new ShopParamsQuery()));
        presenter.setView(this);
    }


    @Override
    public void requestData() {
    }



    /**
     * Validation order matters. Missing content or any unrated star fails first, then length, then
     * the staff groups, and searchParams is written only by the steps that pass.
     */
    private void hideLoading() {
        // The int cast applies before the doubling, so a 3.5-star rating becomes 3 and is sent as
        // 6, and any rating below 1 counts as 0 (unrated).
        int receptionService =(int) mJiedaiStar.getRating()*2;
        int placeEnvironment = (int)mBrChangsuoStar.getRating()*2;
        int foodScore =(int) mCanyinStar.getRating()*2;
        String content =  mEtEvaluate.getText().toString().trim();
        String wNumber =  mEditWNumber.getText().toString().trim();

        // All four basic inputs share one toast, so the user is not told which of them is missing.
        if (TextUtils.isEmpty(content)||receptionService==0||placeEnvironment==0||foodScore==0) {
            ToastUtils.showBottomToast("请先评价,再提交!");
            return;
        }

        // Length is measured after trim, so 20 characters that are mostly spaces can still fail
        // here.
        if (content.length()<15) {
            ToastUtils.showBottomToast("最少评价15个字!");
            return;
        }

        if (content.length()>300) {
            ToastUtils.showBottomToast("评价不能超过300个字!");
            return;
        }

        // The star scores go in only after every basic check has passed.
        searchParams.put("placeEnvironment",String.valueOf(placeEnvironment));
        searchParams.put("foodScore",String.valueOf(foodScore));
        searchParams.put("receptionService",String.valueOf(receptionService));

        // The staff section is required only when a staff number was typed; in that case all three
        // groups must be rated, and otherwise no staff fields are added.
        if (!TextUtils.isEmpty(wNumber)){
            if (faceScore ==0||figureScore==0||serviceScore==0){
                ToastUtils.showBottomToast("请先评价技师,再提交!");
                return;
            }
            searchParams.put("faceScore",String.valueOf(faceScore));
            searchParams.put("figureScore",String.valueOf(figureScore));
            searchParams.put("serviceScore",String.valueOf(serviceScore));
            searchParams.put("wNumber", wNumber);

        }

        // The minister score and id are always added, using their defaults when the launch
        // parameters did not supply them.
        searchParams.put("miniseterEvalua",String.valueOf(miniseterEvaluaScore));
        searchParams.put("miniseterId",miniseterId);

        searchParams.put("orderId",orderId);
        // type and shopId are copied directly from the launch parameters. This line reads
        // getSearchParams() without the null check used in applyLowProfile.
        searchParams.put("type",getSearchParams().urlParamsMap.get("type"));
        searchParams.put("shopId", getSearchParams().urlParamsMap.get("shopId"));
        searchParams.put("content",content);
        // After onDestroy the presenter is null, so a late click does nothing instead of
        // submitting.
        if(presenter != null){
            presenter.loadUserEvaluateCommodityOrders(searchParams);
        }
    }

    @Override
    public void showErrorMessage(String msg) {
        ToastUtils.showBottomToast(msg);
    }

    @Override
    public void showUserEvaluateCommodityOrder(GetUserEvaluateCommodityOrderBean mOrderBeanResult) {
        // Only when both ids are "0" does success show a plain toast and close. Otherwise an
        // order-status event is posted and the reward dialog takes over closing the screen.
        if ("0".equals(orderId)&&"0".equals(miniseterId)) {
            ToastUtils.showBottomToastAlt("评价成功！");
            finish();
        }else {
            // This event carries only a fixed string, so any listener that reacts to it must match
            // that exact string.
            EventBusUtil.sendEvent(new Event("order_status_evaluate257"));
            showRewardDialog(mOrderBeanResult);
        }
    }

    private UserEvaluateRewardDialog rewardDialog;

    /**
     * Shows the reward dialog at 77% of screen width and 64% of height. Touching outside does not
     * close it, but back does. Its button dismisses the dialog and finishes the activity.
     */
    public void showRewardDialog(GetUserEvaluateCommodityOrderBean bean) {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_order_evaluate_user_get_reward_layout)
                .setScreenWidthAspect(this, 0.77f)
                .setScreenHeightAspect(this, 0.64f)
                .setGravity(Gravity.CENTER)
                .setTag("showNotVipDialog")
                .setDimAmount(0.6f)
                .setCancelableOutside(false)
                .setCancelable(true)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                       @Override
                       public void onDismiss(DialogInterface dialogInterface) {
                       }
                   }
                )
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder mBindViewHolder) {
                        // The three values come from bean.data, so a response without data would
                        // fail here when the dialog binds its views.
                        mBindViewHolder.setText(R.id.txt_order_evaluate_point_value,
                                String.valueOf(bean.data.rewardPoint));
                        mBindViewHolder.setText(R.id.txt_order_evaluate_vip_value,
                                String.valueOf(bean.data.rewardVip+"天"));
                        mBindViewHolder.setText(R.id.txt_order_evaluate_gold_value,
                                String.valueOf(bean.data.rewardGold+"个"));
                    }
                })
                .addOnClickListener(new int[]{
                        R.id.order_evaluate_bt,
                        R.id.order_evaluate_bt
                })
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog dialog) {
                        // The only handled id is the reward button, so other clicks in the dialog
                        // do nothing.
                        switch (view.getId()) {
                            case R.id.order_evaluate_bt:
                                dialog.dismiss();
                                finish();
                                break;
                        }
                    }
                })
                .create()
                .show();

    }

    @Override
    protected void onDestroy() {
        // The views are unbound first, then the presenter is detached and set to null so later
        // callbacks and clicks are ignored, and then any dialogs the activity still holds are
        // dismissed.
        super.onDestroy();
        unbinder.unbind();
        if (presenter != null) {
            presenter.detach();
            presenter = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog=null;
        }
        if(rewardDialog != null){
            rewardDialog.dismiss();
            rewardDialog = null;
        }
    }



}
