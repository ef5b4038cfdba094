package ir.evridex.app.views.messageBox.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.api.NewVersion.Repositoryes.Repository;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.databinding.FragmentNotificationsBinding;
import ir.evridex.app.utility.VoicePlayerManager;
import ir.evridex.app.views.messageBox.MessageBoxActivity;
import ir.evridex.app.views.messageBox.adapter.MessageAdapter;
import ir.evridex.app.views.messageBox.models.messages.MessagesModel;
import ir.evridex.app.views.messageBox.models.messages.Result;

/**
 * The messages of one category of the message box (v9/notify/get-message). After they are shown,
 * the tab's badge shows how many of them are unread.
 */
public class NotificationsFragment extends Fragment {
    private FragmentNotificationsBinding binding;
    private int tabIndex;
    private int categoryId;

    public static NotificationsFragment newInstance(int tabIndex, int categoryId) {
        NotificationsFragment fragment = new NotificationsFragment();
        Bundle args = new Bundle();
        args.putInt("tabIndex", tabIndex);
        args.putInt("categoryId", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNotificationsBinding.inflate(inflater, container, false);
        tabIndex = requireArguments().getInt("tabIndex");
        categoryId = requireArguments().getInt("categoryId");
        RecyclerView recyclerView = binding.getRoot().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        new Repository<MessagesModel>() {
            @Override
            public void sendRequest() {
                request(this, requireActivity(), RetroClass.getApiService(requireActivity()).getNotifies(categoryId), true, true);
            }

            @Override
            protected void processApiCallResponse(MessagesModel body, Context context) {
                if (binding == null || body.getResult() == null) return;
                recyclerView.setAdapter(new MessageAdapter(requireActivity(), new VoicePlayerManager(requireActivity()), body, tabIndex));
                int unread = 0;
                for (Result message : body.getResult())
                    if (message.getReadStatus() == 0 || message.getReadStatus() == 1) unread++;
                if (getActivity() instanceof MessageBoxActivity)
                    ((MessageBoxActivity) getActivity()).updateBadge(tabIndex, unread);
            }
        }.sendRequest();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
