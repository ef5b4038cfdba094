/*
 * Turns a loan reminder's settings into NotificationReminderModel rows. Each row is an alert one
 * day or two days before an installment's due timestamp, shifted by the chosen hour and minute.
 * createSingleInstallmentReminders does this for one installment and puts the bank and price in
 * the description. createInstallmentReminders walks a list, skips installments whose status is not
 * 0, and titles each alert with the installment's counter and comma-formatted price in Persian
 * digits. Alerts whose time has already passed are left out, so either method can return an empty
 * list.
 */
package ir.evridex.app.utility.NotificationReminder;

import ir.evridex.app.model.NotificationReminderModel;
import ir.evridex.app.model.VamRemindr.VamInstallmentModel;
import ir.evridex.app.model.VamRemindr.VamReminderModel;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.utility.Utils;

import java.util.ArrayList;

public class NotificationReminder {


    public static ArrayList createSingleInstallmentReminders(
            VamInstallmentModel value,
            VamReminderModel reminderList) {
        long currentTime = System.currentTimeMillis();
        ArrayList<NotificationReminderModel> reminderModels = new ArrayList<>();
        // The outer test lets any non-zero option through, but an alert is only added when its
        // option is exactly 1. If both options are 0, the empty list is returned.
        if ((reminderList.getReminderOneDay() != 0 | reminderList.getReminderTwoDay() != 0)) {
            // Clock offset in milliseconds, added to the due timestamp. Its largest value, 23:59,
            // is 86,340,000, which fits in an int.
            int timesHour = reminderList.getReminderHour() * 60 * 60 * 1000
                    + reminderList.getReminderMinute() * 60 * 1000;

            // The one-day product, 86,400,000, fits in an int, while the 48-hour one uses 1000L.
            // With hour 9 and minute 30, the one-day alert is the due timestamp plus 34,200,000
            // minus 86,400,000. That puts it 52,200,000 ms, or 14.5 hours, before the due time.
            long alarmTimeOneDay = value.getTimeStamp() + timesHour - (1000 * 60 * 60 * 24);
            long alarmTimeTwoDay = value.getTimeStamp() + timesHour - (1000L * 60 * 60 * 48);
            NotificationReminderModel notificationReminderModelOneDay = new NotificationReminderModel();
            NotificationReminderModel notificationReminderModelTwoDay = new NotificationReminderModel();

            notificationReminderModelOneDay.setModelOpenUrl("");
            notificationReminderModelTwoDay.setModelOpenUrl("");
            // SubObjectIdRef holds the installment id and ObjectIdRef holds the loan reminder id.
            // NotificationPublisher sends the latter as the "idVam" extra.
            notificationReminderModelOneDay.setSubObjectIdRef(value.getID());
            notificationReminderModelTwoDay.setSubObjectIdRef(value.getID());
            notificationReminderModelOneDay.setObjectType(1);
            notificationReminderModelTwoDay.setObjectType(1);
            notificationReminderModelOneDay.setObjectIdRef(reminderList.getID());
            notificationReminderModelTwoDay.setObjectIdRef(reminderList.getID());
            notificationReminderModelOneDay.setTitle(reminderList.getTitle());
            notificationReminderModelTwoDay.setTitle(reminderList.getTitle());

            // The description is the bank name, a fixed label and the raw price.
            notificationReminderModelOneDay.setDescription((reminderList.getBank() + " مبلغ " + value.getPrice()));
            notificationReminderModelTwoDay.setDescription((reminderList.getBank() + " مبلغ " + value.getPrice()));
            notificationReminderModelOneDay.setImageType(1);
            notificationReminderModelTwoDay.setImageType(1);
            // The bank name doubles as the image key, which NotificationPublisher maps to a bank
            // logo.
            notificationReminderModelOneDay.setImage(reminderList.getBank());
            notificationReminderModelTwoDay.setImage(reminderList.getBank());

            // Only future alerts are kept. Each one records the due timestamp as its expiry and
            // starts with status false.
            if ((reminderList.getReminderOneDay() == 1) &&
                    currentTime < alarmTimeOneDay) {
                notificationReminderModelOneDay.setTimeStamp(alarmTimeOneDay);
                notificationReminderModelOneDay.setTimeStampExpired(value.getTimeStamp());
                notificationReminderModelOneDay.setStatus(false);
                reminderModels.add(notificationReminderModelOneDay);
            }
            if ((reminderList.getReminderTwoDay() == 1) &&
                    currentTime < alarmTimeTwoDay) {
                notificationReminderModelTwoDay.setTimeStamp(alarmTimeTwoDay);
                notificationReminderModelTwoDay.setTimeStampExpired(value.getTimeStamp());
                notificationReminderModelTwoDay.setStatus(false);
                reminderModels.add(notificationReminderModelTwoDay);
            }
        }
        return reminderModels;
    }

    /**
     * Applies the same timing rules as createSingleInstallmentReminders to every installment in
     * the list. The currentTime read once at the start is used for all of them.
     */
    public static ArrayList createInstallmentReminders(
            ArrayList<VamInstallmentModel> installmentModelList,
            VamReminderModel reminderList) {
        long currentTime = System.currentTimeMillis();
        ArrayList<NotificationReminderModel> reminderModels = new ArrayList<>();
        if ((reminderList.getReminderOneDay() != 0 | reminderList.getReminderTwoDay() != 0)) {
            int timesHour = reminderList.getReminderHour() * 60 * 60 * 1000
                    + reminderList.getReminderMinute() * 60 * 1000;

            for (int i = 0; i < installmentModelList.size(); i++) {
                // Installments with any status other than 0 get no alerts.
                if (installmentModelList.get(i).getStatus() == 0) {
                    // These times are computed per installment. If the due time is already inside
                    // a lead window, no alert is made for that lead.
                    long alarmTimeOneDay = installmentModelList.get(i).getTimeStamp() + timesHour - (1000 * 60 * 60 * 24);
                    long alarmTimeTwoDay = installmentModelList.get(i).getTimeStamp() + timesHour - (1000L * 60 * 60 * 48);
                    NotificationReminderModel notificationReminderModelOneDay = new NotificationReminderModel();
                    NotificationReminderModel notificationReminderModelTwoDay = new NotificationReminderModel();

                    notificationReminderModelOneDay.setModelOpenUrl("");
                    notificationReminderModelTwoDay.setModelOpenUrl("");
                    notificationReminderModelOneDay.setSubObjectIdRef(installmentModelList.get(i).getID());
                    notificationReminderModelTwoDay.setSubObjectIdRef(installmentModelList.get(i).getID());
                    notificationReminderModelOneDay.setObjectType(1);
                    notificationReminderModelTwoDay.setObjectType(1);
                    notificationReminderModelOneDay.setObjectIdRef(reminderList.getID());
                    notificationReminderModelTwoDay.setObjectIdRef(reminderList.getID());
                    // Both alerts share one title built from the installment counter, its price
                    // with comma grouping converted to Persian digits, and a fixed currency word.
                    notificationReminderModelOneDay.setTitle("قسط " + Utils.toPersianDigits(installmentModelList.get(i).getCounter() + "")
                            + " / " +
                            Utils.toPersianDigits(NumberCama.formatWithCommas(installmentModelList.get(i).getPrice())) + " تومان");
                    notificationReminderModelTwoDay.setTitle("قسط " + Utils.toPersianDigits(installmentModelList.get(i).getCounter() + "")
                            + " / " +
                            Utils.toPersianDigits(NumberCama.formatWithCommas(installmentModelList.get(i).getPrice())) + " تومان");

                    notificationReminderModelOneDay.setImageType(1);
                    notificationReminderModelTwoDay.setImageType(1);
                    notificationReminderModelOneDay.setImage(reminderList.getBank());
                    notificationReminderModelTwoDay.setImage(reminderList.getBank());

                    if ((reminderList.getReminderOneDay() == 1) &&
                            currentTime < alarmTimeOneDay) {
                        notificationReminderModelOneDay.setTimeStamp(alarmTimeOneDay);
                        notificationReminderModelOneDay.setTimeStampExpired(installmentModelList.get(i).getTimeStamp());
                        // Unlike the single-installment version, the description is set only
                        // inside this branch and differs between the one-day and two-day alerts.
                        notificationReminderModelOneDay.setDescription(("۱ روز تا موعد پرداخت"));
                        notificationReminderModelOneDay.setStatus(false);
                        reminderModels.add(notificationReminderModelOneDay);
                    }
                    if ((reminderList.getReminderTwoDay() == 1) &&
                            currentTime < alarmTimeTwoDay) {
                        notificationReminderModelTwoDay.setTimeStamp(alarmTimeTwoDay);
                        notificationReminderModelTwoDay.setDescription(("۲ روز تا موعد پرداخت"));
                        notificationReminderModelTwoDay.setTimeStampExpired(installmentModelList.get(i).getTimeStamp());
                        notificationReminderModelTwoDay.setStatus(false);
                        reminderModels.add(notificationReminderModelTwoDay);
                    }
                }
            }
        }

        return reminderModels;
    }
}
