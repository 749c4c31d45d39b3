/*
 * Binds a role list entry as a row that shows the role name, with a right-hand drawable picked
 * from the item's isSelect flag. One click listener, the binder itself, serves every row. Each
 * bind tags the row with its position, and a click reports that position to the optional
 * RoleSelectListener, which owns any change to the data.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.didi.R;
import com.talsavan.domian.bean.GetRoleListBean;

import me.drakeet.multitype.ItemViewBinder;

public class GetRoleListBeanViewBinder
    extends ItemViewBinder<GetRoleListBean.DataBean.RoleListBean, GetRoleListBeanViewBinder.ViewHolder>
    implements View.OnClickListener {

  /**
   * Used on each bind to load the two checkbox drawables from resources.
   */
  private Context context;
  private RoleSelectListener listener;

  public GetRoleListBeanViewBinder(Context context) {
    this.context=context;
  }

  @Override
  public void onClick(View view) {
    if (listener!=null) {
      // Unboxes the position that onBindViewHolder stored as the row's tag; with no listener set
      // the click is ignored.
      listener.onRoleSelected((Integer) view.getTag());
    }
  }

  public void setListener(RoleSelectListener listener) {
    this.listener = listener;
  }

  @NonNull
  @Override
  protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_get_role_list_bean, parent, false);
    // Set once per created row; the binder tells rows apart only through the tag set at bind time.
    root.setOnClickListener(this);
    return new ViewHolder(root);
  }

  @Override
  protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull GetRoleListBean.DataBean.RoleListBean item) {
    Drawable selectedDrawable = context.getResources().getDrawable(R.mipmap.icon_chekbox_pay_selected);
    // setCompoundDrawables draws with the drawable's own bounds, so they must be set; 0,0 to 40,40
    // gives a 40 by 40 pixel icon.
    selectedDrawable.setBounds(0, 0, 40, 40);
    Drawable normalDrawable = context.getResources().getDrawable(R.mipmap.icon_chekbox_pay_normal);
    normalDrawable.setBounds(0, 0, 40, 40);

    // Refreshed on every bind so that a recycled row reports the position it now holds.
    holder.itemView.setTag(holder.getLayoutPosition());
    if(item.isSelect){
      holder.mRbAuthorityRoleFinance.setCompoundDrawables(null, null, selectedDrawable, null);
    }
    else{
      holder.mRbAuthorityRoleFinance.setCompoundDrawables(null, null, normalDrawable, null);
    }

    holder.mRbAuthorityRoleFinance.setText(item.roleName);

  }

  public interface RoleSelectListener {
    void onRoleSelected(int position);
  }

  static class ViewHolder
      extends RecyclerView.ViewHolder {
    @BindView(R.id.rb_authority_role_finance)
    TextView mRbAuthorityRoleFinance;

    ViewHolder(View root) {
      super(root);
      ButterKnife.bind(this, root);
    }
  }
}
