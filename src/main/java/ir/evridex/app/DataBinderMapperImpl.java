/*
 * Maps Android layout resource ids and root-view tags to the data binding class for each of 65
 * bound layouts, and maps binding-variable ids to their names. A request enters getDataBinder with
 * a layout id: INTERNAL_LAYOUT_ID_LOOKUP turns it into a local number from 1 to 65, and the switch
 * on that number checks the root view's tag, so only a matching tag yields a new binding.
 * getLayoutId goes the other way, from a tag string to the layout id, through InnerLayoutIdLookup,
 * and convertBrIdToString reads names from InnerBrLookup. All three tables are static, filled once
 * in static initializers and only read afterwards, so adding, renaming or removing a layout means
 * editing the constants, the lookup table, the switch and the tag map together.
 * collectDependencies hands the data binding runtime one further mapper, from the androidx base
 * adapters library, to use alongside this one.
 */
package ir.evridex.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ir.evridex.app.databinding.ActivityAddInvestmentBindingImpl;
import ir.evridex.app.databinding.ActivityBillIdBindingImpl;
import ir.evridex.app.databinding.ActivityBillPhoneBindingImpl;
import ir.evridex.app.databinding.ActivityBillResultBindingImpl;
import ir.evridex.app.databinding.ActivityCheckRegistrationBindingImpl;
import ir.evridex.app.databinding.ActivityChengePasswordBindingImpl;
import ir.evridex.app.databinding.ActivityDepositProfitBindingImpl;
import ir.evridex.app.databinding.ActivityDetailsInvestmentBindingImpl;
import ir.evridex.app.databinding.ActivityDynamicBindingImpl;
import ir.evridex.app.databinding.ActivityInflationCalculatorBindingImpl;
import ir.evridex.app.databinding.ActivityInquiryAcceptOrRejectCheckBindingImpl;
import ir.evridex.app.databinding.ActivityInquiryCardToShabaBindingImpl;
import ir.evridex.app.databinding.ActivityInquiryCheckBouncedBindingImpl;
import ir.evridex.app.databinding.ActivityInquiryCheckResultBindingImpl;
import ir.evridex.app.databinding.ActivityInquiryDigitalChequeBindingImpl;
import ir.evridex.app.databinding.ActivityInquiryFacilitiesBindingImpl;
import ir.evridex.app.databinding.ActivityInquiryHesabToShebaBindingImpl;
import ir.evridex.app.databinding.ActivityInquiryOnGoingChequeBindingImpl;
import ir.evridex.app.databinding.ActivityInquiryResultBindingImpl;
import ir.evridex.app.databinding.ActivityInquirySayadStatusBindingImpl;
import ir.evridex.app.databinding.ActivityInquiryTransactionCreditBindingImpl;
import ir.evridex.app.databinding.ActivityInquiryTransferCheckBindingImpl;
import ir.evridex.app.databinding.ActivityInquiryTransferCheckResultBindingImpl;
import ir.evridex.app.databinding.ActivityInquiryTransmissionChainBindingImpl;
import ir.evridex.app.databinding.ActivityInquiryTransmissionChainOtpBindingImpl;
import ir.evridex.app.databinding.ActivityInquiryValidationBindingImpl;
import ir.evridex.app.databinding.ActivityInternetChargeBindingImpl;
import ir.evridex.app.databinding.ActivityInvestmentBindingImpl;
import ir.evridex.app.databinding.ActivityListBankBindingImpl;
import ir.evridex.app.databinding.ActivityListDepositBindingImpl;
import ir.evridex.app.databinding.ActivityListVamBindingImpl;
import ir.evridex.app.databinding.ActivityLivePriceBindingImpl;
import ir.evridex.app.databinding.ActivityLivePriceSearchBindingImpl;
import ir.evridex.app.databinding.ActivityMainBindingImpl;
import ir.evridex.app.databinding.ActivityMessageBoxBindingImpl;
import ir.evridex.app.databinding.ActivityNewsBindingImpl;
import ir.evridex.app.databinding.ActivityPricePredictionBindingImpl;
import ir.evridex.app.databinding.ActivitySearchBindingImpl;
import ir.evridex.app.databinding.ActivitySelectMobileNumberBindingImpl;
import ir.evridex.app.databinding.ActivitySelectSayadIdBindingImpl;
import ir.evridex.app.databinding.ActivitySettingBindingImpl;
import ir.evridex.app.databinding.ActivityShahabBindingImpl;
import ir.evridex.app.databinding.ActivitySubCategoryByTabBindingImpl;
import ir.evridex.app.databinding.ActivityTransactionBindingImpl;
import ir.evridex.app.databinding.ActivityVehicleViolationsBindingImpl;
import ir.evridex.app.databinding.ActivityVehicleViolationsDetailsBindingImpl;
import ir.evridex.app.databinding.ActivityWalletBindingImpl;
import ir.evridex.app.databinding.ActivityWizardPermissionBindingImpl;
import ir.evridex.app.databinding.BottomSheetAddReceiverCheckBindingImpl;
import ir.evridex.app.databinding.BottomSheetAddUserCheckBindingImpl;
import ir.evridex.app.databinding.BottomSheetConfrmationPaymentBindingImpl;
import ir.evridex.app.databinding.BottomSheetPersonAuthenticationBindingImpl;
import ir.evridex.app.databinding.FragmentCheckRegistration1BindingImpl;
import ir.evridex.app.databinding.FragmentCheckRegistration2BindingImpl;
import ir.evridex.app.databinding.FragmentCheckRegistration3BindingImpl;
import ir.evridex.app.databinding.FragmentCheckRegistration4BindingImpl;
import ir.evridex.app.databinding.FragmentNewsBindingImpl;
import ir.evridex.app.databinding.FragmentNotificationsBindingImpl;
import ir.evridex.app.databinding.ItemLivePriceBoorsBindingImpl;
import ir.evridex.app.databinding.ItemLivePriceCategoryBindingImpl;
import ir.evridex.app.databinding.ItemLivePriceCoinBindingImpl;
import ir.evridex.app.databinding.ItemLivePriceTalaBindingImpl;
import ir.evridex.app.databinding.ItemSelectReceiverBindingImpl;
import ir.evridex.app.databinding.ItemSelectUserCheckBindingImpl;
import ir.evridex.app.databinding.ItemVehicleViolationsHistoryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinderMapperImpl has no instance fields; every table it reads is static, so any number of
 * instances share the same lookups and each call depends only on its arguments and those tables.
 * Each public method overrides part of the abstract DataBinderMapper contract from androidx data
 * binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local layout numbers run from 1 to 65 with no gaps and are used only inside this class. They
     * must stay above zero: SparseIntArray.get returns 0 for a missing key, and getDataBinder
     * reads 0 as "not one of these layouts", so a constant set to 0 would make its layout
     * unreachable.
     */
    private static final int LAYOUT_ACTIVITYADDINVESTMENT = 1;

    /**
     * Each constant is used twice: as the value put into INTERNAL_LAYOUT_ID_LOOKUP and as a case
     * label in the single-view getDataBinder. If a constant is put into the table but has no case,
     * the switch finds no match and that layout gets null instead of a binding.
     */
    private static final int LAYOUT_ACTIVITYBILLID = 2;

    private static final int LAYOUT_ACTIVITYBILLPHONE = 3;

    private static final int LAYOUT_ACTIVITYBILLRESULT = 4;

    /**
     * Two constants with the same number would clash as duplicate case labels and fail to compile,
     * so the switch itself rejects reused numbers; giving two resource ids the same value in the
     * table alone would not be caught that way.
     */
    private static final int LAYOUT_ACTIVITYCHECKREGISTRATION = 5;

    private static final int LAYOUT_ACTIVITYCHENGEPASSWORD = 6;

    private static final int LAYOUT_ACTIVITYDEPOSITPROFIT = 7;

    private static final int LAYOUT_ACTIVITYDETAILSINVESTMENT = 8;

    /**
     * These numbers are private and never leave the class; callers only ever pass R.layout ids and
     * tag strings. Renumbering therefore changes no behavior, as long as each constant still
     * matches its table entry and its case.
     */
    private static final int LAYOUT_ACTIVITYDYNAMIC = 9;

    private static final int LAYOUT_ACTIVITYINFLATIONCALCULATOR = 10;

    private static final int LAYOUT_ACTIVITYINQUIRYACCEPTORREJECTCHECK = 11;

    private static final int LAYOUT_ACTIVITYINQUIRYCARDTOSHABA = 12;

    private static final int LAYOUT_ACTIVITYINQUIRYCHECKBOUNCED = 13;

    private static final int LAYOUT_ACTIVITYINQUIRYCHECKRESULT = 14;

    private static final int LAYOUT_ACTIVITYINQUIRYDIGITALCHEQUE = 15;

    private static final int LAYOUT_ACTIVITYINQUIRYFACILITIES = 16;

    private static final int LAYOUT_ACTIVITYINQUIRYHESABTOSHEBA = 17;

    private static final int LAYOUT_ACTIVITYINQUIRYONGOINGCHEQUE = 18;

    private static final int LAYOUT_ACTIVITYINQUIRYRESULT = 19;

    private static final int LAYOUT_ACTIVITYINQUIRYSAYADSTATUS = 20;

    private static final int LAYOUT_ACTIVITYINQUIRYTRANSACTIONCREDIT = 21;

    private static final int LAYOUT_ACTIVITYINQUIRYTRANSFERCHECK = 22;

    private static final int LAYOUT_ACTIVITYINQUIRYTRANSFERCHECKRESULT = 23;

    private static final int LAYOUT_ACTIVITYINQUIRYTRANSMISSIONCHAIN = 24;

    private static final int LAYOUT_ACTIVITYINQUIRYTRANSMISSIONCHAINOTP = 25;

    private static final int LAYOUT_ACTIVITYINQUIRYVALIDATION = 26;

    private static final int LAYOUT_ACTIVITYINTERNETCHARGE = 27;

    private static final int LAYOUT_ACTIVITYINVESTMENT = 28;

    private static final int LAYOUT_ACTIVITYLISTBANK = 29;

    private static final int LAYOUT_ACTIVITYLISTDEPOSIT = 30;

    private static final int LAYOUT_ACTIVITYLISTVAM = 31;

    private static final int LAYOUT_ACTIVITYLIVEPRICE = 32;

    private static final int LAYOUT_ACTIVITYLIVEPRICESEARCH = 33;

    /**
     * Worked mapping: LAYOUT_ACTIVITYMAIN is 34, so the static block stores R.layout.activity_main
     * with value 34, and getDataBinder called with that resource id lands on case 34, which
     * expects the tag "layout/activity_main_0".
     */
    private static final int LAYOUT_ACTIVITYMAIN = 34;

    private static final int LAYOUT_ACTIVITYMESSAGEBOX = 35;

    private static final int LAYOUT_ACTIVITYNEWS = 36;

    private static final int LAYOUT_ACTIVITYPRICEPREDICTION = 37;

    private static final int LAYOUT_ACTIVITYSEARCH = 38;

    private static final int LAYOUT_ACTIVITYSELECTMOBILENUMBER = 39;

    private static final int LAYOUT_ACTIVITYSELECTSAYADID = 40;

    private static final int LAYOUT_ACTIVITYSETTING = 41;

    private static final int LAYOUT_ACTIVITYSHAHAB = 42;

    private static final int LAYOUT_ACTIVITYSUBCATEGORYBYTAB = 43;

    private static final int LAYOUT_ACTIVITYTRANSACTION = 44;

    private static final int LAYOUT_ACTIVITYVEHICLEVIOLATIONS = 45;

    private static final int LAYOUT_ACTIVITYVEHICLEVIOLATIONSDETAILS = 46;

    private static final int LAYOUT_ACTIVITYWALLET = 47;

    private static final int LAYOUT_ACTIVITYWIZARDPERMISSION = 48;

    /**
     * Numbers 49 to 52 cover the four bottom_sheet_ layouts. They go through the same path as the
     * activity layouts, because the mapper tells layouts apart only by resource id and root tag.
     */
    private static final int LAYOUT_BOTTOMSHEETADDRECEIVERCHECK = 49;

    private static final int LAYOUT_BOTTOMSHEETADDUSERCHECK = 50;

    private static final int LAYOUT_BOTTOMSHEETCONFRMATIONPAYMENT = 51;

    private static final int LAYOUT_BOTTOMSHEETPERSONAUTHENTICATION = 52;

    /**
     * The four fragment_check_registration layouts each get their own number, 53 to 56, and their
     * own binding class. The digit is part of the layout name, so the tag reads
     * "layout/fragment_check_registration1_0", with the "_0" suffix after the digit.
     */
    private static final int LAYOUT_FRAGMENTCHECKREGISTRATION1 = 53;

    private static final int LAYOUT_FRAGMENTCHECKREGISTRATION2 = 54;

    private static final int LAYOUT_FRAGMENTCHECKREGISTRATION3 = 55;

    private static final int LAYOUT_FRAGMENTCHECKREGISTRATION4 = 56;

    private static final int LAYOUT_FRAGMENTNEWS = 57;

    private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 58;

    /**
     * Numbers 59 to 65 cover the item_ layouts. Each call to getDataBinder for such a view builds
     * a separate binding object, since nothing in this class caches bindings by layout or by view.
     */
    private static final int LAYOUT_ITEMLIVEPRICEBOORS = 59;

    private static final int LAYOUT_ITEMLIVEPRICECATEGORY = 60;

    private static final int LAYOUT_ITEMLIVEPRICECOIN = 61;

    private static final int LAYOUT_ITEMLIVEPRICETALA = 62;

    private static final int LAYOUT_ITEMSELECTRECEIVER = 63;

    private static final int LAYOUT_ITEMSELECTUSERCHECK = 64;

    /**
     * The highest number, 65, equals the number of layouts and the initial capacity passed to both
     * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
     */
    private static final int LAYOUT_ITEMVEHICLEVIOLATIONSHISTORY = 65;

    /**
     * Keyed by R.layout resource id, valued by the local number above. SparseIntArray keeps its
     * keys sorted and finds them by binary search, so the order of the puts below does not affect
     * lookups. The capacity of 65 holds every entry without growing, and putting the same resource
     * id twice would keep only the later value.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(65);

    static {
        // The static block runs once, when the class is initialized, so the table is complete
        // before any method can read it. The first entry maps the resource id of
        // activity_add_investment to 1.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_investment, LAYOUT_ACTIVITYADDINVESTMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill_id, LAYOUT_ACTIVITYBILLID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill_phone, LAYOUT_ACTIVITYBILLPHONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill_result, LAYOUT_ACTIVITYBILLRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_registration, LAYOUT_ACTIVITYCHECKREGISTRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chenge_password, LAYOUT_ACTIVITYCHENGEPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deposit_profit, LAYOUT_ACTIVITYDEPOSITPROFIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_details_investment, LAYOUT_ACTIVITYDETAILSINVESTMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic, LAYOUT_ACTIVITYDYNAMIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inflation_calculator, LAYOUT_ACTIVITYINFLATIONCALCULATOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inquiry_accept_or_reject_check, LAYOUT_ACTIVITYINQUIRYACCEPTORREJECTCHECK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inquiry_card_to_shaba, LAYOUT_ACTIVITYINQUIRYCARDTOSHABA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inquiry_check_bounced, LAYOUT_ACTIVITYINQUIRYCHECKBOUNCED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inquiry_check_result, LAYOUT_ACTIVITYINQUIRYCHECKRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inquiry_digital_cheque, LAYOUT_ACTIVITYINQUIRYDIGITALCHEQUE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inquiry_facilities, LAYOUT_ACTIVITYINQUIRYFACILITIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inquiry_hesab_to_sheba, LAYOUT_ACTIVITYINQUIRYHESABTOSHEBA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inquiry_on_going_cheque, LAYOUT_ACTIVITYINQUIRYONGOINGCHEQUE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inquiry_result, LAYOUT_ACTIVITYINQUIRYRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inquiry_sayad_status, LAYOUT_ACTIVITYINQUIRYSAYADSTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inquiry_transaction_credit, LAYOUT_ACTIVITYINQUIRYTRANSACTIONCREDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inquiry_transfer_check, LAYOUT_ACTIVITYINQUIRYTRANSFERCHECK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inquiry_transfer_check_result, LAYOUT_ACTIVITYINQUIRYTRANSFERCHECKRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inquiry_transmission_chain, LAYOUT_ACTIVITYINQUIRYTRANSMISSIONCHAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inquiry_transmission_chain_otp, LAYOUT_ACTIVITYINQUIRYTRANSMISSIONCHAINOTP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inquiry_validation, LAYOUT_ACTIVITYINQUIRYVALIDATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_internet_charge, LAYOUT_ACTIVITYINTERNETCHARGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_investment, LAYOUT_ACTIVITYINVESTMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_bank, LAYOUT_ACTIVITYLISTBANK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_deposit, LAYOUT_ACTIVITYLISTDEPOSIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_vam, LAYOUT_ACTIVITYLISTVAM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_price, LAYOUT_ACTIVITYLIVEPRICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_price_search, LAYOUT_ACTIVITYLIVEPRICESEARCH);
        // activity_main is paired with 34, the value that sends getDataBinder to the
        // ActivityMainBindingImpl case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message_box, LAYOUT_ACTIVITYMESSAGEBOX);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news, LAYOUT_ACTIVITYNEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_price_prediction, LAYOUT_ACTIVITYPRICEPREDICTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_mobile_number, LAYOUT_ACTIVITYSELECTMOBILENUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_sayad_id, LAYOUT_ACTIVITYSELECTSAYADID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shahab, LAYOUT_ACTIVITYSHAHAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sub_category_by_tab, LAYOUT_ACTIVITYSUBCATEGORYBYTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction, LAYOUT_ACTIVITYTRANSACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vehicle_violations, LAYOUT_ACTIVITYVEHICLEVIOLATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vehicle_violations_details, LAYOUT_ACTIVITYVEHICLEVIOLATIONSDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wizard_permission, LAYOUT_ACTIVITYWIZARDPERMISSION);
        // The bottom_sheet_ entries, 49 to 52, are stored exactly like the others; the table
        // records only ids, not what kind of screen a layout belongs to.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_add_receiver_check, LAYOUT_BOTTOMSHEETADDRECEIVERCHECK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_add_user_check, LAYOUT_BOTTOMSHEETADDUSERCHECK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_confrmation_payment, LAYOUT_BOTTOMSHEETCONFRMATIONPAYMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_person_authentication, LAYOUT_BOTTOMSHEETPERSONAUTHENTICATION);
        // Each R.layout field named here must exist as a layout resource; if a layout file is
        // renamed or deleted, its field disappears and this line no longer compiles, rather than
        // quietly mapping the wrong id.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_registration1, LAYOUT_FRAGMENTCHECKREGISTRATION1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_registration2, LAYOUT_FRAGMENTCHECKREGISTRATION2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_registration3, LAYOUT_FRAGMENTCHECKREGISTRATION3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_registration4, LAYOUT_FRAGMENTCHECKREGISTRATION4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_price_boors, LAYOUT_ITEMLIVEPRICEBOORS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_price_category, LAYOUT_ITEMLIVEPRICECATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_price_coin, LAYOUT_ITEMLIVEPRICECOIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_price_tala, LAYOUT_ITEMLIVEPRICETALA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_receiver, LAYOUT_ITEMSELECTRECEIVER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_user_check, LAYOUT_ITEMSELECTUSERCHECK);
        // This is the last of the 65 entries, which matches the capacity passed to the
        // SparseIntArray constructor.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vehicle_violations_history, LAYOUT_ITEMVEHICLEVIOLATIONSHISTORY);
    }

    /**
     * Returns a new list on each call, holding one new instance of the base adapters mapper from
     * the androidx data binding library. The data binding runtime queries the mappers it collects
     * this way alongside this one.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 1 matches the single mapper added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Turns a binding-variable id into its name by reading InnerBrLookup.sKeys; the first call
     * also runs that nested class's static initializer. Example: 7 gives "dynamic" and 0 gives
     * "_all".
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a missing key, so any id outside 0 to 15 comes back as
        // null, and the value is passed on unchecked.
        String tmpBrId = InnerBrLookup.sKeys.get(localId);
        return tmpBrId;
    }

    /**
     * Builds the binding for a layout with a single root view. The resource id is first translated
     * to a local number; only for one of the 65 listed layouts is the root tag read, and it must
     * equal the one string expected for that layout. Each successful call creates a new binding
     * from the given component and view. An unlisted layout returns null, a missing tag throws
     * RuntimeException, and a wrong tag throws IllegalArgumentException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
        int layoutId) {
        // A resource id that was never put into the table comes back as 0, the default of
        // SparseIntArray.get. That skips the whole block and returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be listed, so a view from an
            // unlisted layout returns null even if it has no tag.
            final Object tag = view.getTag();
            if(tag == null) {
                // A missing tag raises a plain RuntimeException, a different type from the
                // IllegalArgumentException used below for a tag that is present but wrong, so
                // callers can tell the two failures apart.
                throw new RuntimeException("view must have a tag");
            }
            // There is no default branch. In the tables shown, each value from 1 to 65 has a case,
            // and each case either returns or throws, so a listed layout never falls out of the
            // switch.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYADDINVESTMENT: {
                    // The string literal is the receiver of equals, and String.equals returns
                    // false for any object that is not a String with the same characters. A tag of
                    // another type, or the tag of a different layout such as
                    // "layout/activity_bill_id_0" under this case, therefore goes to the
                    // exception.
                    if ("layout/activity_add_investment_0".equals(tag)) {
                        // The constructor receives the component and view exactly as passed in;
                        // the view is the root whose tag was just checked.
                        return new ActivityAddInvestmentBindingImpl(component, view);
                    }
                    // String concatenation calls the tag's toString, so the message shows the tag
                    // actually found on the view.
                    throw new IllegalArgumentException("The tag for activity_add_investment is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBILLID: {
                    if ("layout/activity_bill_id_0".equals(tag)) {
                        return new ActivityBillIdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bill_id is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBILLPHONE: {
                    if ("layout/activity_bill_phone_0".equals(tag)) {
                        return new ActivityBillPhoneBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bill_phone is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYBILLRESULT: {
                    if ("layout/activity_bill_result_0".equals(tag)) {
                        return new ActivityBillResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bill_result is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCHECKREGISTRATION: {
                    if ("layout/activity_check_registration_0".equals(tag)) {
                        return new ActivityCheckRegistrationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_check_registration is invalid. Received: " + tag);
                }
                // A layout name appears in four forms that must stay identical: the resource
                // field, the tag literal, the binding class name and the name in the message.
                // Renaming only some of them breaks either the build or the tag match.
                case  LAYOUT_ACTIVITYCHENGEPASSWORD: {
                    if ("layout/activity_chenge_password_0".equals(tag)) {
                        return new ActivityChengePasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_chenge_password is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDEPOSITPROFIT: {
                    if ("layout/activity_deposit_profit_0".equals(tag)) {
                        return new ActivityDepositProfitBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_deposit_profit is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDETAILSINVESTMENT: {
                    if ("layout/activity_details_investment_0".equals(tag)) {
                        return new ActivityDetailsInvestmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_details_investment is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDYNAMIC: {
                    if ("layout/activity_dynamic_0".equals(tag)) {
                        return new ActivityDynamicBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dynamic is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINFLATIONCALCULATOR: {
                    if ("layout/activity_inflation_calculator_0".equals(tag)) {
                        return new ActivityInflationCalculatorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_inflation_calculator is invalid. Received: " + tag);
                }
                // Long names follow the same pattern as short ones. The tag is "layout/", then the
                // layout name, then "_0", so activity_inquiry_accept_or_reject_check expects
                // "layout/activity_inquiry_accept_or_reject_check_0".
                case  LAYOUT_ACTIVITYINQUIRYACCEPTORREJECTCHECK: {
                    if ("layout/activity_inquiry_accept_or_reject_check_0".equals(tag)) {
                        return new ActivityInquiryAcceptOrRejectCheckBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_inquiry_accept_or_reject_check is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINQUIRYCARDTOSHABA: {
                    if ("layout/activity_inquiry_card_to_shaba_0".equals(tag)) {
                        return new ActivityInquiryCardToShabaBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_inquiry_card_to_shaba is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINQUIRYCHECKBOUNCED: {
                    if ("layout/activity_inquiry_check_bounced_0".equals(tag)) {
                        return new ActivityInquiryCheckBouncedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_inquiry_check_bounced is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINQUIRYCHECKRESULT: {
                    if ("layout/activity_inquiry_check_result_0".equals(tag)) {
                        return new ActivityInquiryCheckResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_inquiry_check_result is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINQUIRYDIGITALCHEQUE: {
                    if ("layout/activity_inquiry_digital_cheque_0".equals(tag)) {
                        return new ActivityInquiryDigitalChequeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_inquiry_digital_cheque is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINQUIRYFACILITIES: {
                    if ("layout/activity_inquiry_facilities_0".equals(tag)) {
                        return new ActivityInquiryFacilitiesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_inquiry_facilities is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINQUIRYHESABTOSHEBA: {
                    if ("layout/activity_inquiry_hesab_to_sheba_0".equals(tag)) {
                        return new ActivityInquiryHesabToShebaBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_inquiry_hesab_to_sheba is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINQUIRYONGOINGCHEQUE: {
                    if ("layout/activity_inquiry_on_going_cheque_0".equals(tag)) {
                        return new ActivityInquiryOnGoingChequeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_inquiry_on_going_cheque is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINQUIRYRESULT: {
                    if ("layout/activity_inquiry_result_0".equals(tag)) {
                        return new ActivityInquiryResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_inquiry_result is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINQUIRYSAYADSTATUS: {
                    if ("layout/activity_inquiry_sayad_status_0".equals(tag)) {
                        return new ActivityInquirySayadStatusBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_inquiry_sayad_status is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINQUIRYTRANSACTIONCREDIT: {
                    if ("layout/activity_inquiry_transaction_credit_0".equals(tag)) {
                        return new ActivityInquiryTransactionCreditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_inquiry_transaction_credit is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINQUIRYTRANSFERCHECK: {
                    if ("layout/activity_inquiry_transfer_check_0".equals(tag)) {
                        return new ActivityInquiryTransferCheckBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_inquiry_transfer_check is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINQUIRYTRANSFERCHECKRESULT: {
                    if ("layout/activity_inquiry_transfer_check_result_0".equals(tag)) {
                        return new ActivityInquiryTransferCheckResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_inquiry_transfer_check_result is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINQUIRYTRANSMISSIONCHAIN: {
                    if ("layout/activity_inquiry_transmission_chain_0".equals(tag)) {
                        return new ActivityInquiryTransmissionChainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_inquiry_transmission_chain is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINQUIRYTRANSMISSIONCHAINOTP: {
                    if ("layout/activity_inquiry_transmission_chain_otp_0".equals(tag)) {
                        return new ActivityInquiryTransmissionChainOtpBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_inquiry_transmission_chain_otp is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINQUIRYVALIDATION: {
                    if ("layout/activity_inquiry_validation_0".equals(tag)) {
                        return new ActivityInquiryValidationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_inquiry_validation is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINTERNETCHARGE: {
                    if ("layout/activity_internet_charge_0".equals(tag)) {
                        return new ActivityInternetChargeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_internet_charge is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINVESTMENT: {
                    if ("layout/activity_investment_0".equals(tag)) {
                        return new ActivityInvestmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_investment is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLISTBANK: {
                    if ("layout/activity_list_bank_0".equals(tag)) {
                        return new ActivityListBankBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_list_bank is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLISTDEPOSIT: {
                    if ("layout/activity_list_deposit_0".equals(tag)) {
                        return new ActivityListDepositBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_list_deposit is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLISTVAM: {
                    if ("layout/activity_list_vam_0".equals(tag)) {
                        return new ActivityListVamBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_list_vam is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIVEPRICE: {
                    if ("layout/activity_live_price_0".equals(tag)) {
                        return new ActivityLivePriceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_live_price is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLIVEPRICESEARCH: {
                    if ("layout/activity_live_price_search_0".equals(tag)) {
                        return new ActivityLivePriceSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_live_price_search is invalid. Received: " + tag);
                }
                // Continuing the worked example for case 34: the tag "layout/activity_main_0"
                // returns a new ActivityMainBindingImpl. The tag "layout/activity_news_0" with the
                // same layout id throws IllegalArgumentException, even though that tag is valid
                // for layout 36.
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMESSAGEBOX: {
                    if ("layout/activity_message_box_0".equals(tag)) {
                        return new ActivityMessageBoxBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_message_box is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYNEWS: {
                    if ("layout/activity_news_0".equals(tag)) {
                        return new ActivityNewsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_news is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPRICEPREDICTION: {
                    if ("layout/activity_price_prediction_0".equals(tag)) {
                        return new ActivityPricePredictionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_price_prediction is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSEARCH: {
                    if ("layout/activity_search_0".equals(tag)) {
                        return new ActivitySearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSELECTMOBILENUMBER: {
                    if ("layout/activity_select_mobile_number_0".equals(tag)) {
                        return new ActivitySelectMobileNumberBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_mobile_number is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSELECTSAYADID: {
                    if ("layout/activity_select_sayad_id_0".equals(tag)) {
                        return new ActivitySelectSayadIdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_sayad_id is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSETTING: {
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new ActivitySettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSHAHAB: {
                    if ("layout/activity_shahab_0".equals(tag)) {
                        return new ActivityShahabBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_shahab is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSUBCATEGORYBYTAB: {
                    if ("layout/activity_sub_category_by_tab_0".equals(tag)) {
                        return new ActivitySubCategoryByTabBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sub_category_by_tab is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTRANSACTION: {
                    if ("layout/activity_transaction_0".equals(tag)) {
                        return new ActivityTransactionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_transaction is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVEHICLEVIOLATIONS: {
                    if ("layout/activity_vehicle_violations_0".equals(tag)) {
                        return new ActivityVehicleViolationsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_vehicle_violations is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVEHICLEVIOLATIONSDETAILS: {
                    if ("layout/activity_vehicle_violations_details_0".equals(tag)) {
                        return new ActivityVehicleViolationsDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_vehicle_violations_details is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWALLET: {
                    if ("layout/activity_wallet_0".equals(tag)) {
                        return new ActivityWalletBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWIZARDPERMISSION: {
                    if ("layout/activity_wizard_permission_0".equals(tag)) {
                        return new ActivityWizardPermissionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wizard_permission is invalid. Received: " + tag);
                }
                // Bottom sheet layouts are checked the same way; only the resource id and the tag
                // decide the outcome.
                case  LAYOUT_BOTTOMSHEETADDRECEIVERCHECK: {
                    if ("layout/bottom_sheet_add_receiver_check_0".equals(tag)) {
                        return new BottomSheetAddReceiverCheckBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_add_receiver_check is invalid. Received: " + tag);
                }
                case  LAYOUT_BOTTOMSHEETADDUSERCHECK: {
                    if ("layout/bottom_sheet_add_user_check_0".equals(tag)) {
                        return new BottomSheetAddUserCheckBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_add_user_check is invalid. Received: " + tag);
                }
                case  LAYOUT_BOTTOMSHEETCONFRMATIONPAYMENT: {
                    if ("layout/bottom_sheet_confrmation_payment_0".equals(tag)) {
                        return new BottomSheetConfrmationPaymentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_confrmation_payment is invalid. Received: " + tag);
                }
                case  LAYOUT_BOTTOMSHEETPERSONAUTHENTICATION: {
                    if ("layout/bottom_sheet_person_authentication_0".equals(tag)) {
                        return new BottomSheetPersonAuthenticationBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bottom_sheet_person_authentication is invalid. Received: " + tag);
                }
                // Case 53: with layout id fragment_check_registration1, a view tagged
                // "layout/fragment_check_registration2_0" fails here, because each of the four
                // numbered layouts accepts only its own tag.
                case  LAYOUT_FRAGMENTCHECKREGISTRATION1: {
                    if ("layout/fragment_check_registration1_0".equals(tag)) {
                        return new FragmentCheckRegistration1BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_check_registration1 is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCHECKREGISTRATION2: {
                    if ("layout/fragment_check_registration2_0".equals(tag)) {
                        return new FragmentCheckRegistration2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_check_registration2 is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCHECKREGISTRATION3: {
                    if ("layout/fragment_check_registration3_0".equals(tag)) {
                        return new FragmentCheckRegistration3BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_check_registration3 is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCHECKREGISTRATION4: {
                    if ("layout/fragment_check_registration4_0".equals(tag)) {
                        return new FragmentCheckRegistration4BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_check_registration4 is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTNEWS: {
                    if ("layout/fragment_news_0".equals(tag)) {
                        return new FragmentNewsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
                }
                // A wrong tag on a fragment layout fails while the binding is being built, so no
                // binding object is handed back for that view.
                case  LAYOUT_FRAGMENTNOTIFICATIONS: {
                    if ("layout/fragment_notifications_0".equals(tag)) {
                        return new FragmentNotificationsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLIVEPRICEBOORS: {
                    if ("layout/item_live_price_boors_0".equals(tag)) {
                        return new ItemLivePriceBoorsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_live_price_boors is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLIVEPRICECATEGORY: {
                    if ("layout/item_live_price_category_0".equals(tag)) {
                        return new ItemLivePriceCategoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_live_price_category is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLIVEPRICECOIN: {
                    if ("layout/item_live_price_coin_0".equals(tag)) {
                        return new ItemLivePriceCoinBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_live_price_coin is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMLIVEPRICETALA: {
                    if ("layout/item_live_price_tala_0".equals(tag)) {
                        return new ItemLivePriceTalaBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_live_price_tala is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSELECTRECEIVER: {
                    if ("layout/item_select_receiver_0".equals(tag)) {
                        return new ItemSelectReceiverBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_select_receiver is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSELECTUSERCHECK: {
                    if ("layout/item_select_user_check_0".equals(tag)) {
                        return new ItemSelectUserCheckBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_select_user_check is invalid. Received: " + tag);
                }
                // This is the last case, 65. The literals tested in these cases are also the keys
                // of InnerLayoutIdLookup, so getLayoutId on a tag that passes here returns the
                // layout id that led to this case.
                case  LAYOUT_ITEMVEHICLEVIOLATIONSHISTORY: {
                    if ("layout/item_vehicle_violations_history_0".equals(tag)) {
                        return new ItemVehicleViolationsHistoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vehicle_violations_history is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is missing from INTERNAL_LAYOUT_ID_LOOKUP, since each
        // case of a listed layout returns or throws before this point.
        return null;
    }

    /**
     * Overload for a binding built over an array of root views. A null or empty array returns
     * null. Otherwise, for a listed layout it only checks that the first view has a tag. None of
     * the 65 layouts has a case in this overload, so every call that does not throw returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
        int layoutId) {
        // This check runs before views[0] is read, which would otherwise fail on a null or
        // zero-length array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same table as the single-view overload, so an unlisted id returns null here
        // too, without any tag being read.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; the other views in the array are not inspected.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a root-view tag to its layout resource id, with 0 meaning "not found"
     * for both a null tag and an unknown one. Example: "layout/activity_main_0" gives
     * R.layout.activity_main, while "layout/activity_main_1" or "activity_main" give 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // Returning here before the map is touched means a null tag never triggers loading
        // InnerLayoutIdLookup.
        if (tag == null) {
            return 0;
        }
        // The first non-null tag runs InnerLayoutIdLookup's static initializer, which fills all 65
        // entries before get runs.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // HashMap.get returns a boxed Integer that is null for an unknown key. Checking for null
        // before unboxing avoids a NullPointerException and turns that case into 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Holds the variable names. As a nested class with its own static initializer, it is loaded
     * and filled only when sKeys is first read, which in this class happens in
     * convertBrIdToString. It holds 16 entries with keys 0 to 15.
     */
    private static class InnerBrLookup {
        /**
         * The capacity of 16 matches the 16 puts below.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(16);

        static {
            // The puts follow the character order of the names: capital letters sort before "_",
            // which sorts before lower-case letters. That is why "_all" sits between
            // "TransmissionChain" and "dynamic" even though its key is 0.
            sKeys.put(1, "ListBank");
            sKeys.put(2, "ListDeposit");
            sKeys.put(3, "ListVam");
            sKeys.put(4, "MobileActivity");
            sKeys.put(5, "SayadIdActivity");
            sKeys.put(6, "TransmissionChain");
            // Key 0 is the only key that is out of numeric order in this list. SparseArray keeps
            // its keys sorted however they are inserted, so lookups are unaffected.
            sKeys.put(0, "_all");
            sKeys.put(7, "dynamic");
            sKeys.put(8, "inflationCalculator");
            sKeys.put(9, "inquiryFacilities");
            sKeys.put(10, "inquiryValidation");
            sKeys.put(11, "internetCharge");
            sKeys.put(12, "search");
            sKeys.put(13, "sub_category_by_tab");
            sKeys.put(14, "transaction");
            // The last key is 15. Id 16, or any negative id, is absent, and convertBrIdToString
            // returns null for it.
            sKeys.put(15, "wallet");
        }
    }

    /**
     * Tag-to-layout table read only by getLayoutId. Its keys are the same strings that
     * getDataBinder compares in each case, so both must change together. Like InnerBrLookup, it is
     * built on first use rather than when the outer class loads.
     */
    private static class InnerLayoutIdLookup {
        /**
         * HashMap rounds the requested capacity of 65 up to a power of two, 128. At the default
         * load factor of 0.75 it holds up to 96 entries before resizing, so all 65 fit without a
         * resize.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(65);

        static {
            // Each key is "layout/" plus the layout name plus "_0", and each value is the R.layout
            // id that also keys INTERNAL_LAYOUT_ID_LOOKUP, so the two tables agree on every
            // layout.
            sKeys.put("layout/activity_add_investment_0", R.layout.activity_add_investment);
            sKeys.put("layout/activity_bill_id_0", R.layout.activity_bill_id);
            sKeys.put("layout/activity_bill_phone_0", R.layout.activity_bill_phone);
            sKeys.put("layout/activity_bill_result_0", R.layout.activity_bill_result);
            sKeys.put("layout/activity_check_registration_0", R.layout.activity_check_registration);
            sKeys.put("layout/activity_chenge_password_0", R.layout.activity_chenge_password);
            sKeys.put("layout/activity_deposit_profit_0", R.layout.activity_deposit_profit);
            sKeys.put("layout/activity_details_investment_0", R.layout.activity_details_investment);
            sKeys.put("layout/activity_dynamic_0", R.layout.activity_dynamic);
            sKeys.put("layout/activity_inflation_calculator_0", R.layout.activity_inflation_calculator);
            sKeys.put("layout/activity_inquiry_accept_or_reject_check_0", R.layout.activity_inquiry_accept_or_reject_check);
            sKeys.put("layout/activity_inquiry_card_to_shaba_0", R.layout.activity_inquiry_card_to_shaba);
            sKeys.put("layout/activity_inquiry_check_bounced_0", R.layout.activity_inquiry_check_bounced);
            sKeys.put("layout/activity_inquiry_check_result_0", R.layout.activity_inquiry_check_result);
            sKeys.put("layout/activity_inquiry_digital_cheque_0", R.layout.activity_inquiry_digital_cheque);
            sKeys.put("layout/activity_inquiry_facilities_0", R.layout.activity_inquiry_facilities);
            sKeys.put("layout/activity_inquiry_hesab_to_sheba_0", R.layout.activity_inquiry_hesab_to_sheba);
            sKeys.put("layout/activity_inquiry_on_going_cheque_0", R.layout.activity_inquiry_on_going_cheque);
            sKeys.put("layout/activity_inquiry_result_0", R.layout.activity_inquiry_result);
            sKeys.put("layout/activity_inquiry_sayad_status_0", R.layout.activity_inquiry_sayad_status);
            sKeys.put("layout/activity_inquiry_transaction_credit_0", R.layout.activity_inquiry_transaction_credit);
            sKeys.put("layout/activity_inquiry_transfer_check_0", R.layout.activity_inquiry_transfer_check);
            sKeys.put("layout/activity_inquiry_transfer_check_result_0", R.layout.activity_inquiry_transfer_check_result);
            sKeys.put("layout/activity_inquiry_transmission_chain_0", R.layout.activity_inquiry_transmission_chain);
            sKeys.put("layout/activity_inquiry_transmission_chain_otp_0", R.layout.activity_inquiry_transmission_chain_otp);
            sKeys.put("layout/activity_inquiry_validation_0", R.layout.activity_inquiry_validation);
            sKeys.put("layout/activity_internet_charge_0", R.layout.activity_internet_charge);
            sKeys.put("layout/activity_investment_0", R.layout.activity_investment);
            sKeys.put("layout/activity_list_bank_0", R.layout.activity_list_bank);
            sKeys.put("layout/activity_list_deposit_0", R.layout.activity_list_deposit);
            sKeys.put("layout/activity_list_vam_0", R.layout.activity_list_vam);
            sKeys.put("layout/activity_live_price_0", R.layout.activity_live_price);
            sKeys.put("layout/activity_live_price_search_0", R.layout.activity_live_price_search);
            // This is the entry behind the worked example: getLayoutId("layout/activity_main_0")
            // returns R.layout.activity_main, which INTERNAL_LAYOUT_ID_LOOKUP maps to 34.
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_message_box_0", R.layout.activity_message_box);
            sKeys.put("layout/activity_news_0", R.layout.activity_news);
            sKeys.put("layout/activity_price_prediction_0", R.layout.activity_price_prediction);
            sKeys.put("layout/activity_search_0", R.layout.activity_search);
            sKeys.put("layout/activity_select_mobile_number_0", R.layout.activity_select_mobile_number);
            sKeys.put("layout/activity_select_sayad_id_0", R.layout.activity_select_sayad_id);
            sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
            sKeys.put("layout/activity_shahab_0", R.layout.activity_shahab);
            sKeys.put("layout/activity_sub_category_by_tab_0", R.layout.activity_sub_category_by_tab);
            sKeys.put("layout/activity_transaction_0", R.layout.activity_transaction);
            sKeys.put("layout/activity_vehicle_violations_0", R.layout.activity_vehicle_violations);
            sKeys.put("layout/activity_vehicle_violations_details_0", R.layout.activity_vehicle_violations_details);
            sKeys.put("layout/activity_wallet_0", R.layout.activity_wallet);
            sKeys.put("layout/activity_wizard_permission_0", R.layout.activity_wizard_permission);
            sKeys.put("layout/bottom_sheet_add_receiver_check_0", R.layout.bottom_sheet_add_receiver_check);
            sKeys.put("layout/bottom_sheet_add_user_check_0", R.layout.bottom_sheet_add_user_check);
            sKeys.put("layout/bottom_sheet_confrmation_payment_0", R.layout.bottom_sheet_confrmation_payment);
            sKeys.put("layout/bottom_sheet_person_authentication_0", R.layout.bottom_sheet_person_authentication);
            sKeys.put("layout/fragment_check_registration1_0", R.layout.fragment_check_registration1);
            sKeys.put("layout/fragment_check_registration2_0", R.layout.fragment_check_registration2);
            sKeys.put("layout/fragment_check_registration3_0", R.layout.fragment_check_registration3);
            sKeys.put("layout/fragment_check_registration4_0", R.layout.fragment_check_registration4);
            sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
            sKeys.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
            sKeys.put("layout/item_live_price_boors_0", R.layout.item_live_price_boors);
            sKeys.put("layout/item_live_price_category_0", R.layout.item_live_price_category);
            sKeys.put("layout/item_live_price_coin_0", R.layout.item_live_price_coin);
            sKeys.put("layout/item_live_price_tala_0", R.layout.item_live_price_tala);
            sKeys.put("layout/item_select_receiver_0", R.layout.item_select_receiver);
            sKeys.put("layout/item_select_user_check_0", R.layout.item_select_user_check);
            // This is the last of the 65 entries. HashMap.put overwrites an existing key, so a
            // repeated tag here would silently replace the earlier layout id.
            sKeys.put("layout/item_vehicle_violations_history_0", R.layout.item_vehicle_violations_history);
        }
    }
}
