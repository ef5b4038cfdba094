package ir.evridex.app.model;

/** One letter of a number plate, as the letter picker lists it. */
public class AlphaPelackModel {
    private final String name;

    public AlphaPelackModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
