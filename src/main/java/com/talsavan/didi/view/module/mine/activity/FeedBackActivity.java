/*
 * Takes free-text feedback and submits it through SendCodePresenter's sendSmsCode, backed by a
 * ContentSubmit task. A text watcher keeps canCommit, and the submit view's selected and clickable
 * state, in step with whether the field holds any characters. The throttled submit click calls
 * requestData, which sends only while canCommit is true. A message from the presenter is toasted
 * and the page closes; an error is toasted and the page stays open.
 */
package com.talsavan.didi.view.module.mine.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talsavan.data.remote.ContentSubmit;
import com.talsavan.didi.R;
import com.talsavan.didi.util.BundleBuilder;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.mine.presenter.SendCodePresenter;
import com.talsavan.didi.view.module.mine.contract.SendCodeView;
import com.talsavan.didi.view.widget.text.SimpleTextWatcher;
import com.talsavan.domian.usecase.StringIdAltTask;

import io.reactivex.functions.Consumer;

/**
 * 意见反馈的页面
 */

public class FeedBackActivity extends BaseActivity implements SendCodeView {
  SendCodePresenter presenter;
  private EditText contentEdit;
  private TextView commitView;
  /**
   * Starts false, so a tap before any typing sends nothing.
   */
  boolean canCommit = false;

  public static void start(Context context, String title) {
    launch(context, FeedBackActivity.class, BundleBuilder.create()
        .putString("title", title)
        .build());
  }

  @Override public View createView(LayoutInflater inflater) {
    return inflater.inflate(R.layout.activity_feed_back, null);
  }

  @Override
  protected void initViews() {
    initTitleFromActivity();
    showEmpty();
    initStatusBar();
    contentEdit = findViewCached(R.id.edittext_feed_content);
    commitView = findViewCached(R.id.textview_commit);
  }

  @Override
  protected void initListener() {
    contentEdit.addTextChangedListener(new SimpleTextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Length is checked on the raw text, so a field of only spaces still enables submit and is
        // sent untrimmed.
        if (s.toString().length() > 0) {
          canCommit = true;
        } else {
          canCommit = false;
        }
        commitView.setSelected(canCommit);
        commitView.setClickable(canCommit);
      }
    });
    RxUtils.setClickThrottle(findViewCached(R.id.textview_commit), new Consumer<Object>() {
      @Override public void accept(Object o) throws Exception {
        requestData();
      }
    });
  }

  @Override
  protected void initData() {
    presenter = new SendCodePresenter(new StringIdAltTask(new ContentSubmit()));
    presenter.setView(this);
  }

  @Override public void requestData() {
    if (presenter != null) {
      // Guarding here too means a throttled tap that slips through while the field is empty still
      // sends nothing.
      if (canCommit) {
        presenter.sendSmsCode(contentEdit.getText().toString());
      }
    }
  }

  @Override public void showMessage(String message) {
    ToastUtils.showBottomToast(message);
    finish();
  }

  @Override public void hideLoading() {
    showEmpty();
  }

  @Override public void showError(String message) {
    ToastUtils.showBottomToast(message);
  }

}
