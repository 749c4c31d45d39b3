/*
 * Renders a service item in an editable list: name, time text, price with a yuan suffix,
 * description, and a voucher tag shown only when joinOnline is 2. Touching the description reports
 * the holder to a HolderBindCallback when the press begins. A throttled tap on the edit icon
 * reports the item's sItemsId to an ItemIdListener. Both callbacks are set by the owner after
 * construction.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.didi.R;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.view.widget.recyclerview.HolderBindCallback;
import com.talsavan.domian.bean.GetSItemsListBean;

import io.reactivex.functions.Consumer;
import me.drakeet.multitype.ItemViewBinder;

public class GetSItemsListBeanEditViewBinder
    extends ItemViewBinder<GetSItemsListBean.DataBean.SItemsBean, GetSItemsListBeanEditViewBinder.ViewHolder> {

  /**
   * Optional; taps on the edit icon do nothing while it is null.
   */
  private ItemIdListener itemIdListener;
  /**
   * Not null-checked where it is used, so it must be set before any description is touched.
   */
  private HolderBindCallback touchCallback;

  Context context;
  boolean editable;

  @Override
  @NonNull
  protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_edit_s_items_list_bean, parent, false);
    return new ViewHolder(root);
  }

  public GetSItemsListBeanEditViewBinder(Context context, boolean editable) {
    this.context = context;
    this.editable = editable;
  }

  public void setItemIdListener(ItemIdListener listener) {
    itemIdListener = listener;
  }

  public void setTouchCallback(HolderBindCallback touchCallback) {
    this.touchCallback = touchCallback;
  }

  @Override
  protected void onBindViewHolder(@NonNull final ViewHolder holder, @NonNull final GetSItemsListBean.DataBean.SItemsBean item) {

    // Reattached on every bind so the closure refers to the holder that is shown now. Returning
    // false lets the event continue to the text view's own handling.
    holder.mTxtServiceDetails.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN is reported, so one gesture triggers the callback once.
        if (event.getAction()==MotionEvent.ACTION_DOWN) {
          touchCallback.onHolderBound(holder);
        }
        return false;
      }
    });

    // The consumer reads the item captured at this bind, so the id it reports belongs to the row's
    // current item.
    RxUtils.setClickThrottle(holder.mIvEditInfo, new Consumer<Object>() {
      @Override
      public void accept(Object o) throws Exception {
        if (itemIdListener != null) {
          itemIdListener.onItemSelected(item.sItemsId);
        }
      }
    });

    holder.mTxtServiceName.setText(item.sName);
    holder.mTxtServiceTime.setText(item.sTime);
    // siPrice is concatenated as is, so a price of 30 shows as 30元.
    holder.mTxtServicePrice.setText(item.siPrice + "元");
    holder.mTxtServiceDetails.setText(item.content);
    // Any joinOnline other than 2 both blanks and hides the tag, so a recycled row never keeps an
    // earlier voucher label.
    holder.mTxtServiceIsJoin.setText(item.joinOnline == 2 ? "代金券" : "");
    holder.mTxtServiceIsJoin.setVisibility(item.joinOnline == 2 ? View.VISIBLE : View.GONE);
  }

  public interface ItemIdListener {
    void onItemSelected(int itemId);
  }

  static class ViewHolder
      extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_select_service_items)
    ImageView mIvSelectServiceItems;
    @BindView(R.id.iv_edit_info)
    ImageView mIvEditInfo;
    @BindView(R.id.txt_service_name)
    TextView mTxtServiceName;
    @BindView(R.id.txt_service_details)
    TextView mTxtServiceDetails;
    @BindView(R.id.txt_service_time)
    TextView mTxtServiceTime;
    @BindView(R.id.txt_service_is_join)
    TextView mTxtServiceIsJoin;
    @BindView(R.id.txt_service_price)
    TextView mTxtServicePrice;
    @BindView(R.id.view_divider1)
    View mViewDivider;

    ViewHolder(View root) {
      super(root);
      ButterKnife.bind(this, root);
    }
  }
}
