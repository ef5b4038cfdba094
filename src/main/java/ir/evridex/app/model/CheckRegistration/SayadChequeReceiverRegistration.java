/*
 * Holds one cheque receiver's details as a plain mutable bean. Each of the eight private fields
 * has one getter and one setter that store values as given, with no checks, so a field keeps its
 * Java default (null, false or 0) until its setter runs.
 */
package ir.evridex.app.model.CheckRegistration;

/**
 * No field here carries serialization annotations, unlike SayadChequeRegistration, so a reflective
 * mapper would match these lowercase field names exactly as written.
 */
public class SayadChequeReceiverRegistration {
    private String idCode;
    private String idTypes;
    /**
     * This is a boolean here, while SayadChequeRegistration keeps its LegalStamps as a String.
     */
    private boolean legalStamps;
    private String name;
    private String objectIdRef;
    private int objectType;
    private String otherIdCode;
    private String otherIdTypes;

    public String getIdCode() {
        return idCode;
    }

    public String getIdTypes() {
        return idTypes;
    }

    public String getName() {
        return name;
    }

    public String getObjectIdRef() {
        return objectIdRef;
    }

    public int getObjectType() {
        return objectType;
    }

    public String getOtherIdCode() {
        return otherIdCode;
    }

    public String getOtherIdTypes() {
        return otherIdTypes;
    }

    /**
     * The boolean getter uses the "is" prefix, so bean-style tools still see the property as
     * legalStamps.
     */
    public boolean isLegalStamps() {
        return legalStamps;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public void setIdTypes(String idTypes) {
        this.idTypes = idTypes;
    }

    public void setLegalStamps(boolean legalStamps) {
        this.legalStamps = legalStamps;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObjectIdRef(String objectIdRef) {
        this.objectIdRef = objectIdRef;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public void setOtherIdCode(String otherIdCode) {
        this.otherIdCode = otherIdCode;
    }

    public void setOtherIdTypes(String otherIdTypes) {
        this.otherIdTypes = otherIdTypes;
    }
}
