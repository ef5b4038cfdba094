/*
 * Shows and edits the user's profile during login. onCreateView rebuilds the city/province holder
 * from saved ids, signs out of Google, marks the login step, binds the views, fills them from
 * shared preferences and wires the pickers. The birth date picker and the province, city, gender,
 * job and meeting-method sheets write into the views and into the gender, jobId and meetMethodId
 * fields, and each callback refreshes the select/edit labels. submitProfile validates the form and
 * hands it to UpdateProfileRepository. saveUpdateProfileResponse writes the server's result back
 * to preferences and recomputes the completed-step count. Views must be bound before loading,
 * labels or submission touch them.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import ir.evridex.app.R;
import ir.evridex.app.activity.login.GenderBottomSheet;
import ir.evridex.app.activity.login.JobsListBottomSheet;
import ir.evridex.app.activity.login.LoginActivity;
import ir.evridex.app.activity.login.LogoutBottomSheet;
import ir.evridex.app.activity.login.MeetMethodBottomSheet;
import ir.evridex.app.api.NewVersion.Models.Login.Verify.JobListModel;
import ir.evridex.app.api.NewVersion.Models.Login.Verify.MeetMethodModel;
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
import ir.evridex.app.utility.JsonHelper;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.Validation;
import ir.evridex.app.views.main.init.Confirmation;

import java.util.ArrayList;
import java.util.List;

import saman.zamani.persiandate.PersianDate;

public class FragmentProfile extends Fragment {

    LoginActivity loginActivity;
    View rootView;
    EditText firstNameEdit;
    EditText lastNameEdit;
    EditText nationalCodeEdit;
    EditText typeActivityEdit;
    LinearLayout activityLayout;
    GoogleSignInClient googleSignInClient;

    TextView titleText;
    TextView backButton;
    TextView logoutButton;
    public TextView saveButton;
    TextView mobileText;
    TextView birthDateText;
    TextView provinceText;
    TextView cityText;
    TextView nationalCodeText;
    TextView genderText;
    TextView meetMethodText;
    TextView jobText;
    TextView toolbarBackButton;
    TextView provinceStatusText;
    TextView cityStatusText;
    TextView genderStatusText;
    TextView birthDateStatusText;
    TextView meetMethodStatusText;
    TextView jobStatusText;

    /**
     * Holds the chosen province and city names, ids and views. The province and city sheets
     * receive this same object, and onCreateView replaces it with one built from the saved
     * provinceId and cityId.
     */
    ModelSaveCityAndProvince cityAndProvince = new ModelSaveCityAndProvince(null
            , null
            , getProvinceName(SharedPreferencesUtil.readIntegerSetting(getActivity(), "provinceId"))
            , getCityName(SharedPreferencesUtil.readIntegerSetting(getActivity(), "cityId"))
            , SharedPreferencesUtil.readIntegerSetting(getActivity(), "provinceId")
            , SharedPreferencesUtil.readIntegerSetting(getActivity(), "cityId"));

    /**
     * Gender code as a string, "1" or "2" once loaded or picked and empty otherwise, sent
     * unchanged by submitProfile.
     */
    String gender = "";
    /**
     * Ids chosen in the meeting-method and job sheets, kept as strings and sent by submitProfile;
     * empty until a sheet returns a value.
     */
    String meetMethodId = "";
    String jobId = "";


    /**
     * پیکربندی سیستم ورود با حساب گوگل
     */
    private void initGoogleSignIn() {
        // تنظیمات ورود با گوگل
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // ایجاد کلاینت ورود گوگل
        googleSignInClient = com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(getActivity(), gso);

        // بررسی وضعیت ورود فعلی کاربر
        handleGoogleAccount(GoogleSignIn.getLastSignedInAccount(getActivity()));
    }

    /**
     * تنظیم شنوندگان رویداد کلیک برای عناصر مختلف UI
     * شامل انتخاب تاریخ تولد، جنسیت، استان و شهر
     */
    private void setClickListeners(
    ) {
        //دکمه بازگشت از نوار عنوان
        toolbarBackButton.setOnClickListener(v -> {
            loginActivity.onBackPressed();
        });

        // انتخاب تاریخ تولد با تقویم شمسی
        birthDateText.setOnClickListener(v -> {
            // Bounds come from today's Persian year Y: the picker allows years Y-120 through Y-18,
            // so the latest selectable birth year is eighteen years back.
            PersianDate persianDate = new PersianDate();
            // محدودیت‌های انتخاب سال: حداقل 120 سال پیش، حداکثر 18 سال پیش
            DatePickerCall pd = new DatePickerCall(getActivity(), persianDate.getShYear() - 120, persianDate.getShYear() - 18, false);

            // تنظیم تاریخ پیش‌فرض (اگر تاریخی انتخاب نشده باشد، 18 سال از الان را پیشنهاد کن)
            if (birthDateText.getText().toString().isEmpty()) {
                // With no date shown yet, the picker opens on today's month and day in year Y-18,
                // the latest allowed year. Otherwise it opens on the date already shown. Both
                // callbacks write the picked date and refresh the labels.
                pd.show((persianDate.getShYear() - 18) + "/" + persianDate.getShMonth() + "/" + persianDate.getShDay(), date -> {
                    birthDateText.setText(date.getDate());
                    updateButtonLabels();
                });
            } else {
                pd.show(birthDateText.getText().toString(), date -> {
                    birthDateText.setText(date.getDate());
                    updateButtonLabels();
                });
            }
        });

        // انتخاب استان
        provinceText.setOnClickListener(v -> {
            // Opens the province sheet on the shared cityAndProvince; its callback and the call on
            // the next line both refresh the select/edit labels.
            ProvinceBottomSheet.showProvinceSheet((AppCompatActivity) getActivity(), this, cityAndProvince, () -> updateButtonLabels());
            updateButtonLabels();
        });

        // دکمه ذخیره اطلاعات پروفایل
        saveButton.setOnClickListener(v -> {
            // Validation and the network request both happen inside submitProfile.
            submitProfile();
        });

        // دکمه بازگشت
        backButton.setOnClickListener(v -> {
            loginActivity.onBackPressed();
        });

        // دکمه خروج از حساب کاربری
        logoutButton.setOnClickListener(v -> {
            LogoutBottomSheet.show(
                    (AppCompatActivity) requireActivity(),
                    () -> {
                        FirebaseAnalytic.sendEvent("OpenBottomSheetExit", getActivity());
                        SyncAll syncAll = new SyncAll(getActivity());
                        syncAll.reinitialize();

                        // Runs when the user confirms logout. A payload of "empty" means nothing
                        // is waiting to sync, so the session is cleared, the task's activities are
                        // finished and a fresh LoginActivity is started.
                        if (syncAll.buildSyncPayload().equals("empty")) {
                            CheckLogin.logout(getActivity());
                            // finishAffinity closes this task's activities before LoginActivity
                            // starts, so back cannot return to the logged-in screens.
                            getActivity().finishAffinity();
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            ActivityAmination.playTransition(getActivity());
                        } else {
                            // Unsynced data exists, so logout is not performed here and the sync
                            // confirmation sheet is shown instead.
                            ConfirmationSyncDataBottomSheet.showSyncSheet((AppCompatActivity) getActivity(), "", "10");
                        }
                    }
            );

        });

        // BottomSheet انتخاب استان
        provinceText.setOnClickListener(v ->
                ProvinceBottomSheet.showProvinceSheet(
                        (AppCompatActivity) getActivity(),
                        this,
                        cityAndProvince,
                        () -> updateButtonLabels()
                )
        );

        // BottomSheet انتخاب شهر
        cityText.setOnClickListener(v ->
                CityBottomSheet.showCitySheet(
                        (AppCompatActivity) getActivity(),
                        this,
                        null,
                        cityAndProvince,
                        0,
                        () -> updateButtonLabels()
                )
        );

        //BottomSheet انتخاب جنسیت
        genderText.setOnClickListener(v ->
                GenderBottomSheet.show(
                        (AppCompatActivity) requireActivity(),
                        gender -> {
                            // Code 1 shows the male label and 2 the female label, as GenderBottomSheet
                            // sends them. Any other code clears the label but is still stored as its string, so 0 becomes
                            // "0".
                            if (gender == 1) {
                                this.genderText.setText("مرد");
                                this.gender = String.valueOf(gender);
                            } else if (gender == 2) {
                                this.genderText.setText("زن");
                                this.gender = String.valueOf(gender);
                            } else {
                                this.genderText.setText("");
                                this.gender = String.valueOf(gender);
                            }
                            // Runs after every pick so the gender status label matches the new
                            // text.
                            updateButtonLabels();
                        }
                )
        );

    }

    /**
     * دریافت نام شهر بر اساس شناسه
     *
     * @param cityId شناسه شهر
     * @return نام شهر یا رشته خالی در صورت عدم یافتن
     */
    private String getCityName(int cityId) {
        // Loading and searching share one try, so any exception while loading provinces or reading
        // their lists yields an empty name.
        try {
            List<ModelProvinces> loadProvinces = new ArrayList<>();
            loadProvinces.addAll(CityAndProvinceConvertor.loadProvinces(getActivity()));

            // Id 0 means no saved city and returns "" without searching.
            if (cityId == 0) return "";

            for (int i = 0; i < loadProvinces.size(); i++) {
                // Only cities of the province currently held by cityAndProvince are searched, so
                // its province id must be set first; a city id belonging to another province
                // returns "".
                if (cityAndProvince.getProvinceId() == loadProvinces.get(i).getId()) {
                    for (int j = 0; j < loadProvinces.get(i).getCities().size(); j++) {
                        if (cityId == loadProvinces.get(i).getCities().get(j).getId()) {
                            // A match also writes the id back into cityAndProvince before
                            // returning the name. Example: with province 5 held and cityId 42
                            // among its cities, the city's name is returned and the holder's city
                            // id becomes 42.
                            cityAndProvince.setCityId(loadProvinces.get(i).getCities().get(j).getId());
                            return loadProvinces.get(i).getCities().get(j).getName();
                        }
                    }
                }
            }
            return "";
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * دریافت نام استان بر اساس شناسه
     *
     * @param provinceId شناسه استان
     * @return نام استان یا رشته خالی در صورت عدم یافتن
     */
    private String getProvinceName(int provinceId) {
        // Unlike getCityName there is no try here, so a failure while loading provinces reaches
        // the caller.
        List<ModelProvinces> loadProvinces = new ArrayList<>();

        loadProvinces.addAll(CityAndProvinceConvertor.loadProvinces(getActivity()));

        // Id 0 stands for no saved province and yields "".
        if (provinceId == 0) return "";

        for (int i = 0; i < loadProvinces.size(); i++) {
            // The first province whose id matches wins; an unknown id falls through to "".
            if (provinceId == loadProvinces.get(i).getId()) {
                return loadProvinces.get(i).getName();
            }
        }
        return "";
    }

    /**
     * Factory method برای ایجاد نمونه جدید Fragment
     *
     * @return یک نمونه جدید از FragmentProfile
     */
    public static FragmentProfile newInstance() {
        // Takes no arguments; the fragment reads everything it shows from shared preferences when
        // its view is created.
        return new FragmentProfile();
    }


    /**
     * تنظیم انیمیشن ورود عنصر مشترک
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The move transition animates shared elements into this fragment when it is shown through
        // a shared-element transaction.
        super.onCreate(savedInstanceState);

        // تنظیم انیمیشن انتقال بین فرگمنت‌ها
        setSharedElementEnterTransition(
                TransitionInflater.from(getContext())
                        .inflateTransition(android.R.transition.move)
        );
    }

    /**
     * مقداردهی اولیه Activity مربوطه و تنظیم آن به عنوان LoginActivity
     */
    private void initLoginActivity(

    ) {
        // تبدیل Activity فعلی به LoginActivity و تنظیم مرحله 3 (پروفایل)
        loginActivity = (LoginActivity) getActivity();
        // Step 3 marks the profile stage on LoginActivity. The cast means this fragment can only
        // be hosted by LoginActivity; any other host throws ClassCastException.
        loginActivity.step = 3;
    }

    /**
     * ساخت View فرگمنت، مقداردهی اولیه و بارگذاری اطلاعات پروفایل
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from the container are not applied to the
        // root view.
        rootView = inflater.inflate(R.layout.K3, null);
        // Rebuilt here, once the fragment has an activity, from the saved provinceId and cityId,
        // with both names resolved through the lookups below.
        cityAndProvince =
                new ModelSaveCityAndProvince(
                        null
                        , null
                        , getProvinceName(SharedPreferencesUtil.readIntegerSetting(getActivity()
                        , "provinceId"))
                        , getCityName(SharedPreferencesUtil.readIntegerSetting(getActivity()
                        , "cityId"))
                        , SharedPreferencesUtil.readIntegerSetting(getActivity(), "provinceId")
                        , SharedPreferencesUtil.readIntegerSetting(getActivity(), "cityId")
                );

        // Ends any Google session straight away, because handleGoogleAccount signs out whatever
        // account it receives.
        initGoogleSignIn();

        initLoginActivity();

        // Views must be bound before loadProfileData, the listeners and saveCompleteStep run,
        // since all of them read or write the views.
        bindViews();

        loadProfileData(false);

        setClickListeners();

        setupJobListener();

        setupMeetMethodListener();

        // Runs after loading so the count reflects the saved profile now shown in the form.
        saveCompleteStep();

        FirebaseAnalytic.sendEvent("OpenFragmentProfile", getActivity());

        return rootView;
    }

    /**
     * اتصال View ها به عناصر layout
     */
    private void bindViews() {
        titleText = rootView.findViewById(R.id.di);
        logoutButton = rootView.findViewById(R.id.Q8);
        backButton = rootView.findViewById(R.id.x4);
        saveButton = rootView.findViewById(R.id.Z4);
        mobileText = rootView.findViewById(R.id.c2);
        birthDateText = rootView.findViewById(R.id.q);
        firstNameEdit = rootView.findViewById(R.id.j2);
        lastNameEdit = rootView.findViewById(R.id.w1);
        provinceText = rootView.findViewById(R.id.N2);
        cityText = rootView.findViewById(R.id.U);
        nationalCodeEdit = rootView.findViewById(R.id.k2);
        nationalCodeText = rootView.findViewById(R.id.l2);
        // cityAndProvince is handed the city and province views right after they are found, so the
        // sheets that receive it can reach them.
        cityAndProvince.setCityView(cityText);
        cityAndProvince.setProvinceView(provinceText);
        activityLayout = rootView.findViewById(R.id.h2);
        jobText = rootView.findViewById(R.id.nb);
        meetMethodText = rootView.findViewById(R.id.bd);
        typeActivityEdit = rootView.findViewById(R.id.Hk);
        genderText = rootView.findViewById(R.id.j9);
        toolbarBackButton = rootView.findViewById(R.id.D4);
        provinceStatusText = rootView.findViewById(R.id.m8);
        cityStatusText = rootView.findViewById(R.id.i8);
        genderStatusText = rootView.findViewById(R.id.j8);
        birthDateStatusText = rootView.findViewById(R.id.h8);
        meetMethodStatusText = rootView.findViewById(R.id.l8);
        jobStatusText = rootView.findViewById(R.id.k8);
    }

    /**
     * پردازش نتیجه ورود گوگل
     *
     * @param task نتیجه ورود گوگل
     */
    private void handleSignInResult(Task<GoogleSignInAccount> task) {
        // Success and ApiException both end in handleGoogleAccount, which signs out either way.
        try {
            // دریافت اکانت گوگل
            GoogleSignInAccount account = task.getResult(ApiException.class);

            // مدیریت اکانت و خروج از حساب کاربری گوگل
            handleGoogleAccount(account);

        } catch (ApiException e) {
            // مدیریت خطاهای ورود گوگل
            handleGoogleAccount(null);
        }
    }

    /**
     * تنظیم رفتار کلیک برای انتخاب شغل
     */
    private void setupJobListener() {
        // The picked job's title is shown and its id is stored as a string for submitProfile.
        jobText.setOnClickListener(v -> {
            JobsListBottomSheet.show(
                    (AppCompatActivity) requireActivity(),
                    value -> {
                        jobText.setText(value.getTitle());
                        jobId = String.valueOf(value.getId());
                        updateButtonLabels();
                    }
            );
        });
    }

    /**
     * تنظیم رفتار کلیک برای انتخاب روش آشنایی
     */
    private void setupMeetMethodListener() {
        // The picked method's title is shown and its id is stored as a string for submitProfile.
        meetMethodText.setOnClickListener(v -> {
            MeetMethodBottomSheet.show(
                    (AppCompatActivity) requireActivity(),
                    value -> {
                        meetMethodText.setText(value.getTitle());
                        meetMethodId = String.valueOf(value.getId());
                        updateButtonLabels();
                    }
            );
        });
    }

    /**
     * خروج از حساب کاربری گوگل
     */
    private void signOutGoogle() {
        // The completion listener is bound to the activity's lifecycle and ignores the result.
        googleSignInClient.signOut()
                .addOnCompleteListener(getActivity(), task -> {
                });
    }

    /**
     * به‌روزرسانی برچسب دکمه‌ها هنگام نمایش دوباره فرگمنت
     */
    @Override
    public void onResume() {
        super.onResume();
        // Labels are refreshed on every resume so they match whatever the form views hold at that
        // moment.
        updateButtonLabels();
    }

    /**
     * تنظیم برچسب دکمه‌ها (انتخاب/ویرایش) بر اساس خالی بودن فیلدها
     */
    private void updateButtonLabels() {
        // Each status label reads "انتخاب" while its field is empty and "ویرایش" once the field
        // holds text; an empty city view, for example, shows "انتخاب".
        provinceStatusText.setText(provinceText.getText().toString().isEmpty() ? "انتخاب" : "ویرایش");
        cityStatusText.setText(cityText.getText().toString().isEmpty() ? "انتخاب" : "ویرایش");
        genderStatusText.setText(genderText.getText().toString().isEmpty() ? "انتخاب" : "ویرایش");
        birthDateStatusText.setText(birthDateText.getText().toString().isEmpty() ? "انتخاب" : "ویرایش");
        meetMethodStatusText.setText(meetMethodText.getText().toString().isEmpty() ? "انتخاب" : "ویرایش");
        jobStatusText.setText(jobText.getText().toString().isEmpty() ? "انتخاب" : "ویرایش");
    }

    /**
     * محاسبه و ذخیره تعداد مراحل تکمیل‌شده پروفایل
     */
    private void saveCompleteStep() {
        // Counts three groups, each scoring 1 only when every field in it is non-empty: the names;
        // the national code, province, city, gender, birth date and meeting method; the job and
        // activity type. Example: both names, job and activity type filled but birth date empty
        // gives 2. The result, from 0 to 3, is saved under completeStep.
        int completeStep = 0;

        if (!firstNameEdit.getText().toString().isEmpty()
                && !lastNameEdit.getText().toString().isEmpty())
            completeStep++;

        // The national code sits in this group, so leaving it empty keeps the group at 0 even when
        // every picker is filled.
        if (!nationalCodeEdit.getText().toString().isEmpty() &&
                !provinceText.getText().toString().isEmpty() &&
                !cityText.getText().toString().isEmpty() &&
                !genderText.getText().toString().isEmpty() &&
                !birthDateText.getText().toString().isEmpty() &&
                !meetMethodText.getText().toString().isEmpty())
            completeStep++;

        if (!jobText.getText().toString().isEmpty() &&
                !typeActivityEdit.getText().toString().isEmpty())
            completeStep++;

        SharedPreferencesUtil.saveInteger(getActivity(), "completeStep", completeStep);
    }

    /**
     * مدیریت اکانت گوگل: خروج از حساب کاربری گوگل
     *
     * @param account اکانت گوگل
     */
    private void handleGoogleAccount(GoogleSignInAccount account) {
        // خروج از حساب کاربری گوگل
        signOutGoogle();
    }

    /**
     * بارگذاری اطلاعات ذخیره‌شده پروفایل در فرم
     *
     * @param goBack بازگشت به صفحه قبل پس از بارگذاری
     */
    public void loadProfileData(boolean goBack) {
        // Load title
        try {
            // A saved empty first name is treated as a new profile and titles the screen for
            // completion, otherwise for editing. Each block has its own try, so one failing read
            // still lets the rest of the form load.
            if (SharedPreferencesUtil.readStringSetting(getActivity(), "firstName").equals("")) {
                titleText.setText("تکمیل پروفایل");
            } else {
                titleText.setText("ویرایش پروفایل");
            }
        } catch (Exception ignored) {
        }

        // Load mobile
        try {
            mobileText.setText(SharedPreferencesUtil.readStringSetting(getActivity(), "mobile"));
        } catch (Exception ignored) {
        }

        // Load names
        try {
            firstNameEdit.setText(SharedPreferencesUtil.readStringSetting(getActivity(), "firstName"));
            lastNameEdit.setText(SharedPreferencesUtil.readStringSetting(getActivity(), "lastName"));
        } catch (Exception ignored) {
        }

        // Load nationalCode
        try {
            // "0" is treated as no national code and leaves the field empty.
            if (!SharedPreferencesUtil.readStringSetting(getActivity(), "nationalCode").equals("0")) {
                nationalCodeEdit.setText(SharedPreferencesUtil.readStringSetting(getActivity(), "nationalCode"));
            }
        } catch (Exception ignored) {
        }

        // Load jobList
        try {
            // The job list cached under jobList is only used to turn the saved jobId into a title.
            // Ids 0 and -1 count as no job, and an id missing from the list sets an empty title.
            List<JobListModel> jobList = (List<JobListModel>) JsonHelper.parseList(
                    SharedPreferencesUtil.readStringSetting(getActivity(), "jobList"),
                    JobListModel.class
            );
            int jobId = SharedPreferencesUtil.readIntegerSetting(getActivity(), "jobId");

            if (jobList != null && !jobList.isEmpty()) {
                if (jobId != 0 && jobId != -1)
                    jobText.setText(getJobTitle(jobList, jobId));
            }
        } catch (Exception ignored) {
        }

        // Load meetMethodList
        try {
            List<MeetMethodModel> meetMethodList = (List<MeetMethodModel>) JsonHelper.parseList(
                    SharedPreferencesUtil.readStringSetting(getActivity(), "meetMethod"),
                    MeetMethodModel.class
            );
            // Same scheme as the job block: the cached meetMethod list turns the saved id into a
            // title, and 0 or -1 leave the view unchanged.
            int meetMethodId = SharedPreferencesUtil.readIntegerSetting(getActivity(), "meetMethodId");

            if (meetMethodList != null && !meetMethodList.isEmpty()) {
                if (meetMethodId != 0 && meetMethodId != -1)
                    meetMethodText.setText(getMeetMethodTitle(meetMethodList, meetMethodId));
            }
        } catch (Exception ignored) {
        }

        // Load activityType
        try {
            String activityType = SharedPreferencesUtil.readStringSetting(getActivity(), "typeActivityTitle");

            // A null, empty or "-1" activity title leaves the field untouched.
            if (activityType != null && !activityType.isEmpty()) {
                if (!activityType.equals("-1"))
                    typeActivityEdit.setText(activityType);
            }
        } catch (Exception ignored) {
        }

        // Load birthDate
        try {
            // An empty saved birth date leaves the view empty, so its label stays at "انتخاب".
            if (!SharedPreferencesUtil.readStringSetting(getActivity(), "birthDate").equals("")) {
                birthDateText.setText(SharedPreferencesUtil.readStringSetting(getActivity(), "birthDate"));
            }
        } catch (Exception ignored) {
        }

        // Load gender
        try {
            // Only codes 1 and 2 fill the view and the gender field; any other saved value leaves
            // both as they were.
            if (SharedPreferencesUtil.readIntegerSetting(getActivity(), "gender") == 1) {
                genderText.setText("مرد");
                gender = "1";
            } else if (SharedPreferencesUtil.readIntegerSetting(getActivity(), "gender") == 2) {
                genderText.setText("زن");
                gender = "2";
            }
        } catch (Exception ignored) {
        }

        cityAndProvince.setCityId(SharedPreferencesUtil.readIntegerSetting(getActivity(), "cityId"));

        cityAndProvince.setProvinceId(SharedPreferencesUtil.readIntegerSetting(getActivity(), "provinceId"));

        // Both ids are stored before the names are resolved, because getCityName searches only
        // inside the province held by cityAndProvince.
        provinceText.setText(getProvinceName(cityAndProvince.getProvinceId()));
        cityText.setText(getCityName(cityAndProvince.getCityId()));

        // Return to the previous screen after a short delay
        if (goBack) {
            // The Handler posts to the calling thread's looper, and back handling runs 700 ms
            // later.
            new Handler().postDelayed(() -> {
                loginActivity.onBackPressed();
            }, 700);
        }

        // Set ui
        if (!Confirmation.needsConfirmation(getActivity())) {
            // When Confirmation.needsConfirmation returns false, a saved national code other than
            // "0" is shown as fixed text and its input is hidden, so it cannot be edited.
            try {
                if (!SharedPreferencesUtil.readStringSetting(getActivity(), "nationalCode").equals("0")) {
                    nationalCodeText.setText(SharedPreferencesUtil.readStringSetting(getActivity(), "nationalCode"));
                    nationalCodeText.setVisibility(View.VISIBLE);
                    nationalCodeEdit.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * ذخیره پاسخ به‌روزرسانی پروفایل در تنظیمات
     *
     * @param responsUpdateProfile پاسخ سرور
     */
    public void saveUpdateProfileResponse(ResponsUpdateProfile responsUpdateProfile) {
        // Each field of the server result overwrites its preference key, and loadProfileData reads
        // these keys back the next time it runs.
        SharedPreferencesUtil.saveString(getActivity(), "firstName", responsUpdateProfile.getResult().getFirstName());
        SharedPreferencesUtil.saveString(getActivity(), "lastName", responsUpdateProfile.getResult().getLastName());
        SharedPreferencesUtil.saveInteger(getActivity(), "cityId", responsUpdateProfile.getResult().getCityIdRef());
        SharedPreferencesUtil.saveInteger(getActivity(), "provinceId", responsUpdateProfile.getResult().getProvinceIdRef());
        SharedPreferencesUtil.saveString(getActivity(), "mobile", responsUpdateProfile.getResult().getMobile());
        SharedPreferencesUtil.saveInteger(getActivity(), "gender", responsUpdateProfile.getResult().getGender());
        SharedPreferencesUtil.saveString(getActivity(), "nationalCode", responsUpdateProfile.getResult().getNationalCode());
        SharedPreferencesUtil.saveString(getActivity(), "email", responsUpdateProfile.getResult().getEmail());
        SharedPreferencesUtil.saveString(getActivity(), "birthDate", responsUpdateProfile.getResult().getBirthDate());
        SharedPreferencesUtil.saveInteger(getActivity(), "meetMethodId", responsUpdateProfile.getResult().getMeetMethodId());
        SharedPreferencesUtil.saveInteger(getActivity(), "jobId", responsUpdateProfile.getResult().getJobId());
        SharedPreferencesUtil.saveString(getActivity(), "typeActivityTitle", responsUpdateProfile.getResult().getTypeActivityTitle());

        // Recomputed from the current form views, not from the values just saved.
        saveCompleteStep();

        try {
            // The token is replaced only when non-empty; a null token throws inside the try and
            // the previously saved token stays.
            if (!responsUpdateProfile.getResult().getAccessToken().isEmpty())
                SharedPreferencesUtil.saveString(getActivity(), "accessToken", responsUpdateProfile.getResult().getAccessToken());
        } catch (Exception ignored) {
        }

        updateButtonLabels();
    }

    /**
     * اعتبارسنجی فرم و ارسال اطلاعات پروفایل
     */
    public void submitProfile() {
        // گرفتن اطلاعات ورودی
        String mobile = Utils.persianDigitsToEnglish(mobileText.getText().toString().replace(" ", ""));
        // Each value stays "" unless it passes validation; a failed check adds a line to
        // errorMessages instead.
        String firstName = "";
        String lastName = "";
        String nationalCode = "";
        String activityType = "";
        String errorMessages = "";

        // اعتبارسنجی نام
        if (firstNameEdit.getText().toString().trim().equals("")) {
            errorMessages += "\n*  نام نمی تواند خالی باشد";
        } else if (firstNameEdit.getText().toString().trim().length() < 2) {
            // A trimmed length below 2 fails, so "A" is rejected while "Al" is accepted.
            errorMessages += "\n*  نام نمی تواند کمتر از 2 حرف باشد";
        } else {
            firstName = firstNameEdit.getText().toString().trim();
        }


        // اعتبارسنجی نام خانوادگی
        if (lastNameEdit.getText().toString().trim().equals("")) {
            errorMessages += "\n*  نام خانوادگی نمی تواند خالی باشد";
        } else if (lastNameEdit.getText().toString().trim().length() < 2) {
            errorMessages += "\n*  نام خانوادگی نمی تواند کمتر از 2 حرف باشد";
        } else {
            lastName = lastNameEdit.getText().toString().trim();
        }

        // اعتبارسنجی کد ملی
        if (!nationalCodeEdit.getText().toString().equals("")) {
            // The check runs on digits converted to Latin form, but the raw text is kept and
            // converted again when the request is built. An empty field skips validation and sends
            // an empty code.
            if (Validation.isValidNationalCode(Utils.persianDigitsToEnglish(nationalCodeEdit.getText().toString()))) {
                nationalCode = nationalCodeEdit.getText().toString();
            } else {
                errorMessages += "\n*  کدملی وارد شده صحیح نمی باشد";
            }
        }


        // بررسی حوزه فعالیت
        activityType = SharedPreferencesUtil.readStringSetting(getActivity(), "typeActivityTitle");
        // Typed text of 1 or 2 characters after trimming is an error; an empty field is allowed.
        if (!typeActivityEdit.getText().toString().trim().isEmpty() && typeActivityEdit.getText().toString().trim().length() < 3) {
            errorMessages += "\n*  حوزه فعالیت نمی تواند کمتر از 3 حرف باشد";
        } else {
            // Typed text is used when present or when nothing usable is saved; otherwise the saved
            // title is put back in the field and sent. Example: a saved "Design" with an empty
            // field refills the field and sends "Design".
            if (activityType == null || activityType.isEmpty() || activityType.equals("-1") || !typeActivityEdit.getText().toString().trim().isEmpty()) {
                activityType = typeActivityEdit.getText().toString().trim();
            } else {
                typeActivityEdit.setText(activityType);
            }
        }

        // گرفتن اطلاعات تکمیلی
        String birthDate = birthDateText.getText().toString();
        String cityId;
        String provinceId;

        // بررسی استان انتخاب شده
        if (provinceText.getText().equals("")) {
            // No province chosen sends "0" for both ids; otherwise the shown names are converted
            // back into ids.
            cityId = "0";
            provinceId = "0";
        } else {
            // تبدیل نام استان و شهر به شناسه
            provinceId = CityAndProvinceConvertor.findProvinceId(provinceText.getText().toString(), getActivity());
            // The province name is passed as well, so the city is matched within that province.
            cityId = CityAndProvinceConvertor.findCityId(cityText.getText().toString()
                    , provinceText.getText().toString(), getActivity());
        }

        // در صورت وجود خطا، نمایش پیام
        if (!errorMessages.equals("")) {
            // Any error shows all collected messages together, and no request is sent.
            AlertBottomSheet.showAlertSheet(
                    (AppCompatActivity) getActivity(),
                    "خطا در اطلاعات ورودی",
                    errorMessages
            );
        } else {
            // gender, meetMethodId and jobId come from the fragment's fields, and email is sent as
            // an empty string.
            FirebaseAnalytic.sendEvent("UpdateProfile", getActivity());

            // ارسال اطلاعات پروفایل به سرور
            new UpdateProfileRepository().updateProfile(
                    firstName,
                    lastName,
                    Utils.persianDigitsToEnglish(nationalCode),
                    cityId,
                    provinceId,
                    mobile,
                    gender,
                    "", // email
                    birthDate,
                    meetMethodId,
                    jobId,
                    activityType,
                    getActivity(),
                    this
            );
        }
    }

    /**
     * @param jobList لیست شغل‌ها
     * @param jobId   شناسه شغل
     * @return عنوان شغل یا رشته خالی
     */
    public String getJobTitle(List<JobListModel> jobList, int jobId) {
        // Linear scan that returns the first matching title, or "" when no id matches or the list
        // is empty.
        for (JobListModel job : jobList) {
            if (job.getId() == jobId) {
                return job.getTitle(); // عنوان شغل مورد نظر
            }
        }
        return ""; // اگر شغل پیدا نشد، رشته خالی برمی‌گرداند
    }

    /**
     * @param meetMethodList لیست روش‌های آشنایی
     * @param meetMethodId   شناسه روش آشنایی
     * @return عنوان روش آشنایی یا رشته خالی
     */
    public String getMeetMethodTitle(List<MeetMethodModel> meetMethodList, int meetMethodId) {
        // Linear scan that returns the first matching title, or "" when no id matches or the list
        // is empty.
        for (MeetMethodModel meetMethod : meetMethodList) {
            if (meetMethod.getId() == meetMethodId) {
                return meetMethod.getTitle(); // عنوان روش آشنایی مورد نظر
            }
        }
        return ""; // اگر روش آشنایی پیدا نشد، رشته خالی برمی‌گرداند
    }

    /**
     * مدیریت نتیجه فعالیت‌های دیگر
     *
     * @param requestCode کد درخواست
     * @param resultCode  کد نتیجه
     * @param data        داده‌های بازگشتی
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request code 9001 is passed on to Google sign-in handling; other results go only to
        // the superclass.
        super.onActivityResult(requestCode, resultCode, data);

        // پردازش بازگشت از هویت سنجی گوگل
        if (requestCode == 9001) {
            // دریافت و پردازش نتیجه ورود
            handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data));
        }
    }
}
