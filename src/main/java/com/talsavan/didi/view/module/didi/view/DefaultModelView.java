/*
 * Receives the model bean together with its raw JSON string and a row count.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.DefaultModelBean;

public interface DefaultModelView extends ErrorView {
    void showDefaultModel(DefaultModelBean modelBean,String modelJson,int rows);
}
