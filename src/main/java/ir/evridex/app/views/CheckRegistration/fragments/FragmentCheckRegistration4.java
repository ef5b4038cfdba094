/*
 * Runs the final step of the cheque registration form. It shows a summary of the stored draft
 * (type, category, amount, due date, Sayad id), manages the list of receivers kept inside that
 * draft, and submits the draft. Adding or removing a receiver reads the draft from preferences,
 * changes its receiver list, saves it back through mergeAndSaveRegistration and refreshes the
 * RecyclerView; hasReceivers also checks the stored list rather than the adapter. Submit
 * serializes the draft and passes it, with this fragment, to SayadRegisterRepository.
 * onRegistrationResult then handles the response, clearing the draft and resetting navigation on
 * success.
 */
package ir.evridex.app.views.CheckRegistration.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Models.RegistrationCheck.ResponseRegistrationResult;
import ir.evridex.app.api.NewVersion.Models.SayadChequeReceivers;
import ir.evridex.app.api.NewVersion.Repositoryes.SayadRegisterRepository;
import ir.evridex.app.databinding.FragmentCheckRegistration4Binding;
import ir.evridex.app.model.CheckRegistration.SayadChequeRegistration;
import ir.evridex.app.utility.AnimationViews;
import ir.evridex.app.utility.BottomSheet.AddReceiverCheckBottomSheet;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.views.CheckRegistration.CheckRegistrationActivity;
import ir.evridex.app.views.CheckRegistration.adapter.ReceiverAdapterCheck;
import ir.evridex.app.views.inquiry.inquryResult.InquiryResultActivity;

import java.util.ArrayList;

public class FragmentCheckRegistration4 extends Fragment {

    FragmentCheckRegistration4Binding binding;
    View rootView;
    /**
     * Replaced by a new adapter on every showReceivers call with a non-empty list; removeReceiver
     * relies on one having been set that way.
     */
    ReceiverAdapterCheck receiverAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCheckRegistration4Binding.inflate(inflater, container, false);
        rootView = binding.getRoot();

        // The summary and receiver list are filled from the draft before any listener can change
        // it.
        restoreFields();
        setupClickListeners();

        return rootView;
    }

    private void setupClickListeners() {
        binding.addFirstReceiverLayout.setOnClickListener(v -> {
            // Hides any earlier "no receiver" error before opening the sheet. The callback appends
            // the new receiver to the stored draft and redraws the list from the returned list.
            binding.receiversError.setVisibility(View.GONE);
            AddReceiverCheckBottomSheet.showForReceivers(
                    (AppCompatActivity) requireActivity(),
                    null,
                    newReceiver -> {
                        ArrayList<SayadChequeReceivers> updatedReceivers = addReceiver(newReceiver);
                        showReceivers(updatedReceivers);
                    }
            );
        });

        binding.addReceiverButton.setOnClickListener(v -> {
            // Same flow as the first-receiver button, but the receivers error is left as it is.
            AddReceiverCheckBottomSheet.showForReceivers(
                    (AppCompatActivity) requireActivity(),
                    null,
                    newReceiver -> {
                        ArrayList<SayadChequeReceivers> updatedReceivers = addReceiver(newReceiver);
                        showReceivers(updatedReceivers);
                    }
            );
        });

        binding.submitButton.setOnClickListener(v -> {
            // Checks the stored draft, not the adapter; when the stored list is null or empty,
            // submit shows the error and stops.
            if (!hasReceivers()) {
                binding.receiversError.setText("باید حتما یک دریافت کننده وارد کنید.");
                AnimationViews.fadeInViewDown(binding.receiversError, 500);
                return;
            }

            SayadChequeRegistration registrationData = loadRegistration();
            // The whole draft, with the fields from every step, is serialized to JSON and handed
            // to the repository along with this fragment.
            String jsonData = SayadChequeRegistration.serialize(registrationData);

            SayadRegisterRepository registerRepository = new SayadRegisterRepository();
            registerRepository.start(requireActivity(), true, true, this, jsonData);
        });
    }

    private SayadChequeRegistration loadRegistration() {
        // Returns null rather than the empty model when reading or deserializing throws. Callers
        // that then call getters get a NullPointerException; in restoreFields each such call is
        // caught and the view stays as inflated.
        SayadChequeRegistration model = new SayadChequeRegistration();
        try {
            String jsonData = SharedPreferencesUtil.readStringSetting(
                    requireActivity(),
                    CheckRegistrationActivity.getRegistrationKey(requireActivity())
            );
            model = SayadChequeRegistration.deSerialize(jsonData);
        } catch (Exception ignored) {
            return null;
        }
        return model;
    }

    private boolean hasReceivers() {
        SayadChequeRegistration model = loadRegistration();
        // A null list and an empty list both count as having no receivers.
        if (model.getSayadChequeReceivers() == null) return false;
        return model.getSayadChequeReceivers().size() != 0;
    }

    private ArrayList<SayadChequeReceivers> addReceiver(SayadChequeReceivers newReceiver) {
        // Reads the draft fresh each time, so the receiver lands in the stored list. A null list
        // is replaced by a new one; for example, a draft holding two receivers is saved with
        // three, the new one last, and that same list is returned for display.
        SayadChequeRegistration registrationModel = SayadChequeRegistration.deSerialize(
                SharedPreferencesUtil.readStringSetting(
                        requireActivity(),
                        CheckRegistrationActivity.getRegistrationKey(requireActivity())
                )
        );

        ArrayList<SayadChequeReceivers> receivers = new ArrayList<>();
        if (registrationModel.getSayadChequeReceivers() != null) {
            receivers = registrationModel.getSayadChequeReceivers();
        }
        receivers.add(newReceiver);
        registrationModel.setSayadChequeReceivers(receivers);

        CheckRegistrationActivity.mergeAndSaveRegistration(registrationModel, requireActivity(), false);
        return receivers;
    }

    private void showReceivers(ArrayList<SayadChequeReceivers> receivers) {
        // A null or empty list shows the add-first layout instead of the recycler.
        if (receivers == null || receivers.size() == 0) {
            binding.receiversLayout.setVisibility(View.GONE);
            binding.addFirstReceiverLayout.setVisibility(View.VISIBLE);
            return;
        }

        binding.receiversLayout.setVisibility(View.VISIBLE);
        binding.addFirstReceiverLayout.setVisibility(View.GONE);

        binding.receiversRecycler.setNestedScrollingEnabled(false);
        // One column gives one receiver per row, and with nested scrolling off the list does not
        // scroll separately from its container.
        binding.receiversRecycler.setLayoutManager(new GridLayoutManager(requireActivity(), 1));

        // This fragment is passed to the adapter along with the receiver list.
        receiverAdapter = new ReceiverAdapterCheck(requireActivity(), receivers, this);
        binding.receiversRecycler.setAdapter(receiverAdapter);
    }

    public void removeReceiver(int index) {
        // The index refers to a position in the stored list; both the stored list and the adapter
        // come from the same draft. List.remove throws IndexOutOfBoundsException if the index is
        // outside it. The shortened list is saved and pushed to the adapter, and the add-first
        // layout returns once it is empty.
        SayadChequeRegistration registrationModel = new SayadChequeRegistration();
        registrationModel = SayadChequeRegistration.deSerialize(
                SharedPreferencesUtil.readStringSetting(
                        requireActivity(),
                        CheckRegistrationActivity.getRegistrationKey(requireActivity())
                )
        );

        registrationModel.getSayadChequeReceivers().remove(index);
        CheckRegistrationActivity.mergeAndSaveRegistration(registrationModel, requireActivity(), false);
        receiverAdapter.updateItems(registrationModel.getSayadChequeReceivers());

        if (registrationModel.getSayadChequeReceivers().size() == 0) {
            binding.receiversLayout.setVisibility(View.GONE);
            binding.addFirstReceiverLayout.setVisibility(View.VISIBLE);
        }
    }

    public void restoreFields() {
        SayadChequeRegistration model = loadRegistration();

        try {
            binding.chequeTypeText.setText(model.getChequeTypes());
        } catch (Exception ignored) {
        }
        try {
            binding.chequeMediaText.setText(model.getChequeMedias());
        } catch (Exception ignored) {
        }
        try {
            // The amount is shown as stored, followed by the rial word.
            binding.amountText.setText(model.getAmount() + " ریال");
        } catch (Exception ignored) {
        }
        try {
            binding.dueDateText.setText(model.getDueDate());
        } catch (Exception ignored) {
        }
        try {
            binding.sayadIdText.setText(model.getSayadId());
        } catch (Exception ignored) {
        }
        try {
            // showReceivers handles a null or empty list by showing the add-first layout.
            showReceivers(model.getSayadChequeReceivers());
        } catch (Exception ignored) {
        }
    }

    public void onRegistrationResult(ResponseRegistrationResult response) {
        // On a true status, the back stack is popped up to and including the graph's start
        // destination before going to R.id.B1. The draft key is then overwritten with an empty
        // string, so the next registration starts without earlier values.
        if (response.getResult().isStatus()) {
            NavController navController = NavHostFragment.findNavController(this);
            NavOptions navOptions = new NavOptions.Builder()
                    .setPopUpTo(navController.getGraph().getStartDestinationId(), true)
                    .build();
            navController.navigate(R.id.B1, null, navOptions);

            String key = CheckRegistrationActivity.getRegistrationKey(requireActivity());
            SharedPreferencesUtil.saveString(requireActivity(), key, "");
        }

        // Runs whether or not the status was true: the result screen always opens with the
        // response's transaction id and service id.
        Intent intent = new Intent(requireActivity(), InquiryResultActivity.class);
        intent.putExtra("ModelResponse", "Wallet");
        intent.putExtra("TransactionId", response.getResult().getTransactionId());
        // The service id arrives as a string. A non-numeric value throws NumberFormatException
        // here, before the activity starts.
        intent.putExtra("ServiceId", Integer.parseInt(response.getResult().getServiceId()));
        requireActivity().startActivity(intent);
    }
}
