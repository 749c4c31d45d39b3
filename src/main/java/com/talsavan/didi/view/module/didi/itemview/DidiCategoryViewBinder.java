/*
 * Shows one list row of three service entries, each a TextView with an icon drawn above its text,
 * and opens SellerInfoFilterActivity with a different first argument when an entry is tapped.
 * onCreateViewHolder inflates item_didi_category and builds a ViewHolder, whose constructor binds
 * the three views and sets their icons once. onBindViewHolder then attaches the click listeners.
 * bindModel never reads the model, so every row of this type looks and acts the same.
 */
package com.talsavan.didi.view.module.didi.itemview;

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
import com.talsavan.didi.util.AppContext;
import com.talsavan.didi.util.DensityUtils;
import com.talsavan.didi.model.DidiItemCategoryModel;
import com.talsavan.didi.view.module.didi.activity.SellerInfoFilterActivity;

public class DidiCategoryViewBinder extends me.drakeet.multitype.ItemViewBinder<DidiItemCategoryModel, DidiCategoryViewBinder.ViewHolder> {
    /**
     * Holds the context of the most recently bound row. The listeners read this field when tapped,
     * not when attached, so a tap uses whatever context the last bindModel call stored.
     */
    private Context context;
    @BindView(R.id.txt_service_an_mo)
    TextView mTxtServiceAnMo;
    @BindView(R.id.txt_service_sang_na)
    TextView mTxtServiceSangNa;
    @BindView(R.id.txt_service_yu_zhu)
    TextView mTxtServiceYuZhu;

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DidiItemCategoryModel item) {
        bindModel(holder, item);
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    @NonNull
    protected ViewHolder createViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_didi_category, parent, false);
        return new ViewHolder(root);
    }

    protected void bindModel(@NonNull ViewHolder holder, @NonNull DidiItemCategoryModel model) {
        context = holder.itemView.getContext();
        // Listeners are set again on every bind, replacing the previous one on the same view, so a
        // recycled holder keeps one listener per entry.
        holder.mTxtServiceSangNa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three entries differ only in the first argument, "1", "2" or "3"; the second
                // argument is 1 for all of them.
                SellerInfoFilterActivity.start(context,"1",1);

            }
        });
        holder.mTxtServiceAnMo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SellerInfoFilterActivity.start(context,"2",1);
            }
        });
        holder.mTxtServiceYuZhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SellerInfoFilterActivity.start(context,"3",1);
            }
        });


    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_service_sang_na)
        TextView mTxtServiceSangNa;
        @BindView(R.id.txt_service_an_mo)
        TextView mTxtServiceAnMo;
        @BindView(R.id.txt_service_yu_zhu)
        TextView mTxtServiceYuZhu;


        ViewHolder(View view) {
            super(view);
            // Binding must run first, because the applyIcon calls below use the annotated fields,
            // which stay null until ButterKnife fills them.
            ButterKnife.bind(this, view);
            Drawable drawable1 = AppContext.getInstance().getDrawable2(R.mipmap.icon_service_shuiliao);
            Drawable drawable2 = AppContext.getInstance().getDrawable2(R.mipmap.icon_service_sangna);
            Drawable drawable3 = AppContext.getInstance().getDrawable2(R.mipmap.icon_service_yuzhu);
            applyIcon(view.getContext(), mTxtServiceSangNa, drawable1);
            applyIcon(view.getContext(), mTxtServiceAnMo, drawable2);
            applyIcon(view.getContext(), mTxtServiceYuZhu, drawable3);
        }
        private void applyIcon(Context context, TextView self, Drawable drawable) {
            // Makes the icon a square whose side is the value DensityUtils.dpToPx returns for 55.
            // setCompoundDrawables draws a drawable with its current bounds, so without setBounds
            // the icon would keep empty bounds and not show.
            final int size = DensityUtils.dpToPx(context, 55.0F);
            drawable.setBounds(0, 0, size, size);
            self.setCompoundDrawables(null, drawable, null, null);
        }

    }
}
