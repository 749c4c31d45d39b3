/*
 * Shows a shop's artificer summary card: a title with the artificer count, a grid of avatar images
 * and a price row. Each ViewHolder owns a nested MultiTypeAdapter that renders avatar URLs held as
 * strings. onBindViewHolder first rebuilds that list from the comma-separated image field, then
 * sets the title and wires the handlers. Detail touches, detail clicks and throttled price clicks
 * are forwarded to one ArtificerActionListener, and each forward is skipped while the listener is
 * null.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.didi.R;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.didi.weight.ButtonFunctionExtendLayout;
import com.talsavan.domian.bean.UserGetArtificerHeadImagsBean;

import io.reactivex.functions.Consumer;
import timber.log.Timber;
import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class UserGetArtificerHeadImagsBeanViewBinder extends ItemViewBinder<UserGetArtificerHeadImagsBean, UserGetArtificerHeadImagsBeanViewBinder.ViewHolder> implements View.OnClickListener {

    private ArtificerActionListener listener;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_shop_home_user_get_artificer_head_imags, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull UserGetArtificerHeadImagsBean item) {
        holder.bindHeadImags(item);
        // With totalCount 3 the title reads 技师详情(3); zero or less shows the bare caption.
        holder.mExtendArtificerDetail.setFunctionTitle(item.data.totalCount > 0 ? "技师详情(" + item.data.totalCount + ")" : "技师详情");
        // An ACTION_UP on the avatar grid counts as a detail request; returning false lets the
        // grid keep handling the touch itself.
        holder.mShopHomeRecyclerCertificateHeader.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (listener != null) {
                        listener.onDetailClick();
                    }
                }
                return false;
            }
        });
        holder.mExtendArtificerDetail.setOnClickListener(UserGetArtificerHeadImagsBeanViewBinder.this);
        // Price taps go through RxUtils.setClickThrottle, which calls this consumer instead of a
        // plain click listener.
        RxUtils.setClickThrottle(holder.mTxtServicePrice, new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                if (listener != null) {
                    listener.onPriceClick();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.extend_artificer_detail:
                if (listener != null) {
                    listener.onDetailClick();
                }
                break;
        }
    }

    public interface ArtificerActionListener {
        void onDetailClick();

        void onPriceClick();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shop_home_ll_certificate_header)
        LinearLayout mLlHeader;
        @BindView(R.id.shop_home_recycler_certificate_header)
        RecyclerView mShopHomeRecyclerCertificateHeader;
        @BindView(R.id.txt_service_price)
        ButtonFunctionExtendLayout mTxtServicePrice;
        @BindView(R.id.extend_artificer_detail)
        ButtonFunctionExtendLayout mExtendArtificerDetail;
        @BindView(R.id.shop_home_view_divider1)
        View mShopHomeViewDivider1;

        private final Items items;
        private final MultiTypeAdapter adapter;
        private String boundHeadImags;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The layout and adapter are created once per holder and reused by every bind.
            RecyclerUtils.setGridLayout(itemView.getContext(), mShopHomeRecyclerCertificateHeader, 6, 0, 0);
            items = new Items();
            adapter = new MultiTypeAdapter();
            // The VIP flag is read once, when the holder is built, and is passed to the avatar
            // binder.
            adapter.register(String.class, new UserAvatarAdapter(itemView.getContext(), SessionManager.getInstance().isVip()));
            mShopHomeRecyclerCertificateHeader.setAdapter(adapter);
        }

        public void bindHeadImags(UserGetArtificerHeadImagsBean item) {
            String headImags = item.data.artificerHeadImags;
            // A null or empty image field returns before any view or list change.
            if (TextUtils.isEmpty(headImags)) {
                return;
            }
            // A space is inserted before every comma and then the string is split, so "a,b"
            // becomes "a ,b" and splits into "a " and "b". The padding space is removed later,
            // along with any other space in the built path.
            headImags = headImags.replace(",", " ,");
            String[] split = headImags.split(",");
            // A non-positive totalCount hides the divider and leaves the grid's list as it was.
            if (item.data.totalCount <= 0) {
                mShopHomeViewDivider1.setVisibility(View.GONE);
                return;
            } else if (items.size() == split.length && headImags.equals(boundHeadImags)) {
                return;
            } else {
                mShopHomeViewDivider1.setVisibility(View.VISIBLE);
                mShopHomeRecyclerCertificateHeader.setVisibility(View.VISIBLE);
                items.clear();
                boundHeadImags = headImags;
            }
            // With more than six artificers only the first five avatars are shown.
            int length;
            // When totalCount exceeds six, at most five entries are shown, fewer if split holds
            // fewer.
            if (item.data.totalCount > 6) {
                // For example, totalCount 8 with seven paths shows five, while totalCount 4 with
                // four paths shows all four.
                length = Math.min(5, split.length);
            } else {
                length = split.length;
            }
            for (int i = 0; i < length; i++) {
                // Each entry becomes photoBaseUrl plus the transformed path, with every space
                // stripped from the joined string.
                String path = (ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(split[i])).replace(" ", "");
                Timber.tag("header");
                Timber.d("header" + path);
                items.add(path);
            }
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }
}
