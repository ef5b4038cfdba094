package ir.evridex.app.database.room;

import androidx.room.Dao;

import ir.evridex.app.model.NotificationReminderModel;
import ir.evridex.app.model.VamRemindr.VamInstallmentModel;
import ir.evridex.app.model.VamRemindr.VamReminderModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Loan reminders, their installments and scheduled notifications, each with its own insert, read,
 * count and clear methods.
 */
@Dao
public interface MainDaoVam {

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


    /**
     * Notification ids are long here, while reminder ids are int.
     */
    NotificationReminderModel getNotificationById(long id);

    NotificationReminderModel getNotificationByReminderId(int reminderId);


    List getRemindersByName(String pattern);

    VamInstallmentModel getInstallmentByName(String pattern, int id);

    /**
     * Declared with ArrayList, so callers must pass that type rather than any List.
     */
    List getAllByIds(ArrayList ids);

    List getRemindersByRange(int start, int end, int status);

    int getStatusById(int id);

    long countByIdAndName(int id, String name);

    long countByName(String name);

    long countByStatus(int status);

    long countByVamId(int vamId);

    long countAllActive();

    long countAllReminders();

    long countByNameAndType(int type, String name);

    long countAllNotifications();

    long countAllInstallments();

    long countAllRecords();



    /**
     * limit and offset page the result; offset counts skipped rows, so page 3 with 20 per page
     * uses limit 20 and offset 40.
     */
    List getRemindersFiltered(int status, String username, int limit, int offset);

    List getInstallmentsFiltered(int status, String username, int limit, int offset);



    List getRemindersByDate(int startDay, int endDay, int intervalDays);

    long getLastReminderId(int id);

    void updateNotificationTime(int id, String name, long newTime);

    void updateStatusById(int id, int status);

    void updateNameById(int id, String newName);

    void updateInstallmentStatus(int id, int status);

    void updateReminderFlags(
            int id,
            boolean status,
            boolean isSent,
            int type,
            int day
    );

    void deleteInstallment(int id);

    void updateReminder(String name, String startDay, String endDay, int id);

    void deleteInstallments(List installments);


    void updateDates(int id, int start, int end);

}
