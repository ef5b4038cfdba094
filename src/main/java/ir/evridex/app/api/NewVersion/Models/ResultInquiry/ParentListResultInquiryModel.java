/*
 * Wraps a list of result rows under the JSON key "List"; it is the element type of the
 * ListResponse list in ResultInquiryModel.
 */
package ir.evridex.app.api.NewVersion.Models.ResultInquiry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ParentListResultInquiryModel {


    @Expose
    @SerializedName("List")
    public ArrayList<ListResultInquiryModel> List;

    /**
     * Stores the caller's list object itself, so later changes to that list show through getList.
     */
    public ParentListResultInquiryModel(ArrayList<ListResultInquiryModel> list) {
        List = list;
    }

    public ArrayList<ListResultInquiryModel> getList() {
        return List;
    }

    public void setList(ArrayList<ListResultInquiryModel> list) {
        List = list;
    }

}
