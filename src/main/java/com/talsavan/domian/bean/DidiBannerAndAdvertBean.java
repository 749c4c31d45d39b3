/*
 * Pairs a banner response with an advert wrapper so both travel as one object; the constructor
 * stores each argument as given, nulls included.
 */
package com.talsavan.domian.bean;

public class DidiBannerAndAdvertBean {
    public DidiBannerBean mDidiBannerBean;
    public DidiAdvertBean mDidiAdvertBean;

    public DidiBannerAndAdvertBean(DidiBannerBean didiBannerBean, DidiAdvertBean didiAdvertBean) {
        mDidiBannerBean = didiBannerBean;
        mDidiAdvertBean = didiAdvertBean;
    }
}
