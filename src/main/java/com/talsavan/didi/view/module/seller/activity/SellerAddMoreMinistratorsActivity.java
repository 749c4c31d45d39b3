package com.talsavan.didi.view.module.seller.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.talsavan.data.remote.ServiceConfigApi;
import com.talsavan.data.remote.WorkerRoleSubmit;
import com.talsavan.didi.R;
import com.talsavan.didi.util.PhoneUtils;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.didi.presenter.RoleListPresenter;
import com.talsavan.didi.view.module.didi.presenter.SellerListPresenter;
import com.talsavan.didi.view.module.didi.view.ErrorView;
import com.talsavan.didi.view.module.didi.view.RoleListView;
import com.talsavan.didi.view.module.seller.itemview.GetRoleListBeanViewBinder;
import com.talsavan.didi.view.widget.recyclerview.RecyclerUtils;
import com.talsavan.domian.bean.GetRoleListBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerListTask;
import com.talsavan.domian.usecase.SellerListUseCase;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 添加/编辑管理员: name, telephone and the roles. Opened with shopId (add) or with workerName,
 * mobile, roleName, shopId, workerId (edit); answers RESULT_OK once saved.
 */
public class SellerAddMoreMinistratorsActivity extends BaseActivity implements RoleListView, ErrorView {

    private EditText nameEdit;
    private EditText telEdit;
    private int shopId;
    /**
     * workerId 0 means add mode; any other value edits that worker.
     */
    private int workerId;
    /**
     * The worker's current role name, used to preselect it; null when adding.
     */
    private String roleName;
    private final Items items = new Items();
    private final MultiTypeAdapter adapter = new MultiTypeAdapter(items);
    private RoleListPresenter rolePresenter;
    private SellerListPresenter submitPresenter;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.sellerx_activity_add_ministrators, null);
    }

    @Override
    protected void initViews() {
        showLoading();
        initStatusBar();
        initTitleFromActivity();
        nameEdit = findViewCached(R.id.sellerx_minister_name_edit);
        telEdit = findViewCached(R.id.sellerx_minister_tel_edit);
        Bundle bundle = getIntent2();
        shopId = bundle.getInt("shopId");
        workerId = bundle.getInt("workerId");
        roleName = bundle.getString("roleName");
        if (workerId != 0) {
            setTitleText("编辑管理员");
            nameEdit.setText(bundle.getString("workerName"));
            telEdit.setText(bundle.getString("mobile"));
            // An existing worker's phone cannot be changed, so submit does not recheck it.
            telEdit.setEnabled(false);
        } else {
            setTitleText("添加管理员");
        }
    }

    @Override
    protected void initListener() {
        RecyclerView recyclerView = findViewCached(R.id.sellerx_role_recycler);
        RecyclerUtils.setLinearLayout(this, recyclerView, 1, 0, 1);
        GetRoleListBeanViewBinder roleBinder = new GetRoleListBeanViewBinder(this);
        adapter.register(GetRoleListBean.DataBean.RoleListBean.class, roleBinder);
        recyclerView.setAdapter(adapter);
        roleBinder.setListener(new GetRoleListBeanViewBinder.RoleSelectListener() {
            @Override
            public void onRoleSelected(int position) {
                // Tapping toggles, so several roles may be selected at once.
                GetRoleListBean.DataBean.RoleListBean role = (GetRoleListBean.DataBean.RoleListBean) items.get(position);
                role.isSelect = !role.isSelect;
                adapter.notifyItemChanged(position);
            }
        });
        RxUtils.setClickThrottle(findViewCached(R.id.sellerx_minister_commit_bt), new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                submit();
            }
        });
    }

    private void submit() {
        String name = nameEdit.getText().toString().trim();
        String tel = telEdit.getText().toString().trim();
        // Only a new worker's number is validated; in edit mode the locked field is sent as it is.
        if (workerId == 0 && !PhoneUtils.isPhoneNumber(tel)) {
            ToastUtils.showBottomToast("请输入正确的手机号");
            return;
        }
        List<String> roleIds = new ArrayList<>();
        // Every item is a role, since showRoles adds nothing else to items.
        for (Object item : items) {
            GetRoleListBean.DataBean.RoleListBean role = (GetRoleListBean.DataBean.RoleListBean) item;
            if (role.isSelect) {
                roleIds.add(String.valueOf(role.roleId));
            }
        }
        // At least one selected role is required before saving.
        if (roleIds.isEmpty()) {
            ToastUtils.showBottomToast("请选择角色");
            return;
        }
        SearchSellerParams params = new SearchSellerParams();
        params.put("shopId", String.valueOf(shopId));
        // workerId is sent only when editing.
        if (workerId != 0) {
            params.put("workerId", String.valueOf(workerId));
        }
        params.put("workerName", name);
        params.put("telephone", tel);
        submitPresenter.submit(params, roleIds);
    }

    @Override
    protected void initData() {
        rolePresenter = new RoleListPresenter(new SellerListUseCase(new ServiceConfigApi()));
        rolePresenter.setView(this);
        submitPresenter = new SellerListPresenter(new SellerListTask(new WorkerRoleSubmit()));
        submitPresenter.attachView(this);
        // The role list loads as soon as both presenters have their view.
        requestData();
    }

    @Override
    public void requestData() {
        rolePresenter.fetchRoleList();
    }

    @Override
    public void showRoles(GetRoleListBean roleListBean) {
        showEmpty();
        items.clear();
        // A reply without data or roleList leaves the list empty.
        if (roleListBean.data != null && roleListBean.data.roleList != null) {
            for (GetRoleListBean.DataBean.RoleListBean role : roleListBean.data.roleList) {
                // Editing: the worker's current role starts selected.
                role.isSelect = role.roleName != null && role.roleName.equals(roleName);
                items.add(role);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /** The save went through (the server's message). */
    @Override
    public void showError5(String message) {
        ToastUtils.showBottomToast("保存成功");
        // RESULT_OK is set before finish() so the opener receives it.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showError(String message) {
        // With no roles loaded the whole screen shows the error; otherwise a toast keeps the form
        // usable.
        if (items.isEmpty()) {
            showError2(message);
        } else {
            ToastUtils.showBottomToast(message);
        }
    }

    @Override
    public void hideLoading() {
        showEmpty();
    }

    @Override
    public Context getContext2() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters drop this view, one through detach and one through detachView.
        rolePresenter.detach();
        submitPresenter.detachView();
    }
}
