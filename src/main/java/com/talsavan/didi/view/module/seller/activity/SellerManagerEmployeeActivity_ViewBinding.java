/*
 * Connects SellerManagerEmployeeActivity's three function rows to views found by id under a root
 * view, and detaches them. The constructor does required lookups by type. unbind clears the stored
 * activity before nulling the fields, so it can succeed only once.
 */
package com.talsavan.didi.view.module.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;
import com.talsavan.didi.weight.ButtonFunctionExtendLayout;

public class SellerManagerEmployeeActivity_ViewBinding implements Unbinder {

  /**
   * Null once unbind has run.
   */
  private SellerManagerEmployeeActivity target;

  @UiThread
  public SellerManagerEmployeeActivity_ViewBinding(SellerManagerEmployeeActivity target,
      View source) {
    this.target = target;
    // A missing id or wrong view type fails here, reporting the quoted field name.
    target.mFunctionCertificateManager = Utils.findRequiredViewAsType(source, R.id.function_certificate_manager, "field 'mFunctionCertificateManager'", ButtonFunctionExtendLayout.class);
    target.mFunctionMarketingManager = Utils.findRequiredViewAsType(source, R.id.function_marketing_manager, "field 'mFunctionMarketingManager'", ButtonFunctionExtendLayout.class);
    target.mFunctionMinister = Utils.findRequiredViewAsType(source, R.id.function_minister, "field 'mFunctionMinister'", ButtonFunctionExtendLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerManagerEmployeeActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFunctionCertificateManager = null;
    target.mFunctionMarketingManager = null;
    target.mFunctionMinister = null;
  }
}
