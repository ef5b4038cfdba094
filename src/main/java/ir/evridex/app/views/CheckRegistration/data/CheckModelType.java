/*
 * Maps the Persian display labels of four cheque kinds to their type keys by exact string match,
 * checked in order. A label that matches none falls back to the normal type, and a null label
 * throws NullPointerException because equals is called on it.
 */
package ir.evridex.app.views.CheckRegistration.data;

public class CheckModelType {

    public static String normalType = "normal";
    public static String bankType = "bank";
    public static String encryptedType = "encrypted";
    public static String caseChequeType = "caseCheque";

    public static String normalLabel = "چک عادی";
    public static String bankLabel = "چک بانکی";
    public static String encryptedLabel = "چک رمزدار";
    public static String caseChequeLabel = "چک موردی";

    public static String getTypeFromLabel(String type){
        if (type.equals(normalLabel))
            return normalType;
        if (type.equals(bankLabel))
            return bankType;
        if (type.equals(encryptedLabel))
            return encryptedType;
        if (type.equals(caseChequeLabel))
            return caseChequeType;
        return normalType;
    }
}
