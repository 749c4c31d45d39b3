/*
 * Lets a seller edit the shop's logo, cover and two photo grids (environment and lobby), upload
 * new picks and save the set. initData builds three presenters. requestData then loads the
 * existing images once the presenters exist, the page is visible and shopId is non-zero, and
 * showShopImages fills the views. Each add tap calls openImagePicker with a tag that travels
 * through the picker intent and returns in onActivityResult as pendingTag. showUploadResult uses
 * that tag to route uploaded images, and the save button sends shopId, the logo and cover ids and
 * both grids' item lists to the save presenter.
 */
package com.talsavan.didi.view.module.seller.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.data.remote.ShopIdQuery;
import com.talsavan.data.remote.ShopImagesSubmit;
import com.talsavan.didi.R;
import com.talsavan.didi.imageurl.ImageUrlTransformer;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.BaseFragment;
import com.talsavan.didi.view.module.seller.presenter.ShopImagePresenter;
import com.talsavan.didi.view.module.seller.presenter.ShopUploadPresenter;
import com.talsavan.didi.view.module.seller.presenter.UploadPresenter;
import com.talsavan.didi.view.module.seller.view.MultiUploadView;
import com.talsavan.didi.view.module.seller.view.ShopImageView;
import com.talsavan.didi.view.module.seller.view.ShopMessageView;
import com.talsavan.didi.view.module.seller.itemview.UploadPhotosAdapter;
import com.talsavan.didi.view.widget.dialog.ItemBaseDialog;
import com.talsavan.didi.view.widget.dialog.ItemDialog;
import com.talsavan.didi.view.widget.dialog.LoadingDialog;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.didi.weight.imagepicker.ImagePickerHelper;
import com.talsavan.didi.weight.imagepicker.bean.ImageItem;
import com.talsavan.didi.weight.imagepicker.ui.ImageGridActivity;
import com.talsavan.domian.bean.MultiUploadModel;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.ShopAllImageBean;
import com.talsavan.domian.usecase.SellerTokenUseCase;
import com.talsavan.domian.usecase.UploadResultTask;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 上传店铺照片
 */
public class SellerInfoPhotoFragment2 extends BaseFragment implements ShopMessageView, ShopImageView,
        MultiUploadView {
    @BindView(R.id.recycler_store_enviroment)
    RecyclerView mRecyclerStoreEnviroment;
    @BindView(R.id.recycler_store_indoor)
    RecyclerView mRecyclerStoreIndoor;
    @BindView(R.id.bt_up_photos)
    Button mBtUpPhotos;
    @BindView(R.id.iv_shop_logo)
    ImageView mIvShopLogo;
    @BindView(R.id.iv_shop_header)
    ImageView mIvShopHeader;
    @BindView(R.id.iv_delete_logo)
    ImageView mDeleteShopLogo;
    @BindView(R.id.iv_delete_header)
    ImageView mDeleteShopHeader;

    private MultiTypeAdapter exteriorAdapter;
    private Items exteriorItems;
    private MultiTypeAdapter lobbyAdapter;
    private Items lobbyItems;
    private LoadingDialog loadingDialog;
    private ShopUploadPresenter savePresenter;
    SearchSellerParams searchParams12;
    private int shopId;
    Unbinder binder;
    private ShopImagePresenter loadPresenter;
    private UploadPresenter uploadPresenter;
    /**
     * Tag of the picker that produced the current upload (SHOP_LOG, SHOP_HEADER, SHOP_OUTSIDE or
     * SHOP_INNER); set in onActivityResult and read in showUploadResult.
     */
    private String pendingTag;
    /**
     * These three flags gate requestData: presenterReady is set in initData, dataLoaded in
     * showShopImages and visibleToUser in setUserVisibleHint.
     */
    boolean presenterReady = false;
    boolean dataLoaded = false;
    boolean visibleToUser = false;
    /**
     * Raw image ids, not full URLs, of the logo and cover; empty means no image, which re-enables
     * the picker tap and goes out as an empty value on save.
     */
    String shopLogoUrl = "";
    String shopCoverUrl = "";
    //当前屏幕选择的图片

    ArrayList<ImageItem> selectedImages = null;

    /**
     * Unbinding first nulls the bound views; the loading dialog is dismissed so it does not stay
     * on screen, and each presenter is released.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadPresenter.release();
        savePresenter.release();
        uploadPresenter.release();
    }

    @Override public View createView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_seller_environ_photo, null);
        binder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Records visibility and retries requestData, so a load skipped while hidden starts when the
     * page is shown; once dataLoaded is set, these calls load nothing.
     */
    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            visibleToUser = true;
        } else {
            visibleToUser = false;
        }
        requestData();
    }

    /**
     * shopId stays 0 when no user is logged in, and requestData never loads in that case.
     */
    @Override protected void initViews() {
        loadData();
        if (SessionManager.getInstance().isLoggedIn()) {
            shopId = SessionManager.getInstance().getUserInfo().data.shopId;
        }
        RecyclerUtils.setGridLayout(getContext(), mRecyclerStoreEnviroment, 6, 1, 3);
        RecyclerUtils.setGridLayout(getContext(), mRecyclerStoreIndoor, 6, 1, 3);
        bindLogoClicks();
        bindHeaderClicks();
        //        初始化门店环境照片
        initEnvironmentRecycler();
        //        门店大厅照片
        initIndoorRecycler();
    }

    private void bindLogoClicks() {

        // Tapping the logo opens the picker only while no logo id is held; once one is shown, the
        // delete icon must be used first.
        RxUtils.setClickThrottle(mIvShopLogo, new Consumer<Object>() {
            @Override public void accept(Object o) throws Exception {
                if (TextUtils.isEmpty(shopLogoUrl)) {
                    ImagePickerHelper.configureForLogo();
                    openImagePicker("SHOP_LOG");
                }
            }
        });
        // Clearing shopLogoUrl resets the placeholder and re-enables the picker tap; the next save
        // sends the logo as empty.
        RxUtils.setClickThrottle(mDeleteShopLogo, new Consumer<Object>() {
            @Override public void accept(Object o) throws Exception {
                shopLogoUrl = "";
                mDeleteShopLogo.setVisibility(View.GONE);
                mIvShopLogo.setImageDrawable(getResources().getDrawable(R.mipmap.icon_add_seller_photo));
            }
        });
    }

    private void bindHeaderClicks() {
        // Same rule as the logo: the cover picker opens only while shopCoverUrl is empty, and the
        // delete icon below clears it.
        RxUtils.setClickThrottle(mIvShopHeader, new Consumer<Object>() {
            @Override public void accept(Object o) throws Exception {
                if (TextUtils.isEmpty(shopCoverUrl)) {
                    ImagePickerHelper.configureForCover();
                    openImagePicker("SHOP_HEADER");
                }
            }
        });
        RxUtils.setClickThrottle(mDeleteShopHeader, new Consumer<Object>() {
            @Override public void accept(Object o) throws Exception {
                shopCoverUrl = "";
                mDeleteShopHeader.setVisibility(View.GONE);
                mIvShopHeader.setImageDrawable(getResources().getDrawable(R.mipmap.icon_add_seller_photo));
            }
        });
    }

    /**
     * The grid ends with an add cell appended by showShopImages; uploads are inserted ahead of it,
     * so it stays the last item.
     */
    private void initEnvironmentRecycler() {
        //        门店环境
        exteriorItems = new Items();
        exteriorAdapter = new MultiTypeAdapter(exteriorItems);
        UploadPhotosAdapter uploadItemView = new UploadPhotosAdapter(getContext());
        exteriorAdapter.register(MultiUploadModel.UploadResultListBean.class, uploadItemView);
        mRecyclerStoreEnviroment.setAdapter(exteriorAdapter);
        uploadItemView.setItemClickListener(new UploadPhotosAdapter.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                // Only a tap on the last item, the add cell, opens the picker, capped at five
                // images per pick; taps on photos do nothing. Example: two photos plus the add
                // cell give a count of 3, so only position 2 opens it.
                if (position == exteriorAdapter.getItemCount() - 1) {
                    ImagePickerHelper.setSelectLimit(5);
                    openImagePicker("SHOP_OUTSIDE");
                }
            }
        });
    }

    private void initIndoorRecycler() {
        lobbyItems = new Items();
        lobbyAdapter = new MultiTypeAdapter(lobbyItems);
        UploadPhotosAdapter uploadItemView = new UploadPhotosAdapter(getContext());
        lobbyAdapter.register(MultiUploadModel.UploadResultListBean.class, uploadItemView);
        mRecyclerStoreIndoor.setAdapter(lobbyAdapter);
        uploadItemView.setItemClickListener(new UploadPhotosAdapter.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                // Same rule as the environment grid, but the SHOP_INNER tag routes the results
                // into the lobby list.
                if (position == lobbyAdapter.getItemCount() - 1) {
                    ImagePickerHelper.setSelectLimit(5);
                    openImagePicker("SHOP_INNER");
                }
            }
        });
    }

    @Override protected void initListener() {
        /**
         * 保存上传
         */
        RxUtils.setClickThrottle(findViewCached(R.id.bt_up_photos), new Consumer<Object>() {
            @Override public void accept(Object o) throws Exception {

                // One params object is reused, and each press overwrites the same three keys.
                if (searchParams12 == null) {
                    searchParams12 = new SearchSellerParams();
                }
                searchParams12.put("shopId", String.valueOf(shopId));
                searchParams12.put("shopLogoIamge", String.valueOf(shopLogoUrl));
                searchParams12.put("shopCover", String.valueOf(shopCoverUrl));

                // Both lists still end with the add cell; savePresenter receives them as they are.
                List exteriors = exteriorAdapter.getItems();
                List lobbys = lobbyAdapter.getItems();
                savePresenter.uploadImages(exteriors, lobbys, searchParams12);
            }
        });
    }

    /**
     * The tag rides in the picker intent and comes back in the result extras, which is how
     * onActivityResult knows which slot the images are for.
     */
    private void openImagePicker(final String tag) {
        ItemDialog dialog = new ItemDialog(this).addItem("拍照").addItem("从相册中选择");
        dialog.setOnItemSelectedListener(new ItemBaseDialog.ItemClickListener() {
            @Override public void onItemClicked(int position) {
                Intent intent = new Intent(getContext2(), ImageGridActivity.class);
                intent.putExtra(ImageGridActivity.EXTRA_TAG, tag);
                // ItemDialog's positions are 1-based: 1 is "拍照", which sets TAKE and uses request
                // code 1, and 2 is "从相册中选择".
                if (position == 1) {//拍照
                    intent.putExtra("TAKE", true);
                    startActivityForResult(intent, 1);
                } else {
                    startActivityForResult(intent, 2);
                }
            }
        });
        dialog.show();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 with request code 1 or 2 (camera or album, from openImagePicker)
        // is handled; anything else, or an empty selection, is ignored and no dialog appears.
        if (resultCode == 1004) {
            if (data != null && (requestCode == 1 || requestCode == 2)) {
                pendingTag = data.getStringExtra(ImageGridActivity.EXTRA_TAG);
                selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (!ListUtils.isListEmptyOrNull(selectedImages)) {
                    // The dialog is created once and reused; showUploadResult, showToast and
                    // showError dismiss it.
                    if (loadingDialog == null) {
                        loadingDialog = LoadingDialog.create(getContext());
                    }
                    if (!loadingDialog.isShowing()) {
                        loadingDialog.setMessage("请等待...");
                        loadingDialog.show();
                    }

                    // A single pick goes to uploadImage; two or more have their paths collected in
                    // selection order for uploadImages.
                    if (selectedImages.size() == 1) {
                        uploadPresenter.uploadImage(getContext2(), selectedImages.get(0).path);
                    }
                    if (selectedImages.size() > 1) {
                        List<String> paths = ListUtils.newList();
                        for (int i = 0; i < selectedImages.size(); i++) {
                            paths.add(selectedImages.get(i).path);
                        }
                        uploadPresenter.uploadImages(getContext2(), paths);
                    }
                }
            }
        }
    }

    /**
     * Building the presenters and setting presenterReady before requestData lets this call load at
     * once if the page is visible and shopId is known; otherwise setUserVisibleHint retries later.
     */
    @Override protected void initData() {
        loadPresenter = new ShopImagePresenter(new SellerTokenUseCase(new ShopIdQuery()));
        loadPresenter.setView(this);
        uploadPresenter = new UploadPresenter();
        uploadPresenter.setView(this);
        savePresenter = new ShopUploadPresenter(new UploadResultTask(new ShopImagesSubmit()));
        savePresenter.setView(this);
        presenterReady = true;
        requestData();
    }

    public void loadImage(String cover, ImageView iv) {
        GlideApp.with(this).load(cover)
                .into(iv);
    }

    /**
     * One add-cell instance is appended as the last item of both grids. Each comma-separated id
     * becomes a cell whose url is photoBaseUrl plus the transformed path and whose materialId
     * keeps the raw id; for example, "a,b" gives cells a, b, then the add cell.
     */
    @Override public void showShopImages(ShopAllImageBean bean, boolean isAllImagesLoaded) {
        // Set first, so later visibility changes do not request the images again.
        dataLoaded = true;
        MultiUploadModel.UploadResultListBean addCell = new MultiUploadModel.UploadResultListBean();
        addCell.res = R.mipmap.icon_add_seller_photo;
        //logo
        if (!TextUtils.isEmpty(bean.data.shopLogo)) {
            shopLogoUrl = bean.data.shopLogo;
            String logoUrl = ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(bean.data.shopLogo);
            loadImage(logoUrl, mIvShopLogo);
            mDeleteShopLogo.setVisibility(View.VISIBLE);
        } else {
            mIvShopLogo.setImageDrawable(getResources().getDrawable(R.mipmap.icon_add_seller_photo));
            mDeleteShopLogo.setVisibility(View.GONE);
        }
        //cover
        if (!TextUtils.isEmpty(bean.data.shopCover)) {
            shopCoverUrl = bean.data.shopCover;
            String coverUrl = ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(bean.data.shopCover);
            loadImage(coverUrl, mIvShopHeader);
            mDeleteShopHeader.setVisibility(View.VISIBLE);
        } else {
            mIvShopHeader.setImageDrawable(getResources().getDrawable(R.mipmap.icon_add_seller_photo));
            mDeleteShopHeader.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.data.exteriorImage)) {
            // split drops trailing empty strings, so a value made only of commas gives a
            // zero-length array and the grid gets just the add cell.
            String[] exteriorImages = bean.data.exteriorImage.split(",");
            if (exteriorImages.length > 0) {
                for (String imagePath : exteriorImages) {
                    MultiUploadModel.UploadResultListBean cell = new MultiUploadModel.UploadResultListBean();
                    cell.url = ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(imagePath);
                    cell.materialId = imagePath;
                    exteriorItems.add(cell);
                }
                exteriorItems.add(addCell);
            } else {
                exteriorItems.add(addCell);
            }
        } else {
            exteriorItems.add(addCell);
        }
        exteriorAdapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(bean.data.lobbyImage)) {//内饰的
            String[] lobbyImages = bean.data.lobbyImage.split(",");
            if (lobbyImages.length > 0) {
                for (String imagePath : lobbyImages) {
                    MultiUploadModel.UploadResultListBean cell = new MultiUploadModel.UploadResultListBean();
                    cell.url = ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(imagePath);
                    cell.materialId = imagePath;
                    lobbyItems.add(cell);
                }
                lobbyItems.add(addCell);
            } else {
                lobbyItems.add(addCell);
            }
        } else {
            lobbyItems.add(addCell);
        }
        lobbyAdapter.notifyDataSetChanged();
        hideLoading();
    }

    @Override public void showUploadResult(MultiUploadModel model) {
        // For logo and cover only the first result is used; the raw materialId is kept for saving
        // and the full URL is used only for display.
        if ("SHOP_LOG".equals(pendingTag)) {//如果是store logo 则直接刷新当前 logo
            MultiUploadModel.UploadResultListBean cell = model.uploadResultList.get(0);
            String shopLogo = ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(cell.materialId);
            shopLogoUrl = cell.materialId;
            loadImage(shopLogo, mIvShopLogo);
            mDeleteShopLogo.setVisibility(View.VISIBLE);
        } else if ("SHOP_HEADER".equals(pendingTag)) {//如果是 store header 则刷新当前 header
            MultiUploadModel.UploadResultListBean cell = model.uploadResultList.get(0);
            String storeHeader = ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(cell.materialId);
            shopCoverUrl = cell.materialId;
            loadImage(storeHeader, mIvShopHeader);
            mDeleteShopHeader.setVisibility(View.VISIBLE);
        } else if ("SHOP_OUTSIDE".equals(pendingTag)) {//        门店环境和大厅的 时候 更新当前view
            prependImages(exteriorItems, exteriorAdapter, model.uploadResultList);
        } else if ("SHOP_INNER".equals(pendingTag)) {//大厅照片
            prependImages(lobbyItems, lobbyAdapter, model.uploadResultList);
        }
        // The dialog is dismissed whatever the tag, including an unmatched one that changes
        // nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The parameters shadow the fields of the same names, so this works on whichever grid is
     * passed. Each result gets its display url and is inserted at index 0, which keeps the add
     * cell last but reverses the batch: results x, y added to a, add give y, x, a, add.
     */
    private void prependImages(Items exteriorItems, MultiTypeAdapter exteriorAdapter,
            List<MultiUploadModel.UploadResultListBean> uploadResultList) {
        for (MultiUploadModel.UploadResultListBean bean : uploadResultList) {
            String path = ApiConfig.photoBaseUrl + ImageUrlTransformer.toImagePath(bean.materialId);
            bean.url = path;
            exteriorItems.add(0, bean);
            exteriorAdapter.notifyDataSetChanged();
        }
    }

    @Override public void showMessage(String msg) {
        ToastUtils.showBottomToast(msg);
    }

    @Override protected void requestData() {
        // Loads only when the presenters are built, no data has arrived yet, the page is visible
        // and shopId is non-zero; the true flag is passed to the presenter as is.
        if (presenterReady && !dataLoaded && visibleToUser && loadPresenter != null && shopId != 0) {
            loadPresenter.loadShopImages(String.valueOf(shopId), true);
        }
    }

    public void loadData() {
        showLoading();
    }

    /**
     * Ending the loading state here switches to the base fragment's showEmpty state.
     */
    @Override public void hideLoading() {
        showEmpty();
    }

    @Override public void showToast(String msg) {
        // Dismissing the upload dialog first keeps a message or failure from leaving it on screen.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtils.showBottomToast(msg);
    }

    @Override public void showError(String msg) {
        // Same as showToast, but the message goes to showError2 instead of a toast.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        showError2(msg);
    }

    /**
     * Supplies the presenters and picker intent with a Context through the view interface; it is
     * the fragment's own getContext.
     */
    @Override public Context getContext2() {
        return this.getContext();
    }
}
