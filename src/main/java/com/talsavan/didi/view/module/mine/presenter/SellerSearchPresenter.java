/*
 * Runs a keyword search and builds Digest authorization headers for a LoginView. searchSeller
 * executes SearchSellerByKeywordUseCase and forwards the raw response string, with is_refresh, to
 * onLoginResult without parsing it. buildAuthHeader parses a server challenge, draws a fresh
 * client nonce from randomNonce, computes the response hash with Digest, and joins the fields into
 * one header string. Both helpers are private and static, and only buildAuthHeader calls them.
 */
package com.talsavan.didi.view.module.mine.presenter;

import timber.log.Timber;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.didi.util.HashUtil;
import com.talsavan.didi.view.module.mine.view.LoginView;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SearchSellerByKeywordUseCase;
import com.zhouyou.http.exception.ApiException;

import java.security.SecureRandom;

import org.json.JSONException;
import org.json.JSONObject;

public  class SellerSearchPresenter  {
    private LoginView view;
    SearchSellerByKeywordUseCase model;

    public SellerSearchPresenter(SearchSellerByKeywordUseCase model) {
        this.model = model;
    }

    public void setView(LoginView view) {
        this.view = view;
    }

    public void searchSeller(SearchSellerParams p, String refreshFlag, boolean is_refresh) {


        // This is the zhouyou http library's BaseSubscriber, not the com.talsavan.data.observer
        // one used by the other presenters. It is named in full because it is not imported here.
        model.execute(new com.zhouyou.http.subsciber.BaseSubscriber() {
           @Override
            public void onNext(Object sellerString) {
               handleResponse((String) sellerString);
            }

            @Override
            public void onError(ApiException e) {
                // Code 1002 shows the fixed connection-failure text; other codes show the
                // exception message.
                if (e.getCode() == 1002) {
                    view.showMessage("网络无法连接,请检查重试");
                } else {
                    view.showMessage(e.getMessage());
                }
            }

            public void handleResponse(String sellerString) {
                super.onNext(sellerString);
                // No JSON parsing or errCode check happens here; the view receives the string as
                // delivered, plus the refresh flag.
                view.onLoginResult(sellerString, is_refresh);
           }

        }, SearchSellerByKeywordUseCase.Params.of(p, refreshFlag));
    }

    // Builds a Digest authorization header from the server's qop/nonce/realm challenge
    public String buildAuthHeader(String dataStr, String userPhone, String pwd) {
        try {

            // A malformed dataStr, or a missing "data", "qop", "nonce" or "realm" key, throws
            // JSONException, and the method then returns an empty string.
            JSONObject Authentication = new JSONObject(dataStr);

            JSONObject jo = Authentication.getJSONObject("data");

            // This full URL, built from baseUrl, authPath and the phone, goes both into the uri
            // field and into HA2, so the two always match.
            String uri = ApiConfig.baseUrl + ApiConfig.authPath +
                    "?userPhone=" + userPhone + "&platform=kinder&signType=APP";



            String Cnonce = randomNonce();

            String qop = jo.getString("qop");
            String nonce = jo.getString("nonce");
            String realm = jo.getString("realm");

            String username = "Digest username=\"" + userPhone + "\",";

            String Realm = "realm=\"" + realm + "\",";

            String Nonce = "nonce=\"" + nonce + "\",";


            String URI = "uri=\"" + uri + "\",";

            String Qop = "qop=" + qop + ",";

            // nc is fixed, and the same "00000002" is passed to Digest. Changing one without the
            // other makes the hash disagree with the header.
            String nc = "nc=00000002,";
            String cnonce = "cnonce=\"" + Cnonce + "\",";

            String authStr = Digest(userPhone, pwd, uri, realm, Cnonce, "00000002", qop, nonce);
            String response = "response=\"" + authStr + "\"";


            // Shape with placeholders: Digest
            // username="U",realm="R",nonce="N",uri="URL",qop=Q,nc=00000002,cnonce="C",response="H".
            // There are no spaces between fields, and qop and nc are unquoted.
            String head = username + Realm + Nonce + URI + Qop + nc + cnonce + response;

            return head;

        } catch (JSONException e) {
            e.printStackTrace();
            // Timber.tag applies to the next log call only, so the debug line below is logged
            // under "login".
            Timber.tag("login");
            Timber.d(e.getMessage().toString(), new Object[0]);
            return "";
        }
    }


    // 16 characters picked from the first 16 characters of the table
    private static String randomNonce() {
        StringBuilder sb = new StringBuilder();
        String target = "0123456789abcdefgh";
        // A new SecureRandom is made on each call. Each loop pass appends exactly one character,
        // so the result is always 16 characters long.
        SecureRandom rand = new SecureRandom();
        for (int i = 0; i < 16; i++) {
            int number = rand.nextInt(16);
            if (number < 0) {
                number = -number % 16;
            }
            sb.append(target.charAt(number));
        }
        return sb.toString();

    }


    // HA1 hashes the already hashed "username:pwd" together with username and realm
    private static String Digest(String username, String pwd, String uri, String realm, String
            Cnonce, String nc, String qop, String nonce) {

        String ha1 = HashUtil.hash(username + ":" + realm + ":" + HashUtil.hash(username + ":" + pwd));
        // The method is fixed as POST in HA2, so the header only verifies for a POST to that uri.
        String ha2 = HashUtil.hash("POST" + ":" + uri);

        // The fields are joined as ha1:nonce:nc:cnonce:qop:ha2. The nonce, nc, cnonce and qop must
        // be the same values written into the header.
        String response = HashUtil.hash(ha1 + ":" + nonce + ":" + nc + ":" + Cnonce + ":" + qop + ":" + ha2);

        return response;
    }

    public  void detach() {
        // Disposes the search use case and drops the view reference.
        model.dispose();
        view = null;
    }

}
