/*
 * Shows a bottom sheet where the user picks a meet method and a job in separate selector sheets,
 * types an activity field, and then sends all three to the server through SaveLeadsRepository.
 * When it opens, the three values are restored from SharedPreferences: the ids come from
 * meetMethodId and jobId, and their titles are looked up in the cached JSON lists under meetMethod
 * and jobList. On a successful response, the returned profile is written back to the same keys, so
 * the next opening and isLeadInfoIncomplete see the saved values. The chosen ids are kept as
 * strings in two fields shared by the pickers, the label updater and submit validation.
 */
package ir.evridex.app.utility.BottomSheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import ir.evridex.app.R;
import ir.evridex.app.activity.login.JobsListBottomSheet;
import ir.evridex.app.activity.login.MeetMethodBottomSheet;
import ir.evridex.app.api.NewVersion.Models.Login.Verify.JobListModel;
import ir.evridex.app.api.NewVersion.Models.Login.Verify.MeetMethodModel;
import ir.evridex.app.api.NewVersion.Models.UpdateProfile.ResponsUpdateProfile;
import ir.evridex.app.api.NewVersion.Repositoryes.SaveLeadsRepository;
import ir.evridex.app.utility.Alert;
import ir.evridex.app.utility.JsonHelper;
import ir.evridex.app.utility.SharedPreferencesUtil;

import java.util.Objects;

import java.util.List;

public class LeadBottomSheet extends BaseBottomSheet {

    private TextView meetMethodView;
    private TextView jobView;

    private TextView closeButton;
    private EditText typeActivityInput;
    private TextView submitButton;

    /**
     * An empty string means nothing is chosen yet; it is filled by restoreSavedState or by the
     * picker callback, and submitLead rejects it while it is still empty.
     */
    private String meetMethodIdValue = "";
    private String selectedJobId = "";

    /**
     * Set directly by showLeadSheet rather than through fragment arguments, so it is present only
     * on the instance that showLeadSheet created.
     */
    private Runnable onSavedCallback;

    public static void showLeadSheet(androidx.appcompat.app.AppCompatActivity activity,
                                     Runnable onSavedCallback) {
        LeadBottomSheet sheet = new LeadBottomSheet();
        sheet.onSavedCallback = onSavedCallback;
        sheet.show(activity.getSupportFragmentManager(), "lead_bottom_sheet");
    }

    private TextView meetMethodLabel;
    private TextView jobLabel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.h2, container, false);

        // Any failure while styling the window or finding views dismisses the sheet, but the
        // inflated view is still returned.
        try {
            Objects.requireNonNull(getDialog())
                    .getWindow()
                    .setBackgroundDrawableResource(R.drawable.d);

            meetMethodView = view.findViewById(R.id.dd);
            jobView = view.findViewById(R.id.ob);
            typeActivityInput = view.findViewById(R.id.Ik);
            submitButton = view.findViewById(R.id.u5);
            closeButton = view.findViewById(R.id.N6);
            meetMethodLabel = view.findViewById(R.id.l8);
            jobLabel = view.findViewById(R.id.k8);

            // Restore must run before updateButtonLabels, because the labels depend on the id
            // fields that restore fills.
            restoreSavedState();
            setClickListeners();
            updateButtonLabels();

        } catch (Exception e) {
            dismiss();
        }

        return view;
    }

    private void restoreSavedState() {
        try {
            // Restore meetMethod (stored as ID in key "meetMethodId")
            int savedMeetMethodId = SharedPreferencesUtil.readIntegerSetting(
                    getActivity(), "meetMethodId");
            // Both 0 and -1 are treated as "not saved". For example, a stored 5 becomes "5", and
            // its title is searched for in the cached list; if no entry has id 5, the view keeps
            // its layout text.
            if (savedMeetMethodId != 0 && savedMeetMethodId != -1) {
                meetMethodIdValue = String.valueOf(savedMeetMethodId);
                String json = SharedPreferencesUtil.readStringSetting(
                        getActivity(), "meetMethod");
                // A null result, or a list without a matching id, leaves the id set but the title
                // unchanged; any parse exception ends restoration through the outer catch.
                List<MeetMethodModel> list = (List<MeetMethodModel>) JsonHelper.parseList(json, MeetMethodModel.class);
                if (list != null) {
                    for (MeetMethodModel m : list) {
                        if (m.getId() == savedMeetMethodId) {
                            meetMethodView.setText(m.getTitle());
                            break;
                        }
                    }
                }
            }

            // Restore job (stored as ID in key "jobId")
            int savedJobId = SharedPreferencesUtil.readIntegerSetting(
                    getActivity(), "jobId");
            // Same rule as for the meet method. Because the outer catch covers every step, a
            // failure here also skips the activity field restore.
            if (savedJobId != 0 && savedJobId != -1) {
                selectedJobId = String.valueOf(savedJobId);
                String json = SharedPreferencesUtil.readStringSetting(
                        getActivity(), "jobList");
                List<JobListModel> list = (List<JobListModel>) JsonHelper.parseList(json, JobListModel.class);
                if (list != null) {
                    for (JobListModel j : list) {
                        if (j.getId() == savedJobId) {
                            jobView.setText(j.getTitle());
                            break;
                        }
                    }
                }
            }

            // Restore activityField (key "typeActivityTitle")
            String savedActivity = SharedPreferencesUtil.readStringSetting(
                    getActivity(), "typeActivityTitle");
            // The string "-1" is treated as unset, matching the check in isLeadInfoIncomplete.
            if (savedActivity != null && !savedActivity.isEmpty()
                    && !savedActivity.equals("-1")) {
                typeActivityInput.setText(savedActivity);
            }

        } catch (Exception e) {
            // Ignore errors during state restoration
        }
    }

    /**
     * Checks whether the lead info (meet method, job, and activity type) is incomplete or missing.
     * Returns true if any of the required fields are not set in SharedPreferences.
     */
    public static boolean isLeadInfoIncomplete(Context context) {
        int meetMethodId = SharedPreferencesUtil.readIntegerSetting(
                context, "meetMethodId");
        int jobId = SharedPreferencesUtil.readIntegerSetting(
                context, "jobId");
        String activity = SharedPreferencesUtil.readStringSetting(
                context, "typeActivityTitle");

        // The check <= 0 covers both the 0 and -1 sentinels used in restoreSavedState. For
        // example, meetMethodId 3, jobId 0 and any text returns true.
        return meetMethodId <= 0
                || jobId <= 0
                || activity == null || activity.isEmpty() || activity.equals("-1");
    }

    /**
     * Switches each caption between its edit and select wording depending on whether an id is
     * held. Restored ids are never "0" or "-1", and picker ids come from the chosen item.
     */
    private void updateButtonLabels() {
        if (!meetMethodIdValue.isEmpty() && !meetMethodIdValue.equals("0")) {
            meetMethodLabel.setText("ویرایش");
        } else {
            meetMethodLabel.setText("انتخاب");
        }

        if (!selectedJobId.isEmpty() && !selectedJobId.equals("0")) {
            jobLabel.setText("ویرایش");
        } else {
            jobLabel.setText("انتخاب");
        }
    }

    private void setClickListeners() {

        // close
        closeButton.setOnClickListener(v -> dismiss());

        // meet method
        meetMethodView.setOnClickListener(v -> {
            // The picker callback updates the title, the id and the caption together, so the three
            // stay in step until submit reads the id.
            MeetMethodBottomSheet.show(
                    (androidx.appcompat.app.AppCompatActivity) requireActivity(),
                    item -> {
                        meetMethodView.setText(item.getTitle());
                        meetMethodIdValue = String.valueOf(item.getId());
                        updateButtonLabels();
                    }
            );
        });

        // job
        jobView.setOnClickListener(v -> {
            JobsListBottomSheet.show(
                    (androidx.appcompat.app.AppCompatActivity) requireActivity(),
                    item -> {
                        jobView.setText(item.getTitle());
                        selectedJobId = String.valueOf(item.getId());
                        updateButtonLabels();
                    }
            );
        });

        // submit
        submitButton.setOnClickListener(v -> submitLead());
    }

    /**
     * Validation runs in a fixed order and stops at the first error: meet method, job, empty
     * activity, then length. Only the activity text is trimmed.
     */
    private void submitLead() {
        String activity = typeActivityInput.getText().toString().trim();
        String meetMethod = meetMethodIdValue;
        String job = selectedJobId;

        // validation
        if (meetMethod.isEmpty()) {
            Alert.showError(requireContext(), "لطفا نحوه آشنایی را انتخاب کنید");
            return;
        }

        if (job.isEmpty()) {
            Alert.showError(requireContext(), "لطفا شغل را انتخاب کنید");
            return;
        }

        if (activity.isEmpty()) {
            Alert.showError(requireContext(), "لطفا حوزه فعالیت را وارد کنید");
            return;
        }

        // Length is counted after trimming, so "  ab " fails and "abc" passes.
        if (activity.length() < 3) {
            Alert.showError(requireContext(), "حوزه فعالیت نمی تواند کمتر از 3 حرف باشد");
            return;
        }

        // submit
        new SaveLeadsRepository() {
            // Runs on a successful save. The profile is persisted first, so callers reacting to
            // onSavedCallback already find the new values in SharedPreferences.
            @Override
            protected void processApiCallResponse(
                    ResponsUpdateProfile user, Context context) {

                saveProfile(user);

                // The success message is shown only while the fragment is still attached to an
                // activity.
                if (getActivity() != null) {
                    Alert.showSuccess(
                            context,
                            "اطلاعات با موفقیت ثبت شد."
                    );
                }

                // notify lead saved so parent can update UI if needed
                if (onSavedCallback != null) {
                    onSavedCallback.run();
                }

                // Dismissing comes last, so the callback runs while the sheet is still showing.
                dismiss();
            }
        }.startUpdate(getContext(), meetMethod, job, activity);
    }

    /**
     * Writes every field of the response result back to preferences, including the three lead keys
     * that restoreSavedState and isLeadInfoIncomplete read.
     */
    private void saveProfile(ResponsUpdateProfile user) {

        SharedPreferencesUtil.saveString(getActivity(), "firstName", user.getResult().getFirstName());
        SharedPreferencesUtil.saveString(getActivity(), "lastName", user.getResult().getLastName());
        SharedPreferencesUtil.saveInteger(getActivity(), "cityId", user.getResult().getCityIdRef());
        SharedPreferencesUtil.saveInteger(getActivity(), "provinceId", user.getResult().getProvinceIdRef());
        SharedPreferencesUtil.saveString(getActivity(), "mobile", user.getResult().getMobile());
        SharedPreferencesUtil.saveInteger(getActivity(), "gender", user.getResult().getGender());
        SharedPreferencesUtil.saveString(getActivity(), "nationalCode", user.getResult().getNationalCode());
        SharedPreferencesUtil.saveString(getActivity(), "email", user.getResult().getEmail());
        SharedPreferencesUtil.saveString(getActivity(), "birthDate", user.getResult().getBirthDate());
        SharedPreferencesUtil.saveInteger(getActivity(), "meetMethodId", user.getResult().getMeetMethodId());
        SharedPreferencesUtil.saveInteger(getActivity(), "jobId", user.getResult().getJobId());
        SharedPreferencesUtil.saveString(getActivity(), "typeActivityTitle", user.getResult().getTypeActivityTitle());

        // The stored access token is replaced only when the response carries a non-empty one. Any
        // exception here is ignored, so the other fields are still saved.
        try {
            if (user.getResult().getAccessToken()!=null &&!user.getResult().getAccessToken().isEmpty())
            {
                SharedPreferencesUtil.saveString(getActivity(), "accessToken", user.getResult().getAccessToken());
            }
        } catch (Exception e) {

        }
    }
}
