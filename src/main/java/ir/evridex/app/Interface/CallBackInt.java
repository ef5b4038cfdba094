package ir.evridex.app.Interface;

/**
 * Callback whose getInt takes an int and returns nothing, despite its name.
 */
public interface CallBackInt {
    void getInt(int value);
}
