package com.talsavan.data.entity;

/**
 * The logged-in user's credentials that requests carry: access token and telephone (user name).
 */
public class AuthModel {
    /**
     * Both fields are null in a new model. UserManager.getUser fills them with "" when nothing is
     * saved.
     */
    private String accessToken;
    private String telephone;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
