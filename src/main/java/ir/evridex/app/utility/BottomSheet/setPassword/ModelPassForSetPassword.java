/*
 * Carries the context a password bottom sheet is opened with: an int type, a ModelMain, and either
 * a quick-access button config plus a password or a View. There are only getters, so the values
 * are fixed once the object is constructed.
 */
package ir.evridex.app.utility.BottomSheet.setPassword;

import android.view.View;

import ir.evridex.app.activity.SettingActivity;
import ir.evridex.app.api.NewVersion.Models.ResultInquiry.ResultInquiryBtnConfigSaleProcessQuickAccessModel;
import ir.evridex.app.model.ModelMain;

public class ModelPassForSetPassword {

    /**
     * Stays null when the model is built through the four-argument constructor.
     */
    View view =null;
    int type;
    ModelMain mainModel;
    SettingActivity settingActivity=null;
    ResultInquiryBtnConfigSaleProcessQuickAccessModel quickAccessModel=null;

    String password=null;



    /**
     * Leaves view null, so getView() returns null for models built here.
     */
    public ModelPassForSetPassword(int type, ModelMain mainModel, ResultInquiryBtnConfigSaleProcessQuickAccessModel quickAccessModel ,String password) {
        this.type = type;
        this.mainModel = mainModel;
        this.quickAccessModel = quickAccessModel;
        this.password = password;
    }

    public int getType() {
        return type;
    }

    public ModelMain getMainModel() {
        return mainModel;
    }

    public ResultInquiryBtnConfigSaleProcessQuickAccessModel getQuickAccessModel() {
        return quickAccessModel;
    }

    public String getPassword() {
        return password;
    }

    public View getView() {
        return view;
    }

    /**
     * Leaves quickAccessModel and password null, so their getters return null for models built
     * here.
     */
    public ModelPassForSetPassword(int type, ModelMain mainModel, View view) {
        this.type = type;
        this.mainModel = mainModel;
        this.view = view;
    }
}
