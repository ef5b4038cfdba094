package ir.evridex.app.model;

/** A bank of the Sayad bank list: its id, name, the link that opens it and how the link opens. */
public class SaiadListBankModel {
    private final String id;
    private final String name;
    private final String link;
    private final String model;

    public SaiadListBankModel(String id, String name, String link, String model) {
        this.id = id;
        this.name = name;
        this.link = link;
        this.model = model;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public String getModel() {
        return model;
    }
}
