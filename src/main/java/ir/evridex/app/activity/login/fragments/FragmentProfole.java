/*
 * Fragment in the login flow that shows the user's stored profile, lets them edit it and sends the
 * edited profile to the server. onCreateView fills the form from SharedPreferencesUtil values,
 * then wires listeners for the birth-date picker, the province and city bottom sheets, the gender
 * buttons, the expandable panel, exit, and picking an email from a Google account. Province and
 * city ids and names travel in one shared ModelSaveCityAndProvince, which is handed to both bottom
 * sheets and read back when saving. submitProfileUpdate validates the form and passes the values
 * and this fragment to UpdateProfileRepository. saveProfileResponse writes an update response back
 * into the same preference keys the form is read from.
 */
package ir.evridex.app.activity.login.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import ir.evridex.app.R;
import ir.evridex.app.activity.login.LoginActivity;
import ir.evridex.app.api.NewVersion.Models.Login.Verify.ModelProvinces;
import ir.evridex.app.api.NewVersion.Models.UpdateProfile.ResponsUpdateProfile;
import ir.evridex.app.api.NewVersion.Repositoryes.UpdateProfileRepository;
import ir.evridex.app.database.CheckLogin;
import ir.evridex.app.database.room.Sync.SyncAll;
import ir.evridex.app.persiandatepicker.sadFonction.DatePickerCall;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.BottomSheet.AlertBottomSheet;
import ir.evridex.app.utility.BottomSheet.CityAndProvince.CityAndProvinceConvertor;
import ir.evridex.app.utility.BottomSheet.CityAndProvince.CityBottomSheet;
import ir.evridex.app.utility.BottomSheet.CityAndProvince.ModelSaveCityAndProvince;
import ir.evridex.app.utility.BottomSheet.CityAndProvince.ProvinceBottomSheet;
import ir.evridex.app.utility.BottomSheet.ConfirmationSyncDataBottomSheet;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.Validation;
import ir.evridex.app.views.main.init.Confirmation;

import java.util.ArrayList;

import saman.zamani.persiandate.PersianDate;

public class FragmentProfole extends Fragment {

    View view;
    public TextView save;
    LinearLayout expandablePanel;
    TextView ArrowDown;
    ConstraintLayout clickArea;
    /**
     * Built when the fragment is constructed, before it is attached, so getActivity() has no
     * activity yet; onCreateView replaces this instance with one built after attachment.
     */
    ModelSaveCityAndProvince modelSaveCityAndProvince = new ModelSaveCityAndProvince(null, null, getProvinceName(SharedPreferencesUtil.getInt(getActivity(),"provinceId")), getCityName(SharedPreferencesUtil.getInt(getActivity(),"cityId")), SharedPreferencesUtil.getInt(getActivity(),"provinceId"), SharedPreferencesUtil.getInt(getActivity(),"cityId"));
    TextView exit;
    TextView back;
    TextView titletxt;
    TextView birthDate;
    TextView phoneNumber;
    TextView backIcon;
    EditText name;
    EditText lastName;
    TextView nationalcodextxt;
    TextView email;
    TextView city;
    TextView province;
    EditText nationalcode;
    RadioButton female;
    RadioButton male;
    ConstraintLayout GmailLayout;

    /**
     * Assigned in setupGoogleSignIn; startGoogleSignIn and signOutGoogle use it, so
     * setupGoogleSignIn must run first.
     */
    GoogleSignInClient mGoogleSignInClient;

    /**
     * Host activity cached by initLoginActivity and used by the back buttons and the delayed back
     * press.
     */
    LoginActivity loginActivity;

    public static FragmentProfole newInstance() {
        return new FragmentProfole();
    }


    ///////////////////////////////////////////////////////////////////////////////////////////// Google Section

    private void setupGoogleSignIn() {
        // Asks for the email scope on top of the default sign-in, because the address is the only
        // account field this fragment reads.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(
                GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);
        // If an account is still remembered from an earlier sign-in, its address goes into the
        // email view at once, and the account is then signed out.
        showGoogleAccount(GoogleSignIn.getLastSignedInAccount(getActivity()));
    }

    private void startGoogleSignIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // The result comes back through onActivityResult, which matches this same request code
        // 9001.
        startActivityForResult(signInIntent, 9001);
    }

    private void signOutGoogle() {
        // The sign-out outcome is not checked; the listener does nothing.
        mGoogleSignInClient.signOut()
                .addOnCompleteListener(getActivity(), task -> {});
    }

    /**
     * Copies the address only for a non-null account, but signs out on every call. After a failed
     * pick the email view is left as it was, and only the address copied into the view remains
     * from the sign-in.
     */
    private void showGoogleAccount(GoogleSignInAccount account) {
        if (account != null) {
            email.setText(account.getEmail());
        }
        signOutGoogle();
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled; that path passes
            // null, so nothing is copied but the sign-out still runs.
            showGoogleAccount(completedTask.getResult(ApiException.class));
        } catch (ApiException e) {
            showGoogleAccount(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code is handled by the super call alone.
        if (requestCode == 9001) {
            handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data));
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////// Primary Methods
    private void initLoginActivity() {
        // The cast requires the host to be LoginActivity; any other host throws ClassCastException
        // here and stops onCreateView.
        loginActivity = (LoginActivity) getActivity();
        loginActivity.currentStep = 3;
    }

    /**
     * Must run after the layout is inflated. It also hands the city and province views to the
     * shared model that the bottom sheets receive.
     */
    private void findViews() {
        titletxt = view.findViewById(R.id.Yg);
        exit = view.findViewById(R.id.F8);
        back = view.findViewById(R.id.Lc);
        backIcon = view.findViewById(R.id.v4);
        save = view.findViewById(R.id.V4);
        GmailLayout = view.findViewById(R.id.g5);

        phoneNumber = view.findViewById(R.id.b2);
        birthDate = view.findViewById(R.id.p);
        name = view.findViewById(R.id.i2);
        lastName = view.findViewById(R.id.v1);
        province = view.findViewById(R.id.M2);
        city = view.findViewById(R.id.T);
        nationalcode = view.findViewById(R.id.j2);
        nationalcodextxt = view.findViewById(R.id.k2);
        female = view.findViewById(R.id.a2);
        male = view.findViewById(R.id.V3);
        email = view.findViewById(R.id.v0);
        email.setSelected(true);

        modelSaveCityAndProvince.setCityView(city);
        modelSaveCityAndProvince.setProvinceView(province);

        expandablePanel = view.findViewById(R.id.g2);
        clickArea = view.findViewById(R.id.h2);
        ArrowDown = view.findViewById(R.id.M6);

    }

    /**
     * Each field is read in its own try block, so a failure on one preference leaves the others
     * filled. The title depends on whether a first name is stored: an empty one means the profile
     * has not been completed yet.
     */
    public void loadProfileData(boolean showBack) {
        try {
            if (SharedPreferencesUtil.getString(getActivity(),"firstName").equals(""))
                titletxt.setText("تکمیل پروفایل");
            else {
                titletxt.setText("ویرایش پروفایل");
            }
        } catch (Exception ignored){}

        try {
            phoneNumber.setText(SharedPreferencesUtil.getString(getActivity(),"mobile"));
        } catch (Exception ignored) {}

        try {
            name.setText(SharedPreferencesUtil.getString(getActivity(),"firstName"));
            lastName.setText(SharedPreferencesUtil.getString(getActivity(),"lastName"));
        } catch (Exception ignored) {}

        try {
            // A stored national code of "0" counts as none and leaves the field empty.
            if (!SharedPreferencesUtil.getString(getActivity(),"nationalCode").equals("0"))
                nationalcode.setText(SharedPreferencesUtil.getString(getActivity(),"nationalCode"));
        } catch (Exception ignored) {}

        try {
            if (!SharedPreferencesUtil.getString(getActivity(),"email").equals(""))
                email.setText(SharedPreferencesUtil.getString(getActivity(),"email"));
        } catch (Exception ignored) {}

        try {
            if (!SharedPreferencesUtil.getString(getActivity(),"birthDate").equals(""))
                birthDate.setText(SharedPreferencesUtil.getString(getActivity(),"birthDate"));
        } catch (Exception ignored) {}

        try {
            // Gender 1 checks male and 2 checks female, swapping the q0 and p0 backgrounds as
            // setupGenderListeners does; any other value leaves both buttons as the layout set
            // them.
            if (SharedPreferencesUtil.getInt(getActivity(),"gender") == 1) {
                male.setChecked(true);
                male.setBackgroundResource(R.drawable.q0);
                female.setChecked(false);
                female.setBackgroundResource(R.drawable.p0);
            } else if (SharedPreferencesUtil.getInt(getActivity(),"gender") == 2) {
                female.setChecked(true);
                female.setBackgroundResource(R.drawable.q0);
                male.setChecked(false);
                male.setBackgroundResource(R.drawable.p0);
            }
        } catch (Exception ignored) {}

        modelSaveCityAndProvince.setCityId(SharedPreferencesUtil.getInt(getActivity(),"cityId"));
        // The province id must be in the model before getCityName runs on the next lines, because
        // the city is looked up only among that province's cities.
        modelSaveCityAndProvince.setProvinceId(SharedPreferencesUtil.getInt(getActivity(),"provinceId"));
        province.setText(getProvinceName(modelSaveCityAndProvince.getProvinceId()));
        city.setText(getCityName(modelSaveCityAndProvince.getCityId()));
        if (showBack)
            new Handler().postDelayed(() -> loginActivity.onBackPressed(),700);

        // While not confirmed, a stored national code is shown as plain text and the edit field is
        // hidden. The hidden field was already filled under the same condition above, so
        // submitProfileUpdate still reads and sends that code.
        if (!Confirmation.isConfirmed(getActivity()))
            try {
                if (!SharedPreferencesUtil.getString(getActivity(),"nationalCode").equals("0")) {
                    nationalcodextxt.setText(SharedPreferencesUtil.getString(getActivity(),"nationalCode"));
                    nationalcodextxt.setVisibility(View.VISIBLE);
                    nationalcode.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {}
    }

    ///////////////////////////////////////////////////////////////////////////////////////////// Set Events
    private void setupClickListeners() {
        birthDate.setOnClickListener(v -> {
            PersianDate persianDate = new PersianDate();
            // The picker is bounded by getShYear() - 120 and getShYear() - 18.
            DatePickerCall datePickerCall = new DatePickerCall(getActivity(),
                    persianDate.getShYear() - 120,
                    persianDate.getShYear() - 18,
                    false);
            // An empty field opens the picker at today's month and day in the latest allowed year.
            // The text is built unpadded as year/month/day, so month 7 and day 5 give ".../7/5".
            if (birthDate.getText().toString().isEmpty()) {
                String defaultBirthDate = (persianDate.getShYear() - 18) + "/" +
                        persianDate.getShMonth() + "/" +
                        persianDate.getShDay();
                datePickerCall.show(defaultBirthDate,
                        modelDate -> birthDate.setText(modelDate.getDate()));
            } else {
                datePickerCall.show(birthDate.getText().toString(),
                        modelDate -> birthDate.setText(modelDate.getDate()));
            }
        });

        // Toggles the panel, and the arrow turns 180 degrees while the panel is open.
        clickArea.setOnClickListener(v->{
            if (expandablePanel.getVisibility() == View.GONE) {
                expandablePanel.setVisibility(View.VISIBLE);
                ArrowDown.setRotation(180);
            } else {
                expandablePanel.setVisibility(View.GONE);
                ArrowDown.setRotation(0);
            }
        });

        back.setOnClickListener(v -> loginActivity.onBackPressed());

        // Opens the province sheet with the shared model, so a choice made there is what
        // submitProfileUpdate later reads from the province view.
        province.setOnClickListener(v -> ProvinceBottomSheet.show((AppCompatActivity) getActivity(),this,modelSaveCityAndProvince));

        setupGenderListeners();

        save.setOnClickListener(v -> submitProfileUpdate());

        backIcon.setOnClickListener(v -> loginActivity.onBackPressed());

        // Logout goes straight through only when SyncAll reports its prepared data as "empty". It
        // then clears the login, finishes every activity in the task and starts LoginActivity
        // anew. Otherwise a confirmation sheet is shown and nothing is logged out here.
        exit.setOnClickListener(v -> {
            FirebaseAnalytic.logEvent("OpenBottomSheetExit", getActivity());
            SyncAll syncAll = new SyncAll(getActivity());
            syncAll.prepareSyncData();
            if (syncAll.getSyncData().equals("empty")) {
                CheckLogin.logout(getActivity());
                getActivity().finishAffinity();
                startActivity(new Intent(getActivity(), LoginActivity.class));
                ActivityAmination.applyTransition(getActivity());
            }
            else {
                ConfirmationSyncDataBottomSheet.show((AppCompatActivity) getActivity(), "", "10");
            }
        });

        province.setOnClickListener(v -> ProvinceBottomSheet.show((AppCompatActivity) getActivity(), FragmentProfole.this, modelSaveCityAndProvince));

        // The city sheet works from the shared model, which holds the currently chosen province.
        city.setOnClickListener(v -> CityBottomSheet.show((AppCompatActivity) getActivity(), FragmentProfole.this,null, modelSaveCityAndProvince,0));

        GmailLayout.setOnClickListener(v -> {
            FirebaseAnalytic.logEvent("OpenEmailsFromGoogle", getActivity());
            // If the sign-in intent cannot be built or started, the user gets a toast instead of a
            // crash; the email view is left as it was.
            try {
                startGoogleSignIn();
            } catch (Exception e) {
                Toast.makeText(getActivity(), "دسترسی به ایمیل امکان پذیر نیست", Toast.LENGTH_SHORT).show();
            }
            FirebaseAnalytic.logEvent("OpenBottomSheetExit", getActivity());
        });
    }


    /**
     * Copies each field of the response into the preference keys that loadProfileData reads. A
     * null result stops the method with an exception before anything is written. The access token
     * is stored only when it is non-empty. A null token throws inside the try and is ignored, so
     * the previously stored token stays.
     */
    public void saveProfileResponse(ResponsUpdateProfile body) {
        // Save profile data
        SharedPreferencesUtil.putString(getActivity(),"firstName",body.getResult().getFirstName());
        SharedPreferencesUtil.putString(getActivity(),"lastName",body.getResult().getLastName());
        SharedPreferencesUtil.putInt(getActivity(),"cityId",body.getResult().getCityIdRef());
        SharedPreferencesUtil.putInt(getActivity(),"provinceId",body.getResult().getProvinceIdRef());
        SharedPreferencesUtil.putString(getActivity(),"mobile",body.getResult().getMobile());
        SharedPreferencesUtil.putInt(getActivity(),"gender",body.getResult().getGender());
        SharedPreferencesUtil.putString(getActivity(),"nationalCode",body.getResult().getNationalCode());
        SharedPreferencesUtil.putString(getActivity(),"email",body.getResult().getEmail());
        SharedPreferencesUtil.putString(getActivity(),"birthDate",body.getResult().getBirthDate());

        try {
            if (!body.getResult().getAccessToken().isEmpty())
                SharedPreferencesUtil.putString(getActivity(),"accessToken",body.getResult().getAccessToken());
        } catch (Exception ignored) {}
    }


    /**
     * The two buttons act as an exclusive pair handled here: each click checks one button,
     * unchecks the other and swaps the q0 and p0 backgrounds.
     */
    public void setupGenderListeners() {
        male.setOnClickListener(v -> {
            male.setChecked(true);
            male.setBackgroundResource(R.drawable.q0);
            female.setChecked(false);
            female.setBackgroundResource(R.drawable.p0);
        });

        female.setOnClickListener(v -> {
            female.setChecked(true);
            female.setBackgroundResource(R.drawable.q0);
            male.setChecked(false);
            male.setBackgroundResource(R.drawable.p0);
        });
    }
    /**
     * Validation gathers every problem into one string, each on a new line starting with "*", so
     * all errors show in a single alert and no request is made. Name and last name are trimmed and
     * need at least 2 characters; " A " trims to "A", length 1, and is rejected.
     */
    public void submitProfileUpdate() {
        String filter = "";
        String name_ = "";
        String lastName_ = "";
        String nationalCode = "";
        // Spaces are removed and the digits normalized before the mobile number is sent.
        String phoneNumber_ = Utils.normalizeDigits(phoneNumber.getText().toString().replace(" ", ""));
        if (name.getText().toString().trim().equals("")) {
            filter = filter + "\n*  نام نمی تواند خالی باشد";
        } else {
            if (name.getText().toString().trim().length() >= 2) {
                name_ = name.getText().toString().trim();
            } else {
                filter = filter + "\n*  نام نمی تواند کمتر از 2 حرف باشد";
            }
        }

        if (lastName.getText().toString().trim().equals("")) {
            filter = filter + "\n*  نام خانوادگی نمی تواند خالی باشد";
        } else {
            if (lastName.getText().toString().trim().length() >= 2) {
                lastName_ = lastName.getText().toString().trim();
            } else {
                filter = filter + "\n*  نام خانوادگی نمی تواند کمتر از 2 حرف باشد";
            }
        }

        // The national code is optional; it is only validated when entered
        if (!nationalcode.getText().toString().equals("")) {
            // The check runs on the normalized digits, but the raw text is kept here; it is
            // normalized again when passed to the repository.
            if (Validation.isValidNationalCode(Utils.normalizeDigits(nationalcode.getText().toString()))) {
                nationalCode = nationalcode.getText().toString();
            } else {
                filter = filter + "\n*  کدملی وارد شده صحیح نمی باشد";
            }

        }

        String Email = "";

        // Text containing the fixed phrase checked here is sent as an empty email; any other text
        // is sent as typed.
        if (!email.getText().toString().contains("اتصال با گوگل"))
            Email = email.getText().toString();

        String GenderId;
        // Gender "2" is sent whenever male is not checked, including when neither button was ever
        // checked.
        if (male.isChecked()) {
            GenderId = "1";
        } else {
            GenderId = "2";
        }

        String dateBirth = birthDate.getText().toString();

        String city_;
        String province_;

        // With no province chosen, both ids go as "0". Otherwise the displayed names are converted
        // back to ids, and the city is looked up within the chosen province.
        if (province.getText().equals("")) {
            city_ = "0";
            province_ = "0";
        } else {
            province_ =  CityAndProvinceConvertor.getProvinceId(province.getText().toString(),getActivity());
            city_ = CityAndProvinceConvertor.getCityId(city.getText().toString(),province.getText().toString(),getActivity());
        }

        // Any collected message shows the alert and blocks the request. With none, the repository
        // receives the values along with this fragment.
        if (!filter.equals("")) {
            AlertBottomSheet.showAlertSheet((AppCompatActivity) getActivity(), "خطا در اطلاعات ورودی",filter);
        } else {
            FirebaseAnalytic.logEvent("UpdateProfile", getActivity());

            UpdateProfileRepository updateProfileRepository = new UpdateProfileRepository();
            updateProfileRepository.updateProfile(name_,lastName_, Utils.normalizeDigits(nationalCode),city_ ,province_,phoneNumber_,GenderId,Email,dateBirth,getActivity(),FragmentProfole.this);

        }

    }

    ///////////////////////////////////////////////////////////////////////////////////////////// Helper Methods
    private String getCityName(int cityId) {
        // Returns "" for id 0, for an id not found, or when anything throws. Only cities of the
        // province held in modelSaveCityAndProvince are searched, and a match also writes the id
        // into that model. For example, with province id 5 and city id 12, only province 5's
        // cities are checked for id 12.
        try {
            ArrayList<ModelProvinces> modelProvincesArrayList = new ArrayList<>();
            modelProvincesArrayList.addAll(CityAndProvinceConvertor.getProvinces(getActivity()));

            if (cityId == 0) {
                return "";
            }

            for (int i = 0; i < modelProvincesArrayList.size(); i++) {
                if (modelSaveCityAndProvince.getProvinceId() == modelProvincesArrayList.get(i).getId()) {
                    for (int j = 0; j < modelProvincesArrayList.get(i).getCities().size(); j++) {
                        if (cityId == modelProvincesArrayList.get(i).getCities().get(j).getId()) {
                            modelSaveCityAndProvince.setCityId(modelProvincesArrayList.get(i).getCities().get(j).getId());
                            return modelProvincesArrayList.get(i).getCities().get(j).getName();
                        }
                    }
                }
            }
        } catch (Exception ignored) {

        }
        return "";
    }


    /**
     * Returns "" for id 0 or an unknown id, using a linear search of the province list. Unlike
     * getCityName it has no try block, so an exception from getProvinces reaches the caller.
     */
    private String getProvinceName(int provinceId) {
        ArrayList<ModelProvinces> modelProvincesArrayList = new ArrayList<>();
        modelProvincesArrayList.addAll(CityAndProvinceConvertor.getProvinces(getActivity()));

        if (provinceId == 0) {
            return "";
        }

        for (int i = 0; i < modelProvincesArrayList.size(); i++) {
            if (provinceId == modelProvincesArrayList.get(i).getId()) {
                return modelProvincesArrayList.get(i).getName();
            }
        }
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the platform move transition for shared elements entering this fragment.
        setSharedElementEnterTransition(TransitionInflater.from(getContext())
                .inflateTransition(android.R.transition.move));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout root's own layout_ attributes are not applied against the
        // container.
        view = inflater.inflate(R.layout.C3, null);
        // While this constructor's arguments are computed, getCityName searches the province of
        // the instance the field still holds and writes a matched id into that instance.
        // loadProfileData later sets both ids on the new model again and re-reads the names.
        modelSaveCityAndProvince = new ModelSaveCityAndProvince(null, null, getProvinceName(SharedPreferencesUtil.getInt(getActivity(),"provinceId")), getCityName(SharedPreferencesUtil.getInt(getActivity(),"cityId")), SharedPreferencesUtil.getInt(getActivity(),"provinceId"), SharedPreferencesUtil.getInt(getActivity(),"cityId"));

        // The order is needed: loginActivity is set before any listener uses it, the views exist
        // before they are filled, and listeners are attached after the form is loaded.
        initLoginActivity();
        findViews();
        // After findViews, as a remembered Google account's address goes into the email view.
        setupGoogleSignIn();
        loadProfileData(false);
        setupClickListeners();

        FirebaseAnalytic.logEvent("OpenFragmentProfile", getActivity());

        return view;
    }

}
