package ir.evridex.app.utility;

/** Checks a scanned code: only digits, of the expected length. */
public class ResultValidator {

    public boolean isValid(String scan, int length) {
        return scan != null && scan.length() == length && scan.matches("\\d+");
    }
}
