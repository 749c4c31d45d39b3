/*
 * Holds eight asset amounts for an account. When data is present, calculatePrice divides each
 * amount by 100 in place.
 */
package com.talsavan.domian.bean;

public class ManageAssetBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public double allowingWithdrawal;
        public double Withdrawaling;
        public double totalAccount;
        public double allowWithdrawal;
        public double yesterdayIncome;
        public double hasAllowWithdrawal;
        public double monthTotalCount;
        public double sevenTotalCount;
    }

    public ManageAssetBean() {
    }

    @Override
    public void parseUrl() {

    }

    @Override
    public void calculatePrice() {

        // A null data means no amounts are present, so nothing is divided.
        if(data == null)
            return;

        // All eight fields get the same division, so 123456 becomes 1234.56; a field left out of
        // this list would keep its raw units.
        data.allowWithdrawal /= 100;
        data.hasAllowWithdrawal /= 100;
        data.monthTotalCount /= 100;
        data.sevenTotalCount /= 100;
        data.totalAccount /= 100;
        data.yesterdayIncome /= 100;
        data.allowingWithdrawal/=100;
        data.Withdrawaling/=100;
    }
}
