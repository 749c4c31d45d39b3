/*
 * Has only a constructor; Tinker instantiates DidiApplicationLike by the class name given here and
 * forwards the Application lifecycle calls to it.
 */
package com.talsavan.didi;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

/**
 * Tinker 的壳 Application：加载 DidiApplicationLike，开启全部 Tinker 功能，
 * 加载补丁时校验 MD5
 */
public class DidiApplication extends TinkerApplication {
    public DidiApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.talsavan.didi.DidiApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", true);
    }
}
