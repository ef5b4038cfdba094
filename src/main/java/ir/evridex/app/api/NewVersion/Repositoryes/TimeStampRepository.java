/*
 * Fetches a server timestamp as the first step of several other requests, then hands off to one of
 * them. Each initWith method stores the waiting repository, the context and the progress flags,
 * and sends the timestamp request at once. When the reply arrives, the timestamp is kept in the
 * public field and wrapped in a Cpp object. The value its encodes method returns is written into a
 * field of the waiting repository before that repository's sendRequest runs. Errors go only to the
 * base class; nothing here sends the waiting repository on failure.
 */
package ir.evridex.app.api.NewVersion.Repositoryes;

import android.content.Context;

import ir.evridex.app.api.NewVersion.Models.ResponsString;
import ir.evridex.app.api.NewVersion.RetroClass;
import ir.evridex.app.utility.Cpp;

import retrofit2.Call;

public class TimeStampRepository extends Repository<ResponsString> {

    Context context;
    /**
     * Holds the last timestamp received; it stays empty until a reply arrives.
     */
    public String timestamp="";
    boolean showProgress;
    boolean cancelable;

    /**
     * Only the first non-null field is resumed, in the order processApiCallResponse checks them:
     * config, verify, sendMobileCode, token, syncSendData, sendPassword, forgetPassSendCode,
     * verifyForgetPass, setNewPass. This order differs from the declaration order here. If one
     * instance is reused with two different initWith calls, it continues whichever comes first in
     * that order.
     */
    ConfigRepository configRepo=null;
    VerifyRepository verifyRepo=null;
    SendMobileCodeRepository sendMobileCodeRepo=null;
    SendMobileCodeForgetPassRepository forgetPassSendCodeRepo=null;
    VerifyMobileCodeForgetPassRepository verifyForgetPassRepo=null;
    TokenRepository tokenRepo=null;
    SyncSendDataRepository syncSendDataRepo=null;
    SendPasswordLginRepository sendPasswordRepo=null;
    SetNewPassForgetPassRepository setNewPassRepo=null;

    @Override
    public void sendRequest() {
        // getApiService needs context, which every initWith method assigns before calling this.
        Call<ResponsString> timeStamp = RetroClass.getApiService(context).getTimeStamp();
        request(this,context, timeStamp, showProgress, cancelable);
    }

    @Override
    protected void processApiCallResponse(ResponsString result, Context context) {
        super.processApiCallResponse(result, context);
        timestamp=result.getResult();
        // The object is built from this reply's timestamp, and encodes is called only inside the
        // branch that uses it, once per reply.
        Cpp cpp = new Cpp(result.getResult());
        if(configRepo!=null) {
            configRepo.encoded = cpp.encodes(context);
            configRepo.sendRequest();
            // Returning here skips the remaining checks, so one timestamp reply sends at most one
            // dependent request.
            return;
        }
        if(verifyRepo!=null) {
            verifyRepo.deviceId = cpp.encodes(context);
            verifyRepo.sendRequest();
            return;
        }
        if(sendMobileCodeRepo!=null){
            sendMobileCodeRepo.username = cpp.encodes(context);
            sendMobileCodeRepo.sendRequest();
            return;
        }
        if(tokenRepo!=null){
            tokenRepo.grantType = cpp.encodes(context);
            tokenRepo.sendRequest();
            return;
        }
        if(syncSendDataRepo!=null){
            syncSendDataRepo.syncData = cpp.encodes(context);
            syncSendDataRepo.sendRequest();
            return;
        }
        if(sendPasswordRepo!=null){
            sendPasswordRepo.username = cpp.encodes(context);
            sendPasswordRepo.sendRequest();
            return;
        }
        if(forgetPassSendCodeRepo!=null){
            forgetPassSendCodeRepo.username = cpp.encodes(context);
            forgetPassSendCodeRepo.sendRequest();
            return;
        }
        if(verifyForgetPassRepo!=null){
            verifyForgetPassRepo.mobile = cpp.encodes(context);
            verifyForgetPassRepo.sendRequest();
            return;
        }
        // Last in the chain, so it needs no return. If none of the fields was set, the reply only
        // updates timestamp.
        if(setNewPassRepo!=null){
            setNewPassRepo.token = cpp.encodes(context);
            setNewPassRepo.sendRequest();
        }
    }

    @Override
    protected void onError(Throwable e) {
        super.onError(e);
    }

    /**
     * Every initWith method follows the same order: assign context, flags and the waiting
     * repository first, then send. The reply handler reads that state.
     */
    public void initWithForgetPassSendCode(Context context, boolean showProgress, boolean cancelable, SendMobileCodeForgetPassRepository forgetPassSendCodeRepo) {
        this.context=context;
        this.showProgress  = showProgress;
        this.cancelable =cancelable;
        this.forgetPassSendCodeRepo =forgetPassSendCodeRepo;
        sendRequest();
    }   public void initWithVerifyForgetPass(Context context, boolean showProgress, boolean cancelable, VerifyMobileCodeForgetPassRepository verifyForgetPassRepo) {
        this.context=context;
        this.showProgress  = showProgress;
        this.cancelable =cancelable;
        this.verifyForgetPassRepo  =verifyForgetPassRepo;
        sendRequest();
    }

    public void initWithSendPassword(Context context, boolean showProgress, boolean cancelable, SendPasswordLginRepository sendPasswordRepo) {
        this.context=context;
        this.showProgress  = showProgress;
        this.cancelable =cancelable;
        this.sendPasswordRepo=sendPasswordRepo;
        sendRequest();
    }


    public void initWithConfig(Context context, boolean showProgress, boolean cancelable, ConfigRepository configRepo) {
        this.context=context;
        this.showProgress  = showProgress;
        this.cancelable =cancelable;
        this.configRepo=configRepo;
        sendRequest();
    }

    public void initWithVerify(Context context, boolean showProgress, boolean cancelable, VerifyRepository verifyRepo) {
        this.context=context;
        this.showProgress  = showProgress;
        this.cancelable =cancelable;
        this.verifyRepo=verifyRepo;
        sendRequest();
    }

    public void initWithSendMobileCode(Context context, boolean showProgress, boolean cancelable, SendMobileCodeRepository sendMobileCodeRepo) {
        this.context=context;
        this.showProgress  = showProgress;
        this.cancelable =cancelable;
        this.sendMobileCodeRepo=sendMobileCodeRepo;
        sendRequest();
    }
    public void initWithSetNewPass(Context context, boolean showProgress, boolean cancelable, SetNewPassForgetPassRepository setNewPassRepo) {
        this.context=context;
        this.showProgress  = showProgress;
        this.cancelable =cancelable;
        this.setNewPassRepo=setNewPassRepo;
        sendRequest();
    }

    public void initWithSyncSendData(Context context, boolean showProgress, boolean cancelable, SyncSendDataRepository syncSendDataRepo) {
        this.context=context;
        this.showProgress  = showProgress;
        this.cancelable =cancelable;
        this.syncSendDataRepo=syncSendDataRepo;
        sendRequest();
    }

}
