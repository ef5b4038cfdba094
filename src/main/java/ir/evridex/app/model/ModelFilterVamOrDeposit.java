/*
 * Pairs a display name with a model string. Both are set by the constructor and can be changed
 * through setters, and neither is validated.
 */
package ir.evridex.app.model;

public class ModelFilterVamOrDeposit {

    String Name;
    String Model;

    public ModelFilterVamOrDeposit(String name, String model) {
        this.Name = name;
        this.Model = model;
    }

    public String getModel() {
        return Model;
    }

    public String getName() {
        return Name;
    }

    public void setModel(String model) {
        Model = model;
    }

    public void setName(String name) {
        Name = name;
    }
}
