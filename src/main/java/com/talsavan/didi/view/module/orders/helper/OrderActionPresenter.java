/*
 * Routes a tap on a commodity order to the matching screen. handleOrderClick copies the order's
 * fields into this object, then either opens the seller home page at once or shows a loading
 * dialog and asks ShopOpenSwitchPresenter about the shop. The reply arrives in showShopOpenSwitch,
 * which rejects removed items or shops and then picks a screen from the stored order status.
 * attach must be called before handleOrderClick because it supplies the Context and creates the
 * presenter. release detaches the presenter and dismisses the dialog.
 */
package com.talsavan.didi.view.module.orders.helper;

import android.content.Context;
import android.text.TextUtils;

import com.talsavan.data.remote.SellerFilterApi;
import com.talsavan.data.util.DateUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.module.didi.activity.DidiSellerHomePageActivity;
import com.talsavan.didi.view.module.didi.activity.ShopCommodityDetailActivity;
import com.talsavan.didi.view.module.orders.activity.DidiOrderPayActivity;
import com.talsavan.didi.view.module.orders.activity.OrderCommodityDetailActivity;
import com.talsavan.didi.view.module.orders.activity.OrderDetailsActivity;
import com.talsavan.didi.view.module.orders.activity.OrdersEvaluateActivity;
import com.talsavan.didi.view.module.orders.presenter.ShopOpenSwitchPresenter;
import com.talsavan.didi.view.module.orders.view.ShopOpenSwitchView;
import com.talsavan.didi.view.widget.dialog.LoadingDialog;
import com.talsavan.domian.bean.MyCommodityOrderBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.ShopOpenSwitchBean;
import com.talsavan.domian.usecase.SellerSearchUseCase2;

public class OrderActionPresenter implements ShopOpenSwitchView {

	private Context context;
	private ShopOpenSwitchPresenter presenter;
	private SearchSellerParams params;
	private LoadingDialog loadingDialog;

	/**
	 * These fields hold the last clicked order so the asynchronous reply can act on it. A second
	 * click before the reply overwrites them.
	 */
	private int orderStatus;
	private String endTime;
	private int commodityId;
	private int shopId;
	private String orderId;
	private int isGroupOrder;//是否拼团订单
	private int ministerId;
	private String ministerName;
	private int commodityType;

	public static OrderActionPresenter create() {
		return new OrderActionPresenter();
	}

	public void attach(Context context) {
		this.context = context;
		presenter = new ShopOpenSwitchPresenter(new SellerSearchUseCase2(new SellerFilterApi()));
		presenter.setView(this);
	}

	public void handleOrderClick(MyCommodityOrderBean.DataBean.OrderListBean bean) {
		setOrderStatus(bean.orderStatue);
		setEndTime(bean.endTime);
		setCommodityId(bean.commodityId);
		setShopId(bean.shopId);
		setOrderId(bean.orderId);
		setIsGroupOrder(bean.isGroupOrder);
		setMinisterId(bean.ministerId);
		setMinisterName(bean.ministerName);
		setCommodityType(bean.commodityType);

		// For example, commodityId 0 with status 3 opens the home page directly, while commodityId
		// 0 with status 2 still goes through the shop check.
		if (bean.commodityId == 0 && bean.orderStatue != 2) {
			//商品Id为0且订单状态不为2时直接进入商家主页
			DidiSellerHomePageActivity.start(getContext2(), bean.shopId);
		} else {
			if (params == null) {
				params = new SearchSellerParams();
			}
			// The shop check needs only shopId; showShopOpenSwitch clears params before reusing it
			// for the next screen.
			params.put("shopId", String.valueOf(bean.shopId));

			if (loadingDialog == null) {
				loadingDialog = LoadingDialog.create(getContext2());
			}
			loadingDialog.show();

			if (presenter != null) {
				presenter.loadShopOpenSwitch(params);
			}
		}
	}

	public void release() {
		if (presenter != null) {
			// Nulling the presenter and the dialog turns a later release into a no-op.
			presenter.detach();
			presenter = null;
		}

		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	@Override
	public void showShopOpenSwitch(ShopOpenSwitchBean bean) {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		// Both checks return before the status switch, so a removed item or shop never opens a
		// screen.
		if (bean.data.isDel == 2) {//判断商品是否下架
			ToastUtils.showBottomToast("此商品已下架,无法查看");
			return;
		}
		if (bean.data.shopStatus == 2) {//判断商品所属店铺是否下架
			ToastUtils.showBottomToast("此商店已下架,无法查看");
			return;
		}

		if (params == null) {
			params = new SearchSellerParams();
		}
		// Params is rebuilt from the stored order fields, not from the reply.
		params.clear();
		int status = getOrderStatus();
		switch (status) {
			// An empty endTime skips the expiry check. Otherwise, a parsed end time earlier than
			// now blocks the pay screen.
			case 1:
				//商品已过期则提示无法查看
				if (!TextUtils.isEmpty(getEndTime()) && DateUtils.parseDate(getEndTime()) < System.currentTimeMillis()) {
					ToastUtils.showBottomToast("此商品已下架,无法查看");
					return;
				}
				params.put("commodityId", String.valueOf(getCommodityId()));
				params.put("shopId", String.valueOf(getShopId()));
				params.put("orderId", String.valueOf(getOrderId()));
				params.put("payOperateType", "2");
				params.put("order_pay_commodity_wait_pay_return_detail280", "commodityWaitPayReturnDetail");
				DidiOrderPayActivity.start(getContext2(), params);
				break;
			// Statuses 2 and 12 share the commodity detail screen, which receives the group flag
			// as a string.
			case 2:
			case 12:
				OrderCommodityDetailActivity.start(getContext2(), String.valueOf(getIsGroupOrder()), getOrderId());
				break;
			case 3:
				params.put("orderId", getOrderId());
				params.put("type", "2");
				params.put("miniseterId", String.valueOf(getMinisterId()));
				params.put("ministerName", getMinisterName());
				params.put("shopId", String.valueOf(getShopId()));
				OrdersEvaluateActivity.launch(getContext2(), params);
				break;
			case 4:
				OrderDetailsActivity.start(getContext2(), getOrderId(), getCommodityType());
				break;
			// Any other status above 4, for example 7, opens the shop commodity detail. A status
			// of 0 or below opens nothing.
			default:
				if (status > 4) {
					ShopCommodityDetailActivity.start(getContext2(), getShopId(), getCommodityId());
				}
				break;
		}

	}

	@Override
	public void showToast(String msg) {
		// An error also ends the wait, so the dialog is dismissed before the message shows.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
		ToastUtils.showBottomToast(msg);
	}

	@Override
	public void hideLoading() {

	}

	@Override
	public Context getContext2() {
		return context;
	}

	/**
	 * Private accessors over the stored order fields, used only by the routing code in this class.
	 */
	private void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	private int getOrderStatus() {
		return orderStatus;
	}

	private void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	private String getEndTime() {
		return endTime;
	}

	private void setCommodityId(int commodityId) {
		this.commodityId = commodityId;
	}

	private int getCommodityId() {
		return commodityId;
	}

	private void setShopId(int shopId) {
		this.shopId = shopId;
	}

	private int getShopId() {
		return shopId;
	}

	private void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	private String getOrderId() {
		return orderId;
	}

	private void setIsGroupOrder(int isGroupOrder) {
		this.isGroupOrder = isGroupOrder;
	}

	private int getIsGroupOrder() {
		return isGroupOrder;
	}

	private void setMinisterId(int ministerId) {
		this.ministerId = ministerId;
	}

	private int getMinisterId() {
		return ministerId;
	}

	private void setMinisterName(String ministerName) {
		this.ministerName = ministerName;
	}

	private String getMinisterName() {
		return ministerName;
	}

	private void setCommodityType(int commodityType) {
		this.commodityType = commodityType;
	}

	private int getCommodityType() {
		return commodityType;
	}

}
