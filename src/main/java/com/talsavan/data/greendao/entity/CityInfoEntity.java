package com.talsavan.data.greendao.entity;

/**
 * One opened city stored by CityInfoEntityDao (table CITY_INFO_ENTITY: _id, CID, CNAME).
 */
public class CityInfoEntity {
    /**
     * The id is nullable, unlike cid. LocationHelper copies cid into its city code.
     */
    public Long id;
    public long cid;
    public String cname;

    public CityInfoEntity() {
    }

    public CityInfoEntity(Long id, long cid, String cname) {
        this.id = id;
        this.cid = cid;
        this.cname = cname;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }
}
