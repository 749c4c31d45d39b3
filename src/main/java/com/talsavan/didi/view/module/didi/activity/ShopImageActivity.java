/*
 * Shows a shop's pictures in three grids, exterior, lobby and reception, for the shop id passed to
 * start(). start stores the id under "shopId" in the launch bundle. initData then builds a
 * ShopImagePresenter over an ItemDetailUseCase, and requestData asks it to load that shop's
 * images. The result comes back through showShopImages, which fills the lists behind the adapters
 * built in initListener and hides the section titles found in applyLowProfile, so both setup steps
 * must have run before a result arrives.
 */
package com.talsavan.didi.view.module.didi.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.data.remote.ShopCachedFetch;
import com.talsavan.didi.R;
import com.talsavan.didi.navigation.ActivityNavigator;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.util.BundleBuilder;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.didi.presenter.ShopImagePresenter;
import com.talsavan.didi.view.module.didi.view.ShopImageView;
import com.talsavan.didi.view.module.didi.itemview.shopimage.ShopExteriorImageViewBinder;
import com.talsavan.didi.view.module.didi.itemview.shopimage.ShopLobbyImageViewBinder;
import com.talsavan.didi.view.module.didi.itemview.shopimage.ShopReceptionViewBinder;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.domian.usecase.ItemDetailUseCase;
import com.talsavan.domian.bean.ShopImageBean;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Implements ShopImageView so the presenter attached in initData can hand results and errors back
 * to this activity.
 */
public class ShopImageActivity extends BaseActivity implements ShopImageView {
    private DidiRecyclerView receptionImageRecycler, lobbyImageRecycler, exteriorImageRecycler;
    private MultiTypeAdapter exteriorAdapter, lobbyAdapter, receptionAdapter;
    private ShopExteriorImageViewBinder exteriorBinder;
    private ShopReceptionViewBinder receptionBinder;
    private ShopLobbyImageViewBinder lobbyBinder;
    /**
     * Backing lists of the three adapters; showShopImages appends to these same instances, so
     * replacing a field without handing the new list to its adapter would leave that grid showing
     * the old data.
     */
    private Items lobbyImages, receptionImages, exteriorImages;
    private TextView receptionTitle, lobbyTitle, exteriorTitle;
    private ShopImagePresenter model;

    /**
     * The key "shopId" must match the one requestData reads; with another key the presenter would
     * get a null id.
     */
    public static void start(Context context, String shopId) {
        Bundle bundle = BundleBuilder.create().putString("shopId", shopId).build();
        ActivityNavigator.getInstance().launch(context, ShopImageActivity.class, bundle);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_shopiamge, null);
    }

    @Override
    protected void applyLowProfile() {
        showLoading();
        initTitleFromActivity();
        initStatusBar();
        exteriorImageRecycler = findViewById(R.id.recycler_exteriorImage);
        lobbyImageRecycler = findViewById(R.id.recycler_lobbyImage);
        receptionImageRecycler = findViewById(R.id.recycler_receptionImage);
        receptionTitle = findViewById(R.id.txt_receptionImage_title);
        lobbyTitle = findViewById(R.id.txt_lobbyImage_title);
        exteriorTitle = findViewById(R.id.txt_exteriorImage_title);


    }

    @Override
    protected void initListener() {
        initExteriorAdapter();
        initLobbyAdapter();
        initReceptionAdapter();
    }


    /**
     * Each section gets its own adapter over the Items field filled later, and one binder
     * registered only for that section's bean class, so an item of any other class put in this
     * list would have no binder; the lobby and reception setups follow the same steps with their
     * own recycler, list, binder and bean class.
     */
    private void initExteriorAdapter() {
        RecyclerUtils.setGridLayout(this, exteriorImageRecycler, 2, 5, 5);
        exteriorImages = new Items();
        exteriorAdapter = new MultiTypeAdapter(exteriorImages);
        exteriorBinder = new ShopExteriorImageViewBinder(this);
        exteriorAdapter.register(ShopImageBean.DataBean.ExteriorImageListBean.class, exteriorBinder);
        exteriorImageRecycler.setAdapter(exteriorAdapter);
    }

    private void initLobbyAdapter() {
        RecyclerUtils.setGridLayout(this, lobbyImageRecycler, 2, 5, 5);
        lobbyImages = new Items();
        lobbyAdapter = new MultiTypeAdapter(lobbyImages);
        lobbyBinder = new ShopLobbyImageViewBinder(this);
        lobbyAdapter.register(ShopImageBean.DataBean.LobbyImageListBean.class, lobbyBinder);
        lobbyImageRecycler.setAdapter(lobbyAdapter);
    }


    private void initReceptionAdapter() {
        RecyclerUtils.setGridLayout(this, receptionImageRecycler, 2, 5, 5);
        receptionImages = new Items();
        receptionAdapter = new MultiTypeAdapter(receptionImages);
        receptionBinder = new ShopReceptionViewBinder(this);
        receptionAdapter.register(ShopImageBean.DataBean.ReceptionImageListBean.class, receptionBinder);
        receptionImageRecycler.setAdapter(receptionAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the presenter; model is only assigned in initData, so this
        // call expects initData to have run first.
        model.detachView();
        if (null != exteriorBinder)
            exteriorBinder = null;
        if (null != receptionBinder)
            receptionBinder = null;
        if (null != lobbyAdapter)
            lobbyAdapter = null;
    }

    @Override
    protected void initData() {
        // The presenter is built and attached before requestData, because requestData does nothing
        // while model is still null.
        model = new ShopImagePresenter(new ItemDetailUseCase(new ShopCachedFetch()));
        model.attachView(this);
        requestData();
    }

    @Override
    public void requestData() {
        // Without a presenter or a launch bundle no request is made; when the bundle lacks
        // "shopId" the id passed on is null, with true as the second argument.
        if (null != model && null != getLaunchBundle()) {
            String shopId = getLaunchBundle().getString("shopId");
            model.loadShopImages(shopId,true);
        }
    }

    @Override
    public void showShopImages(ShopImageBean bean,boolean isRefresh) {
        hideLoading();
        List<ShopImageBean.DataBean.ExteriorImageListBean> exteriorImageList = bean.data.exteriorImageList;
        List<ShopImageBean.DataBean.LobbyImageListBean> lobbyImageList = bean.data.lobbyImageList;
        List<ShopImageBean.DataBean.ReceptionImageListBean> receptionImageList = bean.data.receptionImageList;

        if (ListUtils.isListEmptyOrNull(exteriorImageList))
            exteriorTitle.setVisibility(View.GONE);

        if (ListUtils.isListEmptyOrNull(lobbyImageList))
            lobbyTitle.setVisibility(View.GONE);

        if (ListUtils.isListEmptyOrNull(receptionImageList))
            receptionTitle.setVisibility(View.GONE);

        // Material ids become full image URLs; all of them are shared with every binder
       List<String> images = new ArrayList<>();
        // URLs go into images in exterior, lobby, reception order: with 2 exterior, 1 lobby and 3
        // reception items the list holds 6 URLs, and the lobby URL sits at index 2.
        if (!ListUtils.isListEmptyOrNull(exteriorImageList)) {
            for (ShopImageBean.DataBean.ExteriorImageListBean exteriorImage : exteriorImageList) {
                // The URL is ApiConfig.photoBaseUrl followed by the path that
                // ImageUrlTransformer.toImagePath derives from the id; the bean field is
                // overwritten, so it holds the URL rather than the id from here on.
                exteriorImage.materialId = ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(exteriorImage.materialId);
                images.add(exteriorImage.materialId);
            }
            exteriorImages.addAll(exteriorImageList);
        }

        if (!ListUtils.isListEmptyOrNull(lobbyImageList)) {
            for (ShopImageBean.DataBean.LobbyImageListBean lobbyImage : lobbyImageList) {
                lobbyImage.materialId = ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(lobbyImage.materialId);
                images.add(lobbyImage.materialId);
            }
            lobbyImages.addAll(lobbyImageList);
        }

        if (!ListUtils.isListEmptyOrNull(bean.data.receptionImageList)) {
            for (ShopImageBean.DataBean.ReceptionImageListBean receptionImage : receptionImageList) {
                receptionImage.materialId = ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(receptionImage.materialId);
                images.add(receptionImage.materialId);
            }
            receptionImages.addAll(receptionImageList);
        }
        // All three binders receive the same combined list rather than only their own section's
        // URLs; the adapters are then told their data changed.
        exteriorBinder.setImages(images);
        receptionBinder.setImages(images);
        lobbyBinder.setImages(images);
        exteriorAdapter.notifyDataSetChanged();
        lobbyAdapter.notifyDataSetChanged();
        receptionAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {
        // Called at the start of showShopImages; ending the loading state is handed to
        // BaseActivity.showEmpty.
        showEmpty();
    }

    @Override
    public void showError(String errorMsg) {
        showError2(errorMsg);
    }
}
