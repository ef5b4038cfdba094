/*
 * Declares the calls MainDao inherits for VamReminderModel rows, their VamInstallmentModel rows
 * and NotificationReminderModel alarms. Many installment and alarm calls take a vamId to scope
 * them to one VamReminderModel, plus a status and, for lists, a limit. Dates are passed as Strings
 * in some calls and as ints or longs in others, so check each signature before passing one.
 */
package ir.evridex.app.database.room;

import ir.evridex.app.model.VamRemindr.VamAndInstalmentInnerJoinModel;
import androidx.room.Dao;

import ir.evridex.app.model.NotificationReminderModel;
import ir.evridex.app.model.VamRemindr.VamInstallmentModel;
import ir.evridex.app.model.VamRemindr.VamReminderModel;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface MainDaoVam {

    /**
     * getVamReminder has the same signature and return type.
     */
    VamReminderModel getVamReminderById(int id);

    void insertInstallments(List installments);

    List getAllVamReminders();
    List getAllReminders();

    void clearInstallments();

    void clearReminders();

    void deleteReminder(int id);

    void deleteReminderById(int id);


    List getAllInstallments();



    void insertNotifications(List notifications);

    List getAllReminderNotifications();

    void clearNotifications();

    void deleteNotification(int id);


    NotificationReminderModel getNotificationById(long id);

    NotificationReminderModel getNotificationByReminderId(int reminderId);


    List getRemindersByName(String pattern);

    VamInstallmentModel getInstallmentByName(String pattern, int id);

    List getAllByIds(ArrayList ids);

    List getRemindersByRange(int start, int end, int status);

    int getStatusById(int id);

    long countByIdAndName(int id, String name);

    long countByName(String name);

    long countByStatus(int status);

    long countByVamId(int vamId);

    long countAllActive();

    long countAllReminders();

    /**
     * Takes the type first and the name second, the reverse of the order in the method's name.
     */
    long countByNameAndType(int type, String name);

    long countAllNotifications();

    long countAllInstallments();

    long countAllRecords();



    List getRemindersFiltered(int status, String username, int limit, int offset);

    List getInstallmentsFiltered(int status, String username, int limit, int offset);



    /**
     * Overloaded by getRemindersByDate(String), which returns a typed VamReminderModel list; this
     * int version returns a raw List.
     */
    List getRemindersByDate(int startDay, int endDay, int intervalDays);

    long getLastReminderId(int id);

    void updateNotificationTime(int id, String name, long newTime);

    void updateStatusById(int id, int status);

    void updateNameById(int id, String newName);

    /**
     * Overloaded by a three-int version taking vamId, id and status. With all ints, a dropped
     * argument selects the other overload and a swapped one hits the wrong row, and both still
     * compile.
     */
    void updateInstallmentStatus(int id, int status);

    /**
     * Here status is a boolean, while updateStatusById and countByStatus take it as an int.
     */
    void updateReminderFlags(
            int id,
            boolean status,
            boolean isSent,
            int type,
            int day
    );

    void deleteInstallment(int id);

    /**
     * Takes the start and end days as Strings with the id last, while updateDates takes them as
     * ints with the id first.
     */
    void updateReminder(String name, String startDay, String endDay, int id);

    void deleteInstallments(List installments);


    void updateDates(int id, int start, int end);


    List<VamReminderModel> getVams();

    VamReminderModel getVamReminder(int id);

    /**
     * The loans with an installment whose date matches the LIKE pattern.
     */
    List<VamReminderModel> getRemindersByDate(String datePattern);

    long getSumByDate(String datePattern);

    List<VamReminderModel> getActiveReminders();

    List<VamReminderModel> getFinishedReminders();

    long getRemainingSum();

    long getSettledSum();

    long getPaidSum();

    /**
     * The first unpaid installment of each of these loans, with its loan.
     */
    List<VamAndInstalmentInnerJoinModel> getVamsWithInstallments(List ids);

    void updateVamInfo(String bank, String title, String description, int id);

    void updateVamReminder(int id, boolean oneDay, boolean twoDay, int hour, int minute);

    void updateVamStatus(int vamId, int status);

    void updatePaidCount(int vamId, int count);

    int countPaidInstallments(int vamId);

    void updateInstallmentPayment(int id, String date, long price);

    void revertInstallmentPayment(int id);

    void updateInstallmentStatus(int vamId, int id, int status);

    /**
     * fromDate is a String here and in the two installment lists below, like the date patterns
     * getSumByDate takes.
     */
    VamInstallmentModel getInstallmentByDate(String fromDate, int vamId);

    List<VamInstallmentModel> getInstallments(int vamId, String fromDate, int status, int limit);

    List<VamInstallmentModel> getInstallmentsFromDate(int vamId, String fromDate, int status, int limit);

    void insertReminders(List<NotificationReminderModel> reminders);

    void insertNotificationReminders(List<NotificationReminderModel> reminders);

    /**
     * Both an id and an objectType select the alarms to remove, so the same vamId with another
     * objectType names a different set.
     */
    void deleteRemindersByVam(int vamId, int objectType);

    NotificationReminderModel getReminderById(int id);

    long countReminders();

    NotificationReminderModel getNextReminder(long fromTime);

    void updateReminderStatus(int id);

    void clearVamReminders();

    long insertVam(VamReminderModel vam);

    long countInstallments();

    List<VamInstallmentModel> getInstallmentsByVamId(int vamId, int status, int limit);

    void insertAlarms(List<NotificationReminderModel> alarms);
}
