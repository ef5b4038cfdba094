/*
 * Holds optional repository instances that a caller can hand to the charge sheet through its
 * repositories field. Each field starts null and is filled only through its own setter, so a
 * caller sets just the repositories its flow needs and leaves the others null. The getters return
 * whatever was set, or null, without creating anything. sayadRegisterRepository has a setter but
 * no getter, so outside code can read it only through package access.
 */
package ir.evridex.app.utility.BottomSheet.ChargeWallet;

import ir.evridex.app.api.NewVersion.Repositoryes.AcceptOrRejectCheck.InquiryAcceptOrRejectRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.AcceptOrRejectCheck.NoNeedInquiryAcceptOrRejectRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.SayadRegisterInfoRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.TransferCheck.InquiryTransferCheckRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.TransferCheck.NoNeedInquiryTransferCheckRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.cbiInquiryRepository.CbiGetInquiryServiceInfoRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.inquryRepository.GetInquiryServiceInfoRepository;

public class ModelRepositoryCharge {
    /**
     * Every field is package-private and null until its setter is called. Code that reads a field
     * must therefore expect null when the caller's flow did not set that repository.
     */
    CbiGetInquiryServiceInfoRepository cbiInquiryInfoRepository = null;
    NoNeedInquiryTransferCheckRepository noNeedTransferCheckRepository = null;
    InquiryTransferCheckRepository transferCheckRepository = null;
    GetInquiryServiceInfoRepository inquiryServiceInfoRepository = null;
    NoNeedInquiryAcceptOrRejectRepository noNeedAcceptRejectRepository = null;
    InquiryAcceptOrRejectRepository acceptRejectRepository = null;
    SayadRegisterInfoRepository sayadRegisterRepository = null;

    /**
     * Returns the stored instance without checking it, so the result is null unless
     * setCbiInquiryInfoRepository was called first.
     */
    public CbiGetInquiryServiceInfoRepository getCbiInquiryInfoRepository() {
        return cbiInquiryInfoRepository;
    }

    public GetInquiryServiceInfoRepository getInquiryServiceInfoRepository() {
        return inquiryServiceInfoRepository;
    }

    public InquiryAcceptOrRejectRepository getAcceptRejectRepository() {
        return acceptRejectRepository;
    }

    public InquiryTransferCheckRepository getTransferCheckRepository() {
        return transferCheckRepository;
    }

    /**
     * The "NoNeed" and "Inquiry" versions of the accept-or-reject repository are separate fields.
     * Setting one of them leaves the other unchanged.
     */
    public NoNeedInquiryAcceptOrRejectRepository getNoNeedAcceptRejectRepository() {
        return noNeedAcceptRejectRepository;
    }

    /**
     * Returns null unless setNoNeedTransferCheckRepository has stored an instance.
     */
    public NoNeedInquiryTransferCheckRepository getNoNeedTransferCheckRepository() {
        return noNeedTransferCheckRepository;
    }

    public void setCbiInquiryInfoRepository(CbiGetInquiryServiceInfoRepository cbiInquiryInfoRepository) {
        this.cbiInquiryInfoRepository = cbiInquiryInfoRepository;
    }

    public void setInquiryServiceInfoRepository(GetInquiryServiceInfoRepository inquiryServiceInfoRepository) {
        this.inquiryServiceInfoRepository = inquiryServiceInfoRepository;
    }

    public void setAcceptRejectRepository(InquiryAcceptOrRejectRepository acceptRejectRepository) {
        this.acceptRejectRepository = acceptRejectRepository;
    }

    public void setTransferCheckRepository(InquiryTransferCheckRepository transferCheckRepository) {
        this.transferCheckRepository = transferCheckRepository;
    }

    public void setNoNeedAcceptRejectRepository(NoNeedInquiryAcceptOrRejectRepository noNeedAcceptRejectRepository) {
        this.noNeedAcceptRejectRepository = noNeedAcceptRejectRepository;
    }

    /**
     * The parameter name differs from the field name, but it is stored in
     * noNeedTransferCheckRepository, the field that getNoNeedTransferCheckRepository returns.
     */
    public void setNoNeedTransferCheckRepository(NoNeedInquiryTransferCheckRepository noNeedInquiryTransferCheckRepository) {
        this.noNeedTransferCheckRepository = noNeedInquiryTransferCheckRepository;
    }

    /**
     * This setter has no matching public getter. The value is readable only through the
     * package-private field, for example by classes in this package.
     */
    public void setSayadRegisterRepository(SayadRegisterInfoRepository sayadRegisterInfoRepository) {
        this.sayadRegisterRepository = sayadRegisterInfoRepository;
    }
}
