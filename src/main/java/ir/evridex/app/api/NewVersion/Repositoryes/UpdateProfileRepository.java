/*
 * Posts the profile form to the server and passes the server's answer to the profile fragment that
 * asked. updateProfile keeps the three extra fields and the fragment, then send stores the nine
 * other fields with the activity as context and calls sendRequest. sendRequest reads all twelve
 * fields in the same order that updateProfile takes them.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.app.Activity;
import android.content.Context;

import ir.evridex.app.activity.login.fragments.FragmentProfile;
import ir.evridex.app.api.NewVersion.Models.UpdateProfile.ResponsUpdateProfile;
import ir.evridex.app.api.NewVersion.RetroClass;

import retrofit2.Call;

/**
 * Sends the profile form and hands the saved profile back to the fragment that sent it.
 */
public class UpdateProfileRepository extends Repository<ResponsUpdateProfile> {
    Context context;
    String firstName, lastName, nationalCode, cityId, provinceId, mobile, gender, email, birthDate;
    String meetMethod, job, typeActivity;
    FragmentProfile fragmentProfile;

    @Override
    public void sendRequest() {
        Call<ResponsUpdateProfile> call = RetroClass.getApiService(context).updateProfile(firstName, lastName,
                nationalCode, cityId, provinceId, mobile, gender, email, birthDate, meetMethod, job, typeActivity);
        // The progress and cancel flags are fixed to true for this call instead of being passed in
        // by the caller.
        request(this, context, call, true, true);
    }

    @Override
    protected void processApiCallResponse(ResponsUpdateProfile body, Context context) {
        super.processApiCallResponse(body, context);
        // The fragment receives the body after the base handling. It is the fragment of the latest
        // updateProfile call on this instance.
        fragmentProfile.saveUpdateProfileResponse(body);
    }

    public void updateProfile(String firstName, String lastName, String nationalCode, String cityId, String provinceId,
                              String mobile, String gender, String email, String birthDate, String meetMethod, String job,
                              String typeActivity, Activity activity, FragmentProfile fragment) {
        // These three fields must be set before send, because send ends by firing the request that
        // reads them.
        this.meetMethod = meetMethod;
        this.job = job;
        this.typeActivity = typeActivity;
        this.fragmentProfile = fragment;
        send(firstName, lastName, nationalCode, cityId, provinceId, mobile, gender, email, birthDate, activity);
    }

    private void send(String firstName, String lastName, String nationalCode, String cityId, String provinceId,
                      String mobile, String gender, String email, String birthDate, Context context) {
        // The activity passed from updateProfile becomes the context that the API service and the
        // request use.
        this.context = context;
        this.firstName = firstName;
        this.lastName = lastName;
        this.nationalCode = nationalCode;
        this.cityId = cityId;
        this.provinceId = provinceId;
        this.mobile = mobile;
        this.gender = gender;
        this.email = email;
        this.birthDate = birthDate;
        sendRequest();
    }
}
