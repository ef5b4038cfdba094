/*
 * Drives the exchange of local Room records with the server for several record types, each handled
 * by its own helper built in the constructor. reinitialize, reached through prepareSyncData, runs
 * each helper's queueing step. buildSyncPayload then gathers the helpers' lists and the deleted
 * sync records into one ModelForSync JSON string, or "empty". startSync either sends that payload
 * or opens the sync screen. When a server response arrives, applyInvestments, applyReminders and
 * deleteSynced write the returned rows back, mark them synced and drop confirmed deletions. All
 * methods share the static Constant.roomDatabase.
 */
package ir.evridex.app.database.room.Sync;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import ir.evridex.app.activity.SyncServerDataToAppActivity;
import ir.evridex.app.api.NewVersion.Models.Investment.user.ModelUserInvestment;
import ir.evridex.app.api.NewVersion.Models.LivePrice.ModelInterestLivePrice;
import ir.evridex.app.api.NewVersion.Models.SyncData.ModelForSync;
import ir.evridex.app.api.NewVersion.Models.SyncData.ModelSyncForDelete;
import ir.evridex.app.api.NewVersion.Models.SyncData.ResponsSyncSendData;
import ir.evridex.app.api.NewVersion.Repositoryes.SyncSendDataRepository;
import ir.evridex.app.api.NewVersion.Repositoryes.TimeStampRepository;
import ir.evridex.app.database.room.RoomDB;
import ir.evridex.app.model.ErrorCrashModel;
import ir.evridex.app.model.ModelResultInquiryCheck;
import ir.evridex.app.model.ReminderCheckModel;
import ir.evridex.app.model.SadCheckModel;
import ir.evridex.app.model.SaiadCheckModel;
import ir.evridex.app.model.SynchRoomModel;
import ir.evridex.app.model.VamRemindr.VamInstallmentModel;
import ir.evridex.app.model.VamRemindr.VamReminderModel;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.Alarms;
import ir.evridex.app.utility.Constant;
import ir.evridex.app.utility.NotificationReminder.NotificationAlarm;
import ir.evridex.app.utility.NotificationReminder.NotificationReminder;
import ir.evridex.app.utility.SharedPreferencesUtil;
import ir.evridex.app.utility.Validation;

import java.util.ArrayList;

import saman.zamani.persiandate.PersianDate;

public class SyncAll {
    Context context;
    /**
     * There is one helper per record type, and each receives the same context. The payload, reset,
     * apply and reinitialize methods fan out to these helpers.
     */
    SyncReminder reminderSync;
    SyncSayadInquiry sayadInquirySync;
    SyncSad sadSync;
    SyncSayadColor sayadColorSync;
    SyncVam vamSync;
    SyncErrorCrash errorCrashSync;
    SyncInterestLivePrice interestLivePriceSync;
    SyncInstallment installmentSync;
    SyncInvestment investmentSync;

    public SyncAll(Context context) {
        this.context = context;
        this.reminderSync = new SyncReminder(context);
        this.sayadInquirySync = new SyncSayadInquiry(context);
        this.sadSync = new SyncSad(context);
        this.sayadColorSync = new SyncSayadColor(context);
        this.vamSync = new SyncVam(context);
        this.errorCrashSync = new SyncErrorCrash(context);
        this.interestLivePriceSync = new SyncInterestLivePrice(context);
        this.installmentSync = new SyncInstallment(context);
        this.investmentSync = new SyncInvestment(context);
        // Every DAO call in this class reads this static field, so it uses whichever database was
        // assigned to it last.
        Constant.roomDatabase = RoomDB.getDatabase(context);
    }

    /**
     * Saves the Persian calendar date and time as "yyyy/MM/dd HH:mm" under the LastSync key,
     * padding single digits with a leading zero. For example, month 3, hour 9 and minute 5 become
     * "03", "09" and "05".
     */
    public static void saveLastSyncTime(Context context) {
        PersianDate pDate = new PersianDate();
        int year = pDate.getShYear();
        int month = pDate.getShMonth();
        String monthStr = month < 10 ? "0" + month : "" + month;
        int day = pDate.getShDay();
        String dayStr = day < 10 ? "0" + day : "" + day;
        int hour = pDate.getHour();
        String hourStr = hour < 10 ? "0" + hour : "" + hour;
        int minutes = pDate.getMinute();
        String minutesStr = minutes < 10 ? "0" + minutes : "" + minutes;
        String lastSync = "" + year + "/" + monthStr + "/" + dayStr + " " + hourStr + ":" + minutesStr;
        SharedPreferencesUtil.saveString(context, "LastSync", lastSync);
    }

    /**
     * Maps a model type constant to the name written into the delete list. Any type without a
     * branch falls back to "Reminder".
     */
    public static String getModelName(int modelType) {
        if (Constant.MODEL_REMINDER == modelType)
            return "Reminder";
        if (Constant.MODEL_SAD == modelType)
            return "Sad";
        if (Constant.MODEL_SAYAD_COLOR == modelType)
            return "SayadColor";
        if (Constant.MODEL_SAYAD_INQUIRY == modelType)
            return "SayadInquiry";
        if (Constant.MODEL_VAM_REMINDER == modelType)
            return "VamReminder";
        if (Constant.MODEL_INSTALLMENT == modelType)
            return "Installment";
        if (Constant.MODEL_INVESTMENT == modelType)
            return "Investment";
        if (Constant.MODEL_INTEREST_LIVE_PRICE == modelType)
            return "InterestLivePrice";
        return "Reminder";
    }

    /**
     * Turns names from a delete list back into type constants. Besides the names getModelName
     * produces, it also recognizes "ErrorCrash". Unknown names give 0, and the name must be
     * non-null because equals is called on it.
     */
    public static int getModelType(String modelName) {
        if (modelName.equals("Reminder"))
            return Constant.MODEL_REMINDER;
        if (modelName.equals("Sad"))
            return Constant.MODEL_SAD;
        if (modelName.equals("SayadColor"))
            return Constant.MODEL_SAYAD_COLOR;
        if (modelName.equals("SayadInquiry"))
            return Constant.MODEL_SAYAD_INQUIRY;
        if (modelName.equals("VamReminder"))
            return Constant.MODEL_VAM_REMINDER;
        if (modelName.equals("Installment"))
            return Constant.MODEL_INSTALLMENT;
        if (modelName.equals("Investment"))
            return Constant.MODEL_INVESTMENT;
        if (modelName.equals("ErrorCrash"))
            return Constant.MODEL_ERROR_CRASH;
        if (modelName.equals("InterestLivePrice"))
            return Constant.MODEL_INTEREST_LIVE_PRICE;
        return 0;
    }

    /**
     * Collects each helper's list and the DAO's deleted sync records, then serializes everything
     * through ModelForSync. If all ten lists are empty it returns the literal "empty", which
     * startSync checks for before sending anything.
     */
    public String buildSyncPayload() {
        ArrayList<ReminderCheckModel> arReminder = reminderSync.getSyncedReminders();
        ArrayList<SadCheckModel> arSad = sadSync.getSyncedSads();
        ArrayList<SaiadCheckModel> arSayadColor = sayadColorSync.getSyncedColors();
        ArrayList<ModelResultInquiryCheck> arSayadInquiry = sayadInquirySync.getSyncedInquiries();
        ArrayList<SynchRoomModel> arSynched = (ArrayList<SynchRoomModel>) Constant.roomDatabase.getMainDao().getDeletedSyncRecords();
        ArrayList<ModelSyncForDelete> arDelete = new ArrayList<>();
        ArrayList<VamReminderModel> arVamReminder = vamSync.getSyncedReminders();
        ArrayList<ErrorCrashModel> arErrorCrash = errorCrashSync.getUnsyncedErrorCrashes();
        ArrayList<ModelInterestLivePrice> arLivePrice = interestLivePriceSync.getSyncedLivePrices();
        ArrayList<VamInstallmentModel> arInstallment = installmentSync.getSyncedInstallments();
        ArrayList<ModelUserInvestment> arInvestment = investmentSync.getSyncedInvestments();

        // Each deleted sync record becomes a (model name, reference id) pair. For example, a
        // record with model MODEL_SAD and idRef 12 becomes model "Sad" with id 12.
        for (int i = 0; i < arSynched.size(); i++) {
            ModelSyncForDelete model = new ModelSyncForDelete();
            model.setModel(getModelName(arSynched.get(i).getModel()));
            model.setId(arSynched.get(i).getIdRef());
            arDelete.add(model);
        }

        if (arReminder.size() == 0 && arSad.size() == 0 && arSayadColor.size() == 0 && arSayadInquiry.size() == 0
                && arErrorCrash.size() == 0 && arVamReminder.size() == 0 && arInstallment.size() == 0
                && arInvestment.size() == 0 && arLivePrice.size() == 0 && arDelete.size() == 0) {
            return "empty";
        }

        ModelForSync modelForSync = new ModelForSync();
        modelForSync.setReminder(arReminder);
        modelForSync.setSad(arSad);
        modelForSync.setSayadColor(arSayadColor);
        modelForSync.setSayadInquiry(arSayadInquiry);
        modelForSync.setVamReminder(arVamReminder);
        modelForSync.setErrorCrash(arErrorCrash);
        modelForSync.setInstallment(arInstallment);
        modelForSync.setInvestment(arInvestment);
        modelForSync.setInterestLivePrices(arLivePrice);
        modelForSync.setDelete(arDelete);

        return ModelForSync.serialize(modelForSync);
    }

    /**
     * Cancels both alarm sets first. It then clears each helper's rows, followed by the sync
     * records, the sync reminders and the table that deleteAll empties.
     */
    public void resetSyncState() {
        new Alarms(context).cancelAlarms();
        new NotificationAlarm(context).cancelAlarm();
        reminderSync.clearRecords();
        sayadInquirySync.clearRecords();
        sadSync.clearRecords();
        sayadColorSync.clearRecords();
        vamSync.clearAll();
        errorCrashSync.clearSynced();
        interestLivePriceSync.clearRecords();
        installmentSync.clearRecords();
        Constant.roomDatabase.getMainDao().clearSyncRecords();
        Constant.roomDatabase.getMainDao().clearSyncReminders();
        Constant.roomDatabase.getMainDao().deleteAll();
    }

    /**
     * Inserts the server's investment list and runs the helper's queueing step. It then marks each
     * returned investment id synced, last of the three steps, using the same response list.
     */
    public void applyInvestments(ResponsSyncSendData response) {
        investmentSync.insertRecords(response.getResult().getInvestment());
        investmentSync.queueMissing();
        markInvestmentsSynced(response.getResult().getInvestment());
    }

    /**
     * Applies a server response in stages. Reminders and installments run at once; sad, Sayad
     * color, Sayad inquiry, vam reminders, interest live prices and finally the installment
     * reminders follow on nested Handler posts 500 ms apart. The last stage therefore starts about
     * 3000 ms after the call. Most stages insert or update, run the queueing step, then mark the
     * returned ids synced.
     */
    public void applyReminders(ResponsSyncSendData data) {
        reminderSync.updateReminders(data.getResult().getReminder());
        reminderSync.queueMissing();
        markRemindersSynced(data.getResult().getReminder());

        installmentSync.insertRecords(data.getResult().getInstallment());
        // Installments are not passed through markSynced here; the helper's sync table is cleared
        // right after the insert instead.
        installmentSync.clearSyncTable();

        // The remaining groups are applied one after another, 500 ms apart
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This stage runs about 500 ms after the call. Each new Handler() binds to the
                // current thread's Looper, so the calling thread must have one, such as the main
                // thread, and every stage then runs on that same thread.
                sadSync.insertRecords(data.getResult().getSad());
                sadSync.queueMissing();
                markSadSynced(data.getResult().getSad());

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sayadColorSync.insertRecords(data.getResult().getSayadColor());
                        sayadColorSync.queueMissing();
                        markSayadColorSynced(data.getResult().getSayadColor());

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                sayadInquirySync.insertRecords(data.getResult().getSayadInquiry());
                                sayadInquirySync.queueMissing();
                                markSayadInquirySynced(data.getResult().getSayadInquiry());

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // This stage runs at about 2000 ms. Vam reminders go
                                        // through updateAll and addMissingSyncs rather than
                                        // insertRecords and queueMissing.
                                        vamSync.updateAll(data.getResult().getVamReminder());
                                        vamSync.addMissingSyncs();
                                        markVamRemindersSynced(data.getResult().getVamReminder());

                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                interestLivePriceSync.insertRecords(data.getResult().getInterestLivePrices());
                                                interestLivePriceSync.queueMissing();
                                                markInterestLivePricesSynced(data.getResult().getInterestLivePrices());

                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // This last stage runs at about 3000 ms. It builds
                                                        // installment reminders from the vam reminders and
                                                        // installments in the same response, then schedules
                                                        // the notification alarm; any exception from
                                                        // scheduling is ignored.
                                                        applyVamReminders(data);
                                                        try {
                                                            new NotificationAlarm(context).scheduleAlarm();
                                                        } catch (Exception e) {
                                                        }
                                                    }
                                                }, 500L);
                                            }
                                        }, 500L);
                                    }
                                }, 500L);
                            }
                        }, 500L);
                    }
                }, 500L);
            }
        }, 500L);
    }

    /**
     * Removes the sync record for each (id, type) pair in the list, translating names through
     * getModelType. If any entry is named "ErrorCrash", all error crash rows are deleted once; the
     * break prevents a repeat delete when several entries carry that name.
     */
    public void deleteSynced(ArrayList<ModelSyncForDelete> arDelete) {
        for (int i = 0; i < arDelete.size(); i++) {
            Constant.roomDatabase.getMainDao().deleteSyncRecord(arDelete.get(i).getId(), getModelType(arDelete.get(i).getModel()));
        }
        for (int k = 0; k < arDelete.size(); k++) {
            if (arDelete.get(k).getModel().equals("ErrorCrash")) {
                Constant.roomDatabase.getMainDao().deleteAllErrorCrashes();
                break;
            }
        }
    }

    /**
     * Marks each installment's sync record synced by its id and MODEL_INSTALLMENT, and an empty
     * list does nothing. The other mark methods follow the same per-id pattern, each with its own
     * type constant.
     */
    public void markInstallmentsSynced(ArrayList<VamInstallmentModel> arInstallment) {
        for (int j = 0; j < arInstallment.size(); j++) {
            Constant.roomDatabase.getMainDao().markSynced(arInstallment.get(j).getID(), Constant.MODEL_INSTALLMENT);
        }
    }

    public void markInterestLivePricesSynced(ArrayList<ModelInterestLivePrice> arLivePrice) {
        for (int j = 0; j < arLivePrice.size(); j++) {
            Constant.roomDatabase.getMainDao().markSynced(arLivePrice.get(j).getId(), Constant.MODEL_INTEREST_LIVE_PRICE);
        }
    }

    public void markInvestmentsSynced(ArrayList<ModelUserInvestment> arInvestment) {
        for (int j = 0; j < arInvestment.size(); j++) {
            Constant.roomDatabase.getMainDao().markSynced(arInvestment.get(j).getId(), Constant.MODEL_INVESTMENT);
        }
    }

    public void markRemindersSynced(ArrayList<ReminderCheckModel> arReminder) {
        for (int j = 0; j < arReminder.size(); j++) {
            Constant.roomDatabase.getMainDao().markSynced(arReminder.get(j).getId(), Constant.MODEL_REMINDER);
        }
    }

    public void markSadSynced(ArrayList<SadCheckModel> arSad) {
        for (int j = 0; j < arSad.size(); j++) {
            Constant.roomDatabase.getMainDao().markSynced(arSad.get(j).getId(), Constant.MODEL_SAD);
        }
    }

    public void markSayadColorSynced(ArrayList<SaiadCheckModel> arSayadColor) {
        for (int j = 0; j < arSayadColor.size(); j++) {
            Constant.roomDatabase.getMainDao().markSynced(arSayadColor.get(j).getId(), Constant.MODEL_SAYAD_COLOR);
        }
    }

    public void markSayadInquirySynced(ArrayList<ModelResultInquiryCheck> arSayadInquiry) {
        for (int j = 0; j < arSayadInquiry.size(); j++) {
            Constant.roomDatabase.getMainDao().markSynced(arSayadInquiry.get(j).getId(), Constant.MODEL_SAYAD_INQUIRY);
        }
    }

    public void markVamRemindersSynced(ArrayList<VamReminderModel> arVamReminder) {
        for (int j = 0; j < arVamReminder.size(); j++) {
            Constant.roomDatabase.getMainDao().markSynced(arVamReminder.get(j).getID(), Constant.MODEL_VAM_REMINDER);
        }
    }

    /**
     * For each vam reminder, gathers the installments whose idVam equals the reminder's ID and
     * lets NotificationReminder build reminder rows, which are inserted in one DAO call per
     * reminder. With 2 reminders and 5 installments, the inner loop makes 10 comparisons. A
     * reminder with no matching installment is still passed an empty list.
     */
    public void applyVamReminders(ResponsSyncSendData data) {
        for (int j = 0; j < data.getResult().getVamReminder().size(); j++) {
            ArrayList<VamInstallmentModel> arInstallment = new ArrayList<>();
            for (int k = 0; k < data.getResult().getInstallment().size(); k++) {
                if (data.getResult().getVamReminder().get(j).getID() == data.getResult().getInstallment().get(k).getIdVam()) {
                    arInstallment.add(data.getResult().getInstallment().get(k));
                }
            }
            ArrayList arSyncReminder = NotificationReminder.createInstallmentReminders(arInstallment, data.getResult().getVamReminder().get(j));
            Constant.roomDatabase.getMainDao().insertSyncReminders(arSyncReminder);
        }
    }

    /**
     * Re-fetches the database and runs the queueing step of all nine helpers, which
     * prepareSyncData requires before the payload is built.
     */
    public void reinitialize() {
        Constant.roomDatabase = RoomDB.getDatabase(context);
        reminderSync.queueMissing();
        sayadInquirySync.queueMissing();
        sadSync.queueMissing();
        sayadColorSync.queueMissing();
        vamSync.addMissingSyncs();
        errorCrashSync.queueErrorCrashes();
        interestLivePriceSync.queueMissing();
        installmentSync.queueMissing();
        investmentSync.queueMissing();
    }

    /**
     * prepareSyncData queues what is missing; getSyncData then gives the payload, or "empty".
     */
    public void prepareSyncData() {
        reinitialize();
    }

    /**
     * Returns the same result as buildSyncPayload, for callers that follow the prepareSyncData
     * order.
     */
    public String getSyncData() {
        return buildSyncPayload();
    }

    /**
     * The payload is always logged, but nothing is sent when it is "empty", when no valid mobile
     * number is saved or when no network is available. A FirstSync setting of exactly "true" hands
     * the payload to SyncSendDataRepository and starts TimeStampRepository with that repository. A
     * missing or different FirstSync value opens SyncServerDataToAppActivity with send set to true
     * instead.
     */
    public void startSync() {
        String payload = buildSyncPayload();
        Log.i("DevLog", payload);
        if (!payload.equals("empty")) {
            if (SharedPreferencesUtil.readStringSetting(context, "mobile") != null &&
                    Validation.isValidMobile(SharedPreferencesUtil.readStringSetting(context, "mobile")) &&
                    SharedPreferencesUtil.isNetworkAvailable(context)) {

                // The null check comes first because equals is called on the stored value.
                if (SharedPreferencesUtil.readStringSetting(context, "FirstSync") != null) {
                    if (SharedPreferencesUtil.readStringSetting(context, "FirstSync").equals("true")) {
                        SyncSendDataRepository syncSendDataRepository = new SyncSendDataRepository();
                        syncSendDataRepository.initWithActivity(payload, context, false, false, null, false);
                        new TimeStampRepository().initWithSyncSendData(context, syncSendDataRepository.showProgress, syncSendDataRepository.cancelable, syncSendDataRepository);
                    } else {
                        Intent intent = new Intent(context, SyncServerDataToAppActivity.class);
                        intent.putExtra("send", true);
                        context.startActivity(intent);
                        ActivityAmination.animateIn(context);
                    }
                } else {
                    Intent intent = new Intent(context, SyncServerDataToAppActivity.class);
                    intent.putExtra("send", true);
                    context.startActivity(intent);
                    ActivityAmination.animateIn(context);
                }
            }
        }
    }
}
