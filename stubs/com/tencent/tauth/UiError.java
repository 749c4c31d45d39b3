/* Stand-in for the QQ open SDK's com.tencent.tauth.UiError (not served here): the error a QQ share or sign-in reports. */
package com.tencent.tauth;

public class UiError {
    public String errorMessage;
}
