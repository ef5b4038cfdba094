/*
 * Holds a bank's display name, id and drawable resource id; the setters return this, so calls can
 * be chained after the empty constructor.
 */
package ir.evridex.app.model;

public class BankModel {
    String Name;
    int Id;
    int Bank_drawable;

    public BankModel() {

    }

    public int getBankId() {
        return Id;
    }

    public int getBank_drawable() {
        return Bank_drawable;
    }

    public String getName() {
        return Name;
    }

    /**
     * Strips every occurrence of both fixed words from Name without trimming, so leftover spaces
     * still count toward the length. Results under 10 characters are returned whole; longer ones
     * become their first 7 characters plus "..", so 12 characters give 9. A null Name throws.
     */
    public String getShortName() {
        String shortName = Name.replaceAll("بانک", "").replaceAll("موسسه", "");
        if (shortName.length() < 10) return shortName;
        else return shortName.substring(0, 7) + "..";
    }

    public BankModel setDrawable(int drawable) {
        Bank_drawable = drawable;
        return this;
    }

    public BankModel setId(int id) {
        Id = id;
        return this;
    }

    public BankModel setName(String name) {
        Name = name;
        return this;
    }

    public BankModel(String name, int id, int bank_drawable) {
        this.Name = name;
        this.Id = id;
        this.Bank_drawable = bank_drawable;
    }

}
