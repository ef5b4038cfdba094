/*
 * A searchable bottom sheet listing every province parsed from the "cities" setting by
 * CityAndProvinceConvertor.loadProvinces. Typing in the search field narrows the visible list by
 * name. ModelprovincesAdapter receives the list, this dialog, the profile fragment, the shared
 * selection holder and a callback that forwards to SelectProvince.onSelected. CityBottomSheet also
 * opens this sheet when it cannot load the cities of its province.
 */
package ir.evridex.app.utility.BottomSheet.CityAndProvince;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evridex.app.R;
import ir.evridex.app.activity.login.fragments.FragmentProfile;
import ir.evridex.app.adapter.BottomSheetAdapter.ModelprovincesAdapter;
import ir.evridex.app.api.NewVersion.Models.Login.Verify.ModelProvinces;
import ir.evridex.app.utility.BottomSheet.BaseBottomSheet;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;

import java.util.Objects;

import java.util.ArrayList;

public class ProvinceBottomSheet extends BaseBottomSheet {

    /**
     * Holder shared with the city sheet and the adapter; the adapter records the chosen province
     * in it.
     */
    ModelSaveCityAndProvince selection;
    protected FragmentProfile profile;

    /**
     * All fields are assigned before show(), so onCreateView reads them fully set.
     */
    public static void showProvinceSheet(AppCompatActivity activity, FragmentProfile profile, ModelSaveCityAndProvince selection, SelectProvince callback){
        ProvinceBottomSheet bottomSheet = new ProvinceBottomSheet();
        bottomSheet.profile = profile;
        bottomSheet.selection = selection;
        bottomSheet.callback = callback;
        bottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
    }

    /**
     * Called through the adapter after a province is picked.
     */
    SelectProvince callback;

    public interface SelectProvince{
        void onSelected();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.r1, container, false);

        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            BaseBottomSheet.configureDialog(getDialog() , true , true);

            final ArrayList<ModelProvinces> filter=new ArrayList<>();
            final ArrayList<ModelProvinces> FirstList=new ArrayList<>();

            final TextView closeButton = rootView.findViewById(R.id.o4);
            final TextView titleText = rootView.findViewById(R.id.di);
            final TextView hintText = rootView.findViewById(R.id.Ni);
            final EditText searchEdit = rootView.findViewById(R.id.f3);

            final RecyclerView recyclerView = rootView.findViewById(R.id.xf);

            // If the stored JSON is missing or malformed this list is empty or partial, and the
            // sheet shows only what was parsed.
            FirstList.addAll(CityAndProvinceConvertor.loadProvinces(getActivity()));

            // The adapter shows filter, so the search below changes what is displayed without
            // touching FirstList.
            filter.addAll(FirstList);
            titleText.setText("انتخاب استان");
            hintText.setText("استان");
            final RecyclerView.LayoutManager layoutManager= new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            // The profile fragment and selection holder go to the adapter, which handles the pick.
            final RecyclerView.Adapter adapter=new ModelprovincesAdapter(getActivity(),filter,getDialog(), profile, selection,() -> callback.onSelected());
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            getDialog().dismiss();
            // Closing does not call the callback, so the selection stays as it was.
            closeButton.setOnClickListener(v -> dismiss());

            searchEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Rebuilds filter on each edit with a case-sensitive substring match against
                    // the full list. Clearing the query shows every province again, because any
                    // name contains "".
                    filter.clear();
                    for (int i=0;i<FirstList.size();i++)
                    {
                        if (FirstList.get(i).getName().contains(s))
                        {
                            filter.add(FirstList.get(i));
                        }

                        adapter.notifyDataSetChanged();

                    }

                }
            });
        } catch (Exception e) {
            // Setup failures are reported under this class name and the sheet closes; the inflated
            // view is still returned.
            ErrorReporter.reportException(getActivity(), "onCreateViewException", this.getClass().getName(), e);
            dismiss();

        }
        return rootView;
    }

}
