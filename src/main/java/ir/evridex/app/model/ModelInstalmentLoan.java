package ir.evridex.app.model;

/** One title/value row of the loan instalment calculation. */
public class ModelInstalmentLoan {
    private final String title;
    private final String value;

    public ModelInstalmentLoan(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
