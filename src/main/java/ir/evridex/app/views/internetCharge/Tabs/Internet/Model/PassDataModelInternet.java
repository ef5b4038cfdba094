/*
 * Holds the mobile number, operator and SIM type chosen for an internet purchase, together with
 * references to the internet and charge tabs and the two bottom sheets, so that one object can be
 * handed between screens and repositories. Every field is public and also has a plain getter and
 * setter, and nothing validates or defaults them. A new instance therefore has null references and
 * a simType of 0. LastInternetAdapter fills the tab, mobile, operator and SIM type through the
 * setters before passing the object to the package sheet or to GetInquiryServiceInfoRepository.
 */
package ir.evridex.app.views.internetCharge.Tabs.Internet.Model;

import ir.evridex.app.utility.BottomSheet.InternetPackageSelectionBottomSheet;
import ir.evridex.app.utility.BottomSheet.SelectSimTypeBottomSheet;
import ir.evridex.app.views.internetCharge.Tabs.Charge.TabCharge;
import ir.evridex.app.views.internetCharge.Tabs.Internet.TabInternet;

public class PassDataModelInternet {

    /**
     * InternetPackageAdapter reads this value when a row is tapped, both for the JSON payload and
     * for the formatted number it displays, so it must be set before that tap.
     */
    public String mobile;
    public String operator;
    public int simType;

    public TabInternet tabInternet;
    public TabCharge tabCharge;

    public SelectSimTypeBottomSheet simTypeBottomSheet;
    public InternetPackageSelectionBottomSheet packageSelectionBottomSheet;

    public InternetPackageSelectionBottomSheet getPackageSelectionBottomSheet() {
        return packageSelectionBottomSheet;
    }

    public void setPackageSelectionBottomSheet(InternetPackageSelectionBottomSheet packageSelectionBottomSheet) {
        this.packageSelectionBottomSheet = packageSelectionBottomSheet;
    }

    public TabCharge getTabCharge() {
        return tabCharge;
    }

    public void setTabCharge(TabCharge tabCharge) {
        this.tabCharge = tabCharge;
    }

    public SelectSimTypeBottomSheet getSimTypeBottomSheet() {
        return simTypeBottomSheet;
    }

    public void setSimTypeBottomSheet(SelectSimTypeBottomSheet simTypeBottomSheet) {
        this.simTypeBottomSheet = simTypeBottomSheet;
    }

    /**
     * Nothing is initialised here, so callers must populate the instance through the setters or
     * the public fields.
     */
    public PassDataModelInternet() {
    }

    public String getMobile() {
        return mobile;
    }

    public String getOperator() {
        return operator;
    }

    public int getSimType() {
        return simType;
    }

    public TabInternet getTabInternet() {
        return tabInternet;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setSimType(int simType) {
        this.simType = simType;
    }

    public void setTabInternet(TabInternet tabInternet) {
        this.tabInternet = tabInternet;
    }
}
