package ir.evridex.app.customScanner.util;

/**
 * The parts read from a scanned cheque code: the account's Sheba number (the caller adds "IR"),
 * the Sayad id and the branch code.
 */
public class ModelScannerByBank {
    private String shaba;
    private String sayad;
    private String branch;

    public void setShaba(String shaba) {
        this.shaba = shaba;
    }

    public void setSayad(String sayad) {
        this.sayad = sayad;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getAccountNumber() {
        return shaba;
    }

    public String getSayadId() {
        return sayad;
    }

    public String getBranchCode() {
        return branch;
    }
}
