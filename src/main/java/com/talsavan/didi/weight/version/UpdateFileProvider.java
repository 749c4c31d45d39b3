/*
 * Empty FileProvider subclass; all its behavior comes from the support-library FileProvider.
 */
package com.talsavan.didi.weight.version;

import android.support.v4.content.FileProvider;

public class UpdateFileProvider extends FileProvider {
}
