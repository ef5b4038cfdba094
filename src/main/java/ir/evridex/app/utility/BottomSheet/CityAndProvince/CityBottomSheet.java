/*
 * A searchable list of the cities in one province, shown as a bottom sheet. The province comes
 * from provinceId, or from the shared ModelSaveCityAndProvince when provinceId is 0. Its name is
 * looked up through CityAndProvinceConvertor and its cities are read from the stored JSON by
 * loadCitiesOf. The list is handed to ModelCitysAdapter along with this dialog, the parent dialog,
 * the selection holder and a callback that forwards to SelectCity.onSelected. If the cities cannot
 * be loaded, the sheet closes and a ProvinceBottomSheet opens with the same selection and
 * callback.
 */
package ir.evridex.app.utility.BottomSheet.CityAndProvince;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import ir.evridex.app.adapter.BottomSheetAdapter.ModelCitysAdapter;
import ir.evridex.app.api.NewVersion.Models.Login.Verify.ModelCitys;
import ir.evridex.app.api.NewVersion.Models.Login.Verify.ModelProvinces;
import ir.evridex.app.utility.BottomSheet.BaseBottomSheet;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.SharedPreferencesUtil;

import java.util.Objects;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CityBottomSheet extends BaseBottomSheet {

    /**
     * Holder shared with the adapters and the province sheet; it records the current city and
     * province choice.
     */
    ModelSaveCityAndProvince selection;
    protected FragmentProfile profile;
    /**
     * Dialog passed to the city adapter together with this sheet's own dialog.
     */
    Dialog parentDialog ;

    /**
     * profile, parentDialog and selection are set before show(); provinceId and callback are set
     * after it.
     */
    public static void showCitySheet(AppCompatActivity activity, FragmentProfile profile, Dialog parentDialog, ModelSaveCityAndProvince selection, int provinceId, SelectCity callback){
        CityBottomSheet bottomSheet = new CityBottomSheet();
        bottomSheet.profile = profile;
        bottomSheet.parentDialog = parentDialog;
        bottomSheet.selection = selection;
        bottomSheet.show(activity.getSupportFragmentManager(), "alert bottom sheet");
        // DialogFragment.show commits its transaction asynchronously, so onCreateView runs after
        // this method returns and reads these fields then.
        bottomSheet.provinceId = provinceId;
        bottomSheet.callback = callback;
    }

    /**
     * 0 means "use the province stored in selection".
     */
    int provinceId;

    SelectCity callback;

    /**
     * Called through the adapter after a city is picked, and also forwarded to the province sheet
     * on the fallback path.
     */
    public interface SelectCity{
        void onSelected();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.r1, container, false);


        try {
            Objects.requireNonNull(getDialog()).getWindow().setBackgroundDrawableResource(R.drawable.d);
            BaseBottomSheet.configureDialog(getDialog() , true , true);

            final ArrayList<ModelCitys> filter=new ArrayList<>();
            final ArrayList<ModelCitys> FirstList=new ArrayList<>();

            final TextView closeButton = rootView.findViewById(R.id.o4);
            final TextView titleText = rootView.findViewById(R.id.di);
            final TextView hintText = rootView.findViewById(R.id.Ni);
            final EditText searchEdit = rootView.findViewById(R.id.f3);
            final RecyclerView recyclerView = rootView.findViewById(R.id.xf);
            // Example: provinceId 0 with selection.getProvinceId() 8 gives 8, while provinceId 5
            // gives 5 whatever the selection holds.
            int saveProvinceId = (provinceId == 0)?selection.getProvinceId():provinceId;
            // The title uses the province name found by id; an unknown id puts an empty name
            // inside the parentheses.
            titleText.setText("انتخاب شهر از ("+ CityAndProvinceConvertor.findProvinceName(""+saveProvinceId,getActivity())+")");
            hintText.setText("شهر");
            try {
                // When no province has that name, loadCitiesOf returns null and addAll throws, so
                // control goes to the catch below.
                FirstList.addAll(loadCitiesOf(CityAndProvinceConvertor.findProvinceName(""+saveProvinceId,getActivity())));
            }catch (Exception e)
            {
                // cities could not be loaded: fall back to picking a province
                dismiss();
                ProvinceBottomSheet.showProvinceSheet((AppCompatActivity) getActivity(), profile, selection, () -> callback.onSelected());
            }

            // The adapter is given filter, not FirstList, so changing filter and notifying the
            // adapter changes what is shown.
            filter.addAll(FirstList);

            final RecyclerView.LayoutManager layoutManager= new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            // The adapter receives the resolved province id, so a pick stores the province that
            // was actually shown.
            final RecyclerView.Adapter adapter=new ModelCitysAdapter(getActivity(),filter,getDialog() ,parentDialog,  selection, saveProvinceId,() -> callback.onSelected());
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            getDialog().dismiss();
            closeButton.setOnClickListener(v -> {
                dismiss();
            });

            searchEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Rebuilds filter from the full list on every edit using a case-sensitive
                    // substring match. An empty query matches every city, because any string
                    // contains "", so clearing the field restores the full list.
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
            ErrorReporter.reportException(getActivity(), "onCreateViewException", this.getClass().getName(), e);
            dismiss();

        }
        return rootView;
    }


    /**
     * Parses the stored JSON the same way as CityAndProvinceConvertor.loadProvinces, then returns
     * the city list of the first province whose name matches exactly. A parse error is logged and
     * only the provinces read before it are searched.
     */
    public ArrayList<ModelCitys> loadCitiesOf(String provinceName) {
        String provincesList =  SharedPreferencesUtil.readStringSetting(getActivity(), "cities");
        ArrayList<ModelProvinces> FirstList=new ArrayList<>();
        try {
            JSONArray JsonList =new JSONArray(provincesList);
            for (int i=0;i<JsonList.length();i++)
            {
                JSONObject CityObject = JsonList.getJSONObject(i);
                int provinceId = (int)CityObject.get("ProvinceId");
                String jsonProvinceName = CityObject.get("ProvinceName").toString();
                ArrayList<ModelCitys> citysObjects=new ArrayList<ModelCitys>();
                JSONArray citysArray = CityObject.getJSONArray("cities");
                for (int n=0;n<citysArray.length();n++)
                {
                    JSONObject cityObject = citysArray.getJSONObject(n);
                    int cityId = (int)cityObject.get("CityId");
                    String cityName = cityObject.get("CityName").toString();
                    citysObjects.add(new ModelCitys(cityId,cityName));
                }
                FirstList.add(new ModelProvinces(provinceId,jsonProvinceName,citysObjects));
            }
        }catch (Exception e)
        {
            Log.i("Exceptionlist",e.getMessage());

        }


        for (int i=0;i<FirstList.size();i++)
        {
            if(FirstList.get(i).getName().equals(provinceName))
            {
                return FirstList.get(i).getCities();

            }


        }


        // No matching province: the null return makes the caller's addAll throw, which triggers
        // the province-sheet fallback.
        return null;



    }
}
