/*
 * Static lookups over the province and city list stored as JSON in the "cities" shared-preferences
 * setting. loadProvinces parses that text into ModelProvinces objects. The find methods call it
 * again on every lookup and scan the result linearly. Lookups that find nothing return "0" for ids
 * and "" for names instead of throwing.
 */
package ir.evridex.app.utility.BottomSheet.CityAndProvince;

import android.content.Context;
import android.util.Log;

import ir.evridex.app.api.NewVersion.Models.Login.Verify.ModelCitys;
import ir.evridex.app.api.NewVersion.Models.Login.Verify.ModelProvinces;
import ir.evridex.app.utility.SharedPreferencesUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CityAndProvinceConvertor {

    /**
     * Matches the province by exact name first, then the city by exact name inside it. For
     * example, a city with id 42 in the named province returns "42". An unknown province or city
     * returns "0".
     */
    public static String findCityId(String cityName , String provinceName , Context activity)
    {
        ArrayList<ModelProvinces> FirstList=new ArrayList<>();
        FirstList.addAll(loadProvinces(activity));
        for(int i=0;i<FirstList.size();i++)
        {
            if(FirstList.get(i).getName().equals(provinceName))
            {
                for (int n=0; n<FirstList.get(i).getCities().size();n++)
                {
                    if(FirstList.get(i).getCities().get(n).getName().equals(cityName))
                    {
                        return FirstList.get(i).getCities().get(n).getId() + "";
                    }
                }
            }
        }
        return "0";
    }





    /**
     * Expects a JSON array whose entries have ProvinceId, ProvinceName and a "cities" array of
     * CityId/CityName objects. Any exception is logged and the provinces parsed so far are
     * returned, so a failure at the third province yields a two-element list.
     */
    public static ArrayList<ModelProvinces> loadProvinces(Context context) {

        String provincesList =  SharedPreferencesUtil.readStringSetting(context, "cities");
        ArrayList<ModelProvinces> FirstList=new ArrayList<>();
        try {
            JSONArray JsonList =new JSONArray(provincesList);
            for (int i=0;i<JsonList.length();i++)
            {
                JSONObject CityObject = JsonList.getJSONObject(i);
                // The cast needs the parsed value to be an Integer. A JSON string or a fractional
                // number throws, and that ends the parse early.
                int provinceId = (int)CityObject.get("ProvinceId");
                String provinceName = CityObject.get("ProvinceName").toString();
                ArrayList<ModelCitys> citysObjects=new ArrayList<ModelCitys>();
                JSONArray citysArray = CityObject.getJSONArray("cities");
                for (int n=0;n<citysArray.length();n++)
                {
                    JSONObject cityObject = citysArray.getJSONObject(n);
                    int cityId = (int)cityObject.get("CityId");
                    String cityName = cityObject.get("CityName").toString();
                    citysObjects.add(new ModelCitys(cityId,cityName));
                }
                FirstList.add(new ModelProvinces(provinceId,provinceName,citysObjects));
            }
        }catch (Exception e)
        {
            Log.i("Exceptionlist",e.getMessage());

        }


        return FirstList;



    }

    /**
     * Returns the id of the first province whose name matches exactly, as a string, or "0" when
     * none does.
     */
    public static String findProvinceId(String provinceName, Context context)
    {
        ArrayList<ModelProvinces> FirstList=new ArrayList<>();
        FirstList.addAll(loadProvinces(context));
        for(int i=0;i<FirstList.size();i++)
        {
            if(FirstList.get(i).getName().equals(provinceName))
            {
                return FirstList.get(i).getId()+"";
            }
        }
        return "0";
    }
    /**
     * provinceId must be a decimal integer string; Integer.parseInt throws NumberFormatException
     * otherwise, and that reaches the caller. Returns "" when no province has the id.
     */
    public static String findProvinceName(String provinceId, Context context)
    {
        ArrayList<ModelProvinces> FirstList=new ArrayList<>();
        FirstList.addAll(loadProvinces(context));
        for(int i=0;i<FirstList.size();i++)
        {
            if(FirstList.get(i).getId()==Integer.parseInt(provinceId))
            {
                return FirstList.get(i).getName()+"";
            }
        }
        return "";
    }

}
