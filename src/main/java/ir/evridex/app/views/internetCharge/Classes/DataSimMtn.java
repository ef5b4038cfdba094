/*
 * Number-prefix check and sim-type filtering for one operator: isMtnNumber tests for a "0941"
 * prefix, and removeBasicSimTypes returns a new list without sim types 1 and 2.
 */
package ir.evridex.app.views.internetCharge.Classes;

import ir.evridex.app.api.NewVersion.Models.InternetAndCharge.LastInternet.ModelSimType;

import java.util.ArrayList;

public class DataSimMtn {

    /**
     * A null number throws inside the try and is reported as false.
     */
    public static boolean isMtnNumber(String number) {
        try {
            return number.startsWith("0941");
        } catch (Exception ignored) {
        }
        return false;
    }

    public static ArrayList removeBasicSimTypes(ArrayList simTypes) {

        ArrayList filtredSimTypes = new ArrayList();
        for (int j = 0; j < simTypes.size(); j++) {
            if (((ModelSimType) simTypes.get(j)).getSimType() != 1 && ((ModelSimType) simTypes.get(j)).getSimType() != 2) {
                filtredSimTypes.add((ModelSimType) simTypes.get(j));
            }
        }
        return filtredSimTypes;
    }
}
