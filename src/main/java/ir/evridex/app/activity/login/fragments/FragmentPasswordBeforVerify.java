/*
 * Collects a six-digit PIN for the given phone number through its own on-screen keypad and a row
 * of six indicator dots. Each key press changes the enteredPin string and calls updateDots, which
 * redraws the dots. When the sixth digit arrives, updateDots builds a SendPasswordLginRepository
 * and passes it to TimeStampRepository. onCreateView must run first, because it binds the views,
 * stores the host LoginActivity and sets that activity's step to 2, and the keypad handlers rely
 * on all of these. showErrorAndReset is public and is not called from this class; it tints the
 * dots, shakes the PIN layout and clears the PIN.
 */
package ir.evridex.app.activity.login.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import ir.evridex.app.R;
import ir.evridex.app.activity.login.LoginActivity;
import ir.evridex.app.api.NewVersion.Repositoryes.SendPasswordLginRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.TimeStampRepository;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.BottomSheet.ForgetPasswordBottomSheet;

public class FragmentPasswordBeforVerify extends Fragment {
    LoginActivity loginActivity ;
    TextView pinDot1, pinDot2, pinDot3, pinDot4, pinDot5, pinDot6;
    ConstraintLayout keyZero, keyOne, keyTwo, keyThree, keyFour, keyFive, keySix, keySeven, keyEight, keyNine, keyBackspace, footerLayout;
    TextView forgotPasswordText;
    ConstraintLayout pinLayout;
    View rootView;

    /**
     * Holds the digits typed so far, from 0 to 6 characters. appendDigit stops at six and
     * backspace stops at zero, so updateDots only ever sees lengths 0 through 6.
     */
    String enteredPin = "";

    /**
     * Set by the one-argument constructor and set again from the arguments in onCreate, so it is
     * restored even when the fragment is rebuilt through the empty constructor.
     */
    String phoneNumber ;

    /**
     * The framework uses this no-argument form when it re-creates the fragment; phoneNumber then
     * comes only from the saved arguments read in onCreate.
     */
    public FragmentPasswordBeforVerify() {
    }

    public FragmentPasswordBeforVerify(String phoneNumber) {
        this.phoneNumber = phoneNumber ;
        // Storing the number in the arguments Bundle as well as in the field lets onCreate recover
        // it after the fragment is recreated.
        Bundle args = new Bundle();
        args.putString("phoneNumber", phoneNumber);
        setArguments(args);
    }

    /**
     * Plays one 600 ms bounce on the given view. repeat(0) adds no further repetitions.
     */
    private void animateBounce(View view) {
        YoYo.with(Techniques.BounceIn)
                .duration(600)
                .repeat(0)
                .playOn(view);
    }


    private void setLoginStep() {
        // The cast ties this fragment to LoginActivity, and any other host would throw
        // ClassCastException. The cached reference is later passed to the repository, so this must
        // run before a sixth digit can be entered.
        loginActivity = (LoginActivity) getActivity();
        loginActivity.step = 2;
    }

    // Shows one filled dot per entered digit and submits the PIN once all six are entered.
    private void updateDots(boolean isBackspace) {

        // Every call resets all six colors to R.color.z, which also removes the R.color.k tint
        // that showErrorAndReset applies.
        pinDot1.setTextColor(getResources().getColor(R.color.z));
        pinDot2.setTextColor(getResources().getColor(R.color.z));
        pinDot3.setTextColor(getResources().getColor(R.color.z));
        pinDot4.setTextColor(getResources().getColor(R.color.z));
        pinDot5.setTextColor(getResources().getColor(R.color.z));
        pinDot6.setTextColor(getResources().getColor(R.color.z));

        // Each branch fills the first n dots with one glyph and gives the rest the other glyph,
        // and it bounces only dot n, the dot just filled. For example, the PIN "12" fills dots 1
        // and 2 and bounces dot 2.
        if (enteredPin.length() == 0) {

            pinDot1.setText("\ue973");
            pinDot2.setText("\ue973");
            pinDot3.setText("\ue973");
            pinDot4.setText("\ue973");
            pinDot5.setText("\ue973");
            pinDot6.setText("\ue973");


        } else if (enteredPin.length() == 1) {

            pinDot1.setText("\ue974");
            // isBackspace is true only on backspace, so removing a digit never bounces a dot.
            if (!isBackspace) {
                animateBounce(pinDot1);
            }
            pinDot2.setText("\ue973");
            pinDot3.setText("\ue973");
            pinDot4.setText("\ue973");
            pinDot5.setText("\ue973");
            pinDot6.setText("\ue973");

        } else if (enteredPin.length() == 2) {

            pinDot1.setText("\ue974");
            pinDot2.setText("\ue974");
            if (!isBackspace) {
                animateBounce(pinDot2);
            }
            pinDot3.setText("\ue973");
            pinDot4.setText("\ue973");
            pinDot5.setText("\ue973");
            pinDot6.setText("\ue973");

        } else if (enteredPin.length() == 3) {

            pinDot1.setText("\ue974");
            pinDot2.setText("\ue974");
            pinDot3.setText("\ue974");
            if (!isBackspace) {
                animateBounce(pinDot3);
            }
            pinDot4.setText("\ue973");
            pinDot5.setText("\ue973");
            pinDot6.setText("\ue973");

        } else if (enteredPin.length() == 4) {

            pinDot1.setText("\ue974");
            pinDot2.setText("\ue974");
            pinDot3.setText("\ue974");
            pinDot4.setText("\ue974");
            if (!isBackspace) {
                animateBounce(pinDot4);
            }
            pinDot5.setText("\ue973");
            pinDot6.setText("\ue973");

        } else if (enteredPin.length() == 5) {

            pinDot1.setText("\ue974");
            pinDot2.setText("\ue974");
            pinDot3.setText("\ue974");
            pinDot4.setText("\ue974");
            pinDot5.setText("\ue974");
            if (!isBackspace) {
                animateBounce(pinDot5);
            }
            pinDot6.setText("\ue973");

        } else if (enteredPin.length() == 6) {

            pinDot1.setText("\ue974");
            pinDot2.setText("\ue974");
            pinDot3.setText("\ue974");
            pinDot4.setText("\ue974");
            pinDot5.setText("\ue974");
            pinDot6.setText("\ue974");
            if (!isBackspace) {
                animateBounce(pinDot6);
            }


            // The PIN stays at six characters after this submit, so further digit keys are ignored
            // until backspace or showErrorAndReset shortens it.
            SendPasswordLginRepository repository = new  SendPasswordLginRepository();

            repository.start(loginActivity,loginActivity,phoneNumber,enteredPin,true,true,FragmentPasswordBeforVerify.this);


            // This is the same repository object that start received, passed here together with
            // its showLoading and showError members.
            new TimeStampRepository().initWithSendPassword(getActivity(),repository.showLoading,repository.showError,repository);

        }
    }

    /**
     * All view fields start null. This must run after rootView is inflated, and before
     * setClickListeners or updateDots touch the views.
     */
    private void bindViews() {
        pinDot1 = rootView.findViewById(R.id.Da);
        pinDot2 = rootView.findViewById(R.id.Ea);
        pinDot3 = rootView.findViewById(R.id.Fa);
        pinDot4 = rootView.findViewById(R.id.Ga);
        pinDot5 = rootView.findViewById(R.id.Ha);
        pinDot6 = rootView.findViewById(R.id.Ia);
        pinLayout = rootView.findViewById(R.id.Jb);
        keyZero = rootView.findViewById(R.id.Md);
        keyOne = rootView.findViewById(R.id.Nd);
        keyTwo = rootView.findViewById(R.id.Od);
        keyThree = rootView.findViewById(R.id.Pd);
        keyFour = rootView.findViewById(R.id.Qd);
        keyFive = rootView.findViewById(R.id.Rd);
        keySix = rootView.findViewById(R.id.Sd);
        keySeven = rootView.findViewById(R.id.Td);
        keyEight = rootView.findViewById(R.id.Ud);
        keyNine = rootView.findViewById(R.id.Vd);

        footerLayout = rootView.findViewById(R.id.Y8);
        keyBackspace = rootView.findViewById(R.id.B4);
        forgotPasswordText = rootView.findViewById(R.id.d9);

    }



    /**
     * Equivalent to calling the one-argument constructor, so the number ends up in both the field
     * and the arguments.
     */
    public static FragmentPasswordBeforVerify newInstance(String phoneNumber) {
        FragmentPasswordBeforVerify fragment = new FragmentPasswordBeforVerify(phoneNumber);
        return fragment;
    }

    private void setClickListeners() {
        keyZero.setOnClickListener(v -> appendDigit("0"));
        keyOne.setOnClickListener(v -> appendDigit("1"));
        keyTwo.setOnClickListener(v -> appendDigit("2"));
        keyThree.setOnClickListener(v -> appendDigit("3"));
        keyFour.setOnClickListener(v -> appendDigit("4"));
        keyFive.setOnClickListener(v -> appendDigit("5"));
        keySix.setOnClickListener(v -> appendDigit("6"));
        keySeven.setOnClickListener(v -> appendDigit("7"));
        keyEight.setOnClickListener(v -> appendDigit("8"));
        keyNine.setOnClickListener(v -> appendDigit("9"));
        keyBackspace.setOnClickListener(v -> {
            // The early return on an empty PIN keeps deleteCharAt from being called with index -1,
            // which would throw StringIndexOutOfBoundsException.
            if (enteredPin.length() == 0) {
                return;
            }
            // Removes only the last digit. For example, "1234" becomes "123", and then
            // updateDots(true) clears dot 4 without a bounce.
            StringBuffer sb= new StringBuffer(enteredPin);
            sb.deleteCharAt(sb.length()-1);
            enteredPin =sb.toString();

            updateDots(true);
        });
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the text is tapped.
        forgotPasswordText.setOnClickListener(v -> ForgetPasswordBottomSheet.openSheet((AppCompatActivity) requireActivity(),phoneNumber));
    }

    /**
     * The parameter is the one-character digit taken from the key's listener. Once six digits are
     * stored the method returns before updateDots, so a full PIN is not submitted a second time by
     * an extra key press.
     */
    private void appendDigit(String handlerReference) {
        if (enteredPin.length() == 6) {
            return;
        }


        enteredPin = enteredPin + handlerReference;
        updateDots(false);

    }
    public void showErrorAndReset() {

        // The R.color.k tint stays until the delayed reset below calls updateDots, which switches
        // the dots back to R.color.z.
        pinDot1.setTextColor(getResources().getColor(R.color.k));
        pinDot2.setTextColor(getResources().getColor(R.color.k));
        pinDot3.setTextColor(getResources().getColor(R.color.k));
        pinDot4.setTextColor(getResources().getColor(R.color.k));
        pinDot5.setTextColor(getResources().getColor(R.color.k));
        pinDot6.setTextColor(getResources().getColor(R.color.k));


        YoYo.with(Techniques.Shake)
                .duration(600)
                .repeat(0)
                .playOn(pinLayout);


        // The 600 ms delay equals the shake duration, so the dots clear after the shake ends; with
        // an empty PIN, updateDots only resets colors and dots. A fragment removed in the meantime
        // has no resources for updateDots, so it is left as it is.
        new Handler().postDelayed(() -> {
            if (!isAdded()) return;
            enteredPin = "";
            updateDots(false);
        }, 600);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            phoneNumber = getArguments().getString("phoneNumber");
        }
        // Uses the platform's move transition for shared elements when this fragment enters.
        setSharedElementEnterTransition(TransitionInflater.from(getContext()).inflateTransition(android.R.transition.move));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root's own layout parameters are not
        // resolved against container.
        rootView = inflater.inflate(R.layout.F3, null);
        bindViews();
        // Sends the analytics event each time the view is created, not once per fragment instance.
        FirebaseAnalytic.sendEvent("OpenFragmentLoginVerify", getActivity());


        // Runs before setClickListeners, so loginActivity is already set by the time any key can
        // trigger a submit.
        setLoginStep();
        setClickListeners();
        return rootView;
    }


}
