/*
 * Screen for creating or editing one seller service item and for deleting an existing one. The
 * launching intent's "sItemsId" integer picks the mode: 0 means a new item with the delete button
 * hidden, and any other value loads that item through the detail presenter, whose showItemsDetail
 * callback fills the form. Saving copies the form into the shared searchParams and sends it
 * through the setting presenter, with operate "1" for a new item or "2" for an edit. Delete sends
 * the item id through the tag presenter. The presenters are built in initData and released and
 * nulled in onPause, so each call site checks them for null.
 */
package com.talsavan.didi.view.module.seller.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.talsavan.data.remote.ItemIdsUpload;
import com.talsavan.data.remote.SellerDetailApi;
import com.talsavan.data.remote.SellerOrderApi;
import com.talsavan.didi.R;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.seller.presenter.SItemsDetailPresenter;
import com.talsavan.didi.view.module.seller.presenter.SellerSettingPresenter;
import com.talsavan.didi.view.module.seller.presenter.SellerTagPresenter;
import com.talsavan.didi.view.module.seller.view.ItemsDetailView;
import com.talsavan.didi.view.module.seller.view.SellerInfoView;
import com.talsavan.didi.view.module.seller.view.ShopResultView;
import com.talsavan.domian.usecase.SellerSearchUseCase;
import com.talsavan.domian.usecase.SellerProfileUseCase2;
import com.talsavan.domian.usecase.StringListTask;
import com.talsavan.domian.bean.GetSItemsDetailBean;
import com.talsavan.domian.bean.SearchSellerParams;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SellerEditServiceItemsActivity extends BaseActivity implements ShopResultView, ItemsDetailView, SellerInfoView {

    @BindView(R.id.edit_item_service_name)
    EditText mEditItemServiceName;
    @BindView(R.id.edit_item_service_time)
    EditText mEditItemServiceTime;
    @BindView(R.id.edit_item_service_price)
    EditText mEditItemServicePrice;
    @BindView(R.id.edit_items_service_details)
    EditText mEditItemsServiceDetails;
    @BindView(R.id.iv_print_user_tel_select)
    ImageView mIvPrintUserTelSelect;
    @BindView(R.id.rl_service_join_e_coupon)
    RelativeLayout mRlServiceJoinECoupon;
    @BindView(R.id.bt_to_add_service_items)
    Button mBtToAddServiceItems;
    @BindView(R.id.txt_service_items_length)
    TextView mTxtServiceDetailsLength;
    @BindView(R.id.bt_to_delete_service_items)
    Button mBtToDeleteServiceItems;

    /**
     * Handle returned by ButterKnife.bind, kept so onDestroy can clear the bound views.
     */
    private Unbinder unbinder;
    private SellerSettingPresenter saveItemPresenter;
    private SItemsDetailPresenter itemDetailPresenter;
    /**
     * Item id held as a string. The value "0" marks a new item, and the delete-button visibility,
     * save mode and detail load all compare against it.
     */
    private String itemId;

    private SellerTagPresenter deletePresenter;
    /**
     * Reused list that carries the single id to delete; it is cleared before each request.
     */
    private List<String> selectedIds = new ArrayList<>();

    @Override
    public View createView(LayoutInflater factory) {
        return factory.inflate(R.layout.activity_seller_edit_service_items_list, null);
    }

    @Override
    protected void applyLowProfile() {
        // Binding must come first because the view fields used below stay null until bound.
        unbinder = ButterKnife.bind(this);
        initTitleFromActivity();
        initStatusBar();
        if (getIntent() != null) {
            // getIntExtra falls back to 0 when the extra is absent, so a missing id is treated as
            // a new item; an extra of 37 gives "37" and edit mode.
            itemId = String.valueOf(getIntent().getIntExtra("sItemsId", 0));
        }
        if ("0".equals(itemId)) {
            mBtToDeleteServiceItems.setVisibility(View.GONE);
        } else {
            // Only switches to the loading state; the detail request itself is issued from
            // requestData.
            reloadItem();
            mBtToDeleteServiceItems.setVisibility(View.VISIBLE);
        }
        mRlServiceJoinECoupon.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        //添加服务项目
        RxUtils.setClickThrottle(mBtToAddServiceItems, new Consumer() {
            @Override
            public void accept(Object obj) throws Exception {
                // Time and price are both required. If either is empty, a toast is shown and the
                // method stops before any request is made.
                String sTimeString = mEditItemServiceTime.getText().toString();
                String itemServicePriceString = mEditItemServicePrice.getText().toString();
                if (TextUtils.isEmpty(sTimeString)) {
                    ToastUtils.showBottomToast("");
                    return;
                }
                if (TextUtils.isEmpty(itemServicePriceString)) {
                    ToastUtils.showBottomToast("");
                    return;
                }
                // The operate code sent with the form is "1" for a new item and "2" for an
                // existing one.
                if ("0".equals(itemId)) {
                    saveItem("1");
                } else {
                    saveItem("2");
                }
            }
        });
        RxUtils.setClickThrottle(mBtToDeleteServiceItems, new Consumer() {
            @Override
            public void accept(Object obj) throws Exception {
                if (deletePresenter != null && !"0".equals(selectedIds)) {
                    // The list is cleared and refilled with only the current item's id, so the
                    // request carries exactly this item together with the session's shop id.
                    selectedIds.clear();
                    selectedIds.add(itemId);
                    deletePresenter.updateTags(String.valueOf(SessionManager.getInstance().getShopId()), selectedIds);
                }
            }
        });
        RxUtils.setClickThrottle(mRlServiceJoinECoupon, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                // Flips the image's selected state. saveItem reads this state as the joinOnline
                // flag.
                if (mIvPrintUserTelSelect.isSelected()) {
                    mIvPrintUserTelSelect

                            .setSelected(false);
                } else {
                    mIvPrintUserTelSelect

                            .setSelected(true);
                }

            }
        });

        // Updates the remaining-characters counter for the details field once typing has paused
        // for 800 ms, rather than on every keystroke. debounce emits on RxJava's computation
        // scheduler, so the result is moved to the main thread before the TextView is touched.
        RxTextView.textChanges(mEditItemsServiceDetails)
                .debounce(800, TimeUnit.MILLISECONDS)
                .map(new Function<CharSequence, Integer>() {
                    @Override
                    public Integer apply(CharSequence charSequence) throws Exception {
                        Integer length ;
                        // Empty text maps to 0, and a 0 clears the counter below.
                        if(!TextUtils.isEmpty(charSequence.toString())){
                            length = charSequence.toString().length();
                            return length ;
                        }
                        return 0 ;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Integer length = (Integer) o;
                        // Skips the update if the view has already been nulled by unbind in
                        // onDestroy.
                        if (mTxtServiceDetailsLength != null) {
                            if (length <= 0) {
                                mTxtServiceDetailsLength.setText("");
                            } else {
                                // Shows how many of 50 characters remain; for example, 12 typed
                                // characters show 38.
                                mTxtServiceDetailsLength.setText("" + (50 - length) + "");
                            }
                        }
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // After this release the presenter fields are null, so any later save, load or delete call
        // finds null and does nothing.
        if (deletePresenter != null) {
            deletePresenter.release();
            deletePresenter = null;
        }
        if (saveItemPresenter != null) {
            saveItemPresenter.release();
            saveItemPresenter = null;
        }
        if (itemDetailPresenter != null) {
            itemDetailPresenter.release();
            itemDetailPresenter = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the ButterKnife-bound fields that were set in applyLowProfile.
        unbinder.unbind();
    }

    @Override
    protected void initData() {
        saveItemPresenter = new SellerSettingPresenter(new SellerProfileUseCase2(new SellerOrderApi()));
        itemDetailPresenter = new SItemsDetailPresenter(new SellerSearchUseCase(new SellerDetailApi()));
        saveItemPresenter.setView(this);
        itemDetailPresenter.setView(this);

        // Delete requests go through a tag presenter that is fed a list of item ids.
        deletePresenter = new SellerTagPresenter(new StringListTask(new ItemIdsUpload()));
        deletePresenter.setView(this);
        requestData();
    }

    @Override
    public void requestData() {
        // The detail is loaded only for an existing item; a new item keeps an empty form.
        if (null != itemDetailPresenter && !"0".equals(itemId)) {
            // searchParams is shared with saveItem, so the shopId and sItemsId put here remain in
            // it for a later save.
            if (searchParams == null) searchParams = new SearchSellerParams();
            searchParams.put("shopId", String.valueOf(SessionManager.getInstance().getShopId()));
            searchParams.put("sItemsId", itemId);
            itemDetailPresenter.loadSItemsDetail(searchParams);
        }
    }

    @Override
    public void showError(String errorMsg) {
        showError2(errorMsg);
    }

    private void saveItem(String operate) {
        if (searchParams == null) {
            searchParams = new SearchSellerParams();
        }
        // Removes the earlier operate entry directly from the underlying map before the new
        // request is built.
        searchParams.urlParamsMap.remove("operate");
        String sItemServiceName = mEditItemServiceName.getText().toString();
        String sItemsServiceDetails = mEditItemsServiceDetails.getText().toString();
        String sItemServiceTime = mEditItemServiceTime.getText().toString();
        String sItemServicePrice = mEditItemServicePrice.getText().toString();
        // The price is typed as a whole number and sent multiplied by 100, so "25" becomes "2500".
        // Text that Integer.valueOf cannot parse, such as "12.5", throws NumberFormatException
        // here.
        int priceLong = Integer.valueOf(sItemServicePrice) * 100;
        // A selected image sends joinOnline "2" and an unselected one sends "1"; showItemsDetail
        // maps 2 back to the selected state.
        if (mIvPrintUserTelSelect

                .isSelected()) {
            searchParams.put("joinOnline", "2");
        } else {
            searchParams.put("joinOnline", "1");
        }
        searchParams.put("shopId", String.valueOf(SessionManager.getInstance().getShopId()));
        searchParams.put("operate", operate);
        // Only edits add sItemsId. For a new item, requestData never puts one either, so the
        // shared params do not contain it.
        if (!"0".equals(itemId)) {
            searchParams.put("sItemsId", itemId);
        }
        searchParams.put("sName", sItemServiceName);
        searchParams.put("sTime", sItemServiceTime);
        searchParams.put("content", sItemsServiceDetails);
        searchParams.put("siPrice", String.valueOf(priceLong));
        if (null != saveItemPresenter) {
            saveItemPresenter.loadSellerSetting(searchParams);
        }
    }


    @Override
    public void showItemsDetail(GetSItemsDetailBean getSItemsDetailBean) {
        // Ends the loading state started by reloadItem, then fills the form from the loaded item.
        hideLoading();
        mEditItemServiceName.setText(getSItemsDetailBean.data.sName);
        // siPrice is written back as its plain string value.
        mEditItemServicePrice.setText(String.valueOf(getSItemsDetailBean.data.siPrice));
        mEditItemServiceTime.setText(getSItemsDetailBean.data.sTime);
        mEditItemsServiceDetails.setText(getSItemsDetailBean.data.content);
        mIvPrintUserTelSelect

                .setSelected(getSItemsDetailBean.data.joinOnline == 2);
    }

    @Override
    public void showSellerInfo(String string) {
        // Shows the returned message, reports RESULT_OK to the launching screen and closes.
        ToastUtils.showBottomToast(string);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showStringResult(String result) {
        ToastUtils.showBottomToast(result);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public Context getContext2() {
        return this;
    }

    /**
     * Puts the screen into its loading state; hideLoading later switches it to the base class's
     * empty state.
     */
    public void reloadItem() {
        showLoading();
    }

    @Override
    public void hideLoading() {
        showEmpty();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showBottomToast(msg);
    }
}
