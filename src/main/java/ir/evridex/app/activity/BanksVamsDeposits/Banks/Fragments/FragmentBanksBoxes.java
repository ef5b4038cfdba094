/*
 * Shows the bank boxes screen: onCreate sets a move transition for shared elements entering the
 * fragment, and onCreateView inflates fragment_banks_boxes and sends one analytics event each time
 * the view is built. The index given to newInstance is only stored in the field.
 */
package ir.evridex.app.activity.BanksVamsDeposits.Banks.Fragments;

import android.os.Bundle;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ir.evridex.app.R;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;

public class FragmentBanksBoxes extends Fragment {

    View rootView;
    int index;

    public FragmentBanksBoxes() {
    }

    public FragmentBanksBoxes(int index) {
        this.index = index;
    }

    public static FragmentBanksBoxes newInstance(int index) {
        FragmentBanksBoxes fragmentBanksBoxes = new FragmentBanksBoxes(index);
        return fragmentBanksBoxes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TransitionInflater inflater = TransitionInflater.from(getContext());
        setSharedElementEnterTransition(inflater
                .inflateTransition(android.R.transition.move));
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout parameters of the layout's root are not applied; the
        // fragment framework attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_banks_boxes, null);
        FirebaseAnalytic.sendEvent("Fragment_Boxes_BankDetailsActivity",getActivity());
        return rootView;

    }
}
