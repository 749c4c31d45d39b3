/*
 * Lets the user cancel one order by picking a reason from four radio buttons and submitting it.
 * open passes the order id and a list position; applyLowProfile binds the views with ButterKnife,
 * initData builds the presenter, and initListener wires the submit button and the radio group.
 * Submitting hands the id and reason text to CancelOrderPresenter, which answers through
 * onActionSuccess or onActionFailure; on success the position is posted on the event bus and the
 * screen closes. The click handler needs both the bound views and the presenter, so it depends on
 * those setup steps having run first.
 */
package com.talsavan.didi.view.module.orders.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talsavan.data.event.Event;
import com.talsavan.data.event.EventBusUtil;
import com.talsavan.data.remote.OrderCancelApi;
import com.talsavan.didi.R;
import com.talsavan.didi.navigation.ActivityNavigator;
import com.talsavan.didi.util.BundleBuilder;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.orders.view.OrderActionListener;
import com.talsavan.didi.view.module.orders.presenter.CancelOrderPresenter;
import com.talsavan.domian.usecase.PairFetchV2UseCase;

import io.reactivex.functions.Consumer;

public class OrderCancelActivity extends BaseActivity implements OrderActionListener {

    private CancelOrderPresenter presenter;

    /**
     * position plays no part in the request; it is only echoed back in the event sent on success.
     */
    public static void open(Context context, String orderId, int position) {
        Bundle bundle = BundleBuilder.create().putString("orderId", orderId).putInt("position", position).build();
        ActivityNavigator.getInstance().launch(context, OrderCancelActivity.class, bundle);
    }

    @Override
    public void requestData() {

    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_order_cancel, null);
    }

    private Unbinder unbinder;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bindings made in applyLowProfile; unbinding twice throws, so this must run
        // once per bind.
        unbinder.unbind();
    }

    @Override
    protected void applyLowProfile() {
        // Binding must precede initListener, which reads the bound radio buttons and group.
        unbinder = ButterKnife.bind(this);
        initTitleFromActivity();
        initStatusBar();
    }

    @Override
    protected void initListener() {
        RxUtils.setClickThrottle(findViewCached(R.id.bt_commit_accusation), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The reason comes from whichever button is marked selected, a flag the group
                // listener below keeps in step with the checked one; with none selected the string
                // stays empty and the user is asked to choose.
                String accusation = "";
                if (mRbAccusation1.isSelected()) {
                    accusation = mRbAccusation1.getText().toString();
                } else if (mRbAccusation2.isSelected()) {
                    accusation = mRbAccusation2.getText().toString();
                } else if (mRbAccusation3.isSelected()) {
                    accusation = mRbAccusation3.getText().toString();
                } else if (mRbAccusation4.isSelected()) {
                    accusation = mRbAccusation4.getText().toString();
                }
                if (TextUtils.isEmpty(accusation)) {
                    ToastUtils.showBottomToast("请至少选择一项!");
                    return;
                }
                // orderId comes from the launch bundle; the outcome arrives later through the
                // OrderActionListener callbacks.
                presenter.cancelOrder(getLaunchBundle().getString("orderId"), accusation);
            }
        });
        mRgAccusationText.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int integer) {
                // Maps the checked id to 1 to 4; any other id, including -1 when the group is
                // cleared, leaves 0 and deselects all four. Example: checking rb_accusation3 gives
                // 3, so only mRbAccusation3 is selected and its text is what submit sends.
                int checkedId = 0;
                switch (integer) {
                    case R.id.rb_accusation1:
                        checkedId = 1;
                        break;
                    case R.id.rb_accusation2:
                        checkedId = 2;
                        break;
                    case R.id.rb_accusation3:
                        checkedId = 3;
                        break;
                    case R.id.rb_accusation4:
                        checkedId = 4;
                        break;
                }
                mRbAccusation1.setSelected(checkedId == 1);
                mRbAccusation2.setSelected(checkedId == 2);
                mRbAccusation3.setSelected(checkedId == 3);
                mRbAccusation4.setSelected(checkedId == 4);
            }
        });
    }

    @Override
    protected void initData() {
        // The presenter wraps a use case over OrderCancelApi and reports back to this activity,
        // which setView registers as its view.
        presenter = new CancelOrderPresenter(new PairFetchV2UseCase(new OrderCancelApi()));
        presenter.setView(this);
    }

    @Override
    public void onActionSuccess(String msg) {
        ToastUtils.showBottomToast(msg);

        // Bundle.getInt gives 0 if "position" was never put.
        int position = getLaunchBundle().getInt("position");
        // Other screens learn the cancelled position before this one closes.
        EventBusUtil.sendEvent(new Event("order_status_cancel258", position));
        finish();
    }

    @Override
    public void onActionFailure(String errorMsg) {
        // On failure the screen stays open, so the user can submit again.
        ToastUtils.showBottomToast(errorMsg);
    }

    @BindView(R.id.rb_accusation1)
    RadioButton mRbAccusation1;
    @BindView(R.id.rb_accusation2)
    RadioButton mRbAccusation2;
    @BindView(R.id.rb_accusation3)
    RadioButton mRbAccusation3;
    @BindView(R.id.rb_accusation4)
    RadioButton mRbAccusation4;
    @BindView(R.id.Rg_accusation_text)
    RadioGroup mRgAccusationText;
    @BindView(R.id.et_other_reason)
    EditText mEtOtherReason;
    @BindView(R.id.bt_commit_accusation)
    Button mBtCommitAccusation;
}
