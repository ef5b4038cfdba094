/*
 * Lets the user create or edit a cheque reminder. The form collects the counterparty name, amount,
 * bank, due date and a reminder date-time, checks them, writes the record to the local reminder
 * table and notifies the sync layer. It then reschedules all alarms and returns to the main
 * screen. onCreate wires the views and listeners and, when the intent carries a true IsEdit extra,
 * pre-fills the form from the passed ReminderModel. The date and time pickers set remindingMillis
 * and remindingTimeChosen, and ReachDateClickListener sets the due-date fields on this instance.
 * Submit needs the notification-policy permission, a passing Validator and both chosen flags
 * before submitReminder builds checkModel and calls addToDB.
 */
package ir.evridex.app.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import info.hoang8f.android.segmented.SegmentedGroup;

import ir.huri.jcal.JalaliCalendar;
import ir.evridex.app.R;
import ir.evridex.app.database.RemindercheckDBhelper;
import ir.evridex.app.database.dbHandler;
import ir.evridex.app.database.room.Sync.SyncReminder;
import ir.evridex.app.model.ReminderCheckModel;
import ir.evridex.app.persiandatepicker.sadFonction.DatePickerCall;
import ir.evridex.app.persiandatepicker.sadFonction.ModelDateCallBack;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.Alarms;
import ir.evridex.app.utility.BankControler;
import ir.evridex.app.utility.BottomSheet.ListBankSelectorBottomSheet;
import ir.evridex.app.utility.BottomSheet.NotificationOrBatteryPermissionBottomSheet;
import ir.evridex.app.utility.DateConverter;
import ir.evridex.app.utility.DrawableClickListener;
import ir.evridex.app.utility.ErrorReporting.ErrorReporter;
import ir.evridex.app.utility.NumberCama;
import ir.evridex.app.utility.NumberTextWatcherForThousand;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.utility.Validation;
import ir.evridex.app.utility.convertTomanToRial;
import ir.evridex.app.utility.myApp;
import ir.evridex.app.utility.sad24Dialog;
import ir.evridex.app.views.main.MainActivity;
import ir.evridex.app.views.passwoard.passwordLocal.PasswordController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the EasyPermissions callbacks, but the grant is actually handled in
 * onRequestPermissionsResult, which replays the submit click.
 */
public class AddChecksActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks{
    private TextInputEditText edt_name,edt_price,edt_description,edt_telephone,edt_serial;
    /**
     * Package-private so ReachDateClickListener can read its text and write the chosen due date
     * into it.
     */
    TextInputEditText edt_reachDate;
    public TextInputEditText edt_remindDate;
    private TextInputLayout til_price;
    private TextView txt_add_more;
    private Button btn_submit;
    /**
     * Due-date key from the picker, or the stored reach date in edit mode; its digits are
     * converted to Latin when saved.
     */
    String reachDate ;
    RadioButton radio_sf,radio_vf;
    private TextInputLayout et_reach_date_layout,et_phone_layout,et_description_layout,et_serial_layout;
    public TextInputLayout et_remind_date_layout;
    private TextView txt_selected_bank;
    private ImageView img_selected_bank;
    /**
     * Epoch millis of the reminder, set by the time picker or loaded from the model in edit mode;
     * submit compares it with the current time.
     */
    public long remindingMillis;
    public JalaliCalendar jalaliDate;
    public GregorianCalendar gregorianDate;
    /**
     * Jalali date plus hour and minute text, saved as the record's Persian reminding date; only
     * the time picker sets it.
     */
    private String remindingDatePersian;
    /**
     * Becomes true only when the intent's IsEdit extra is true; it chooses update over insert and
     * allows saving a reminder whose time has passed.
     */
    public boolean IsEdit = false;
    /**
     * Model passed in through the intent extras; in edit mode its id is reused and its isAlarmed
     * value can be kept.
     */
    private ReminderCheckModel ReminderModel;

    /**
     * Must run right after setContentView, since all later setup in onCreate dereferences these
     * fields.
     */
    private void initViews(){
        radio_sf=findViewById(R.id.sf);
        radio_vf = findViewById(R.id.rf);
        radio_vf=findViewById(R.id.rf);
        btn_submit=findViewById(R.id.Z5);
        txt_add_more=findViewById(R.id.kk);
        edt_name=findViewById(R.id.Ra);
        edt_description=findViewById(R.id.Pa);
        edt_reachDate=findViewById(R.id.Ma);
        edt_remindDate=findViewById(R.id.Na);
        edt_telephone=findViewById(R.id.Ua);
        edt_serial=findViewById(R.id.Ta);
        edt_price=findViewById(R.id.Sa);
        til_price=findViewById(R.id.rl);
        img_selected_bank=findViewById(R.id.J4);
        txt_selected_bank=findViewById(R.id.I4);
        et_remind_date_layout=findViewById(R.id.nl);
        et_reach_date_layout=findViewById(R.id.ul);
        et_description_layout=findViewById(R.id.pl);
        et_phone_layout=findViewById(R.id.tl);
        et_serial_layout=findViewById(R.id.sl);

    }



    /**
     * Compares lexicographically: the date value first, then the hour, then the minute. An equal
     * minute returns false, so the current minute counts as past. For example, equal dates at
     * 14:30 against 14:29 give true.
     */
    private boolean LaterDate(int new_date, int today, int new_time_hour ,int today_hour ,int new_time_min , int today_minute)
    {
        if ( new_date > today ) return  true ;
        else if ( new_date < today ) return  false ;
        else { // equal
            if ( new_time_hour > today_hour ) return true;
            else if ( new_time_hour < today_hour ) return false;
            else {
                if ( new_time_min > today_minute ) return true ;
                else return false ;
            }
        }
    }



    /**
     * Takes the shared database handler, storing it in myApp.databaseHandler. Edit mode updates
     * the existing row and passes its id to markDeleted on the sync helper. A new record is
     * inserted and followed by queueLatest. Either way the matching success toast is shown.
     */
    private void addToDB(ReminderCheckModel reminderCheckModel) {
        myApp.databaseHandler = dbHandler.getInstance(myApp.appContext);
        RemindercheckDBhelper DB = new RemindercheckDBhelper(myApp.databaseHandler.database);
        SyncReminder reminder = new SyncReminder(this);
        if(IsEdit){
            DB.updateReminder(reminderCheckModel);
            reminder.markDeleted(reminderCheckModel.getId());
        } else {
            DB.insertReminder(reminderCheckModel);
            reminder.queueLatest();
        }

        if(!IsEdit)
            Toast.makeText(AddChecksActivity.this,"یادآور جدید افزوده گردید.",Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(AddChecksActivity.this,"یادآور موردنظر با موفقیت ویرایش گردید.",Toast.LENGTH_SHORT).show();
        Log.d("Database", "addToDB: "); }


    /**
     * این متد برای اجباری کردن فیلدها و اطمینان از درستی مبالغ و تاریخ‌ها استفاده می‌شود
     * @return معتبر بودن یا نبودن اطلاعات استخراج شده از کاربر
     */
    private boolean Validator(View v){
        // Every check runs even after one fails, so all bad fields show their errors at once;
        // output can only change from true to false.
        boolean output = true;
        if (TextUtils.isEmpty(edt_name.getText().toString().trim())) {
            Log.d("Database", "addToDB: 1"+false);
            edt_name.setError("خطا! مقدار خالی می باشد.");
            output = false;
        }
        else {
            // The name is trimmed first, so a single visible character, even with surrounding
            // spaces, is rejected.
            if (edt_name.getText().toString().trim().length()<2){
                Log.d("Database", "addToDB: 1"+false);
                edt_name.setError("خطا! نام حداقل 2 کاراکتر باید باشد.");
                output = false;
            }
        }
        if (TextUtils.isEmpty(edt_price.getText())){
            Log.d("Database", "addToDB: 2"+false);
            edt_price.setError("خطا! مبلغ چک را وارد نمایید.");
            output = false;
        }
        // The check uses text length, not numeric value. In toman mode, "999" (3 characters) fails
        // and "1000" passes; rial mode needs at least 6 characters.
        if (convertTomanToRial.isRialMode(this)){

            if (edt_price.getText().toString().length() < 6) {
                Log.d("Database", "addToDB: 2"+false);
                edt_price.setError( convertTomanToRial.localizeMessage(this,"خطا! مبلغ چک باید بیشتر از ۱۰۰۰ تومان باشد."));
                output = false;
            }
        }else {
            if (edt_price.getText().toString().length() < 4) {
                Log.d("Database", "addToDB: 2"+false);
                edt_price.setError( convertTomanToRial.localizeMessage(this,"خطا! مبلغ چک باید بیشتر از ۱۰۰۰ تومان باشد."));
                output = false;
            }
        }


        if (TextUtils.isEmpty(edt_reachDate.getText())){
            Log.d("Database", "addToDB: 3"+false);
            edt_reachDate.setError("خطا! تاریخ سررسید را انتخاب نمایید.");
            output = false;
        }

        // The reminder date is required only while its layout is visible; onResume hides that
        // layout when permissions are missing and alarms are disabled.
        if (et_remind_date_layout.getVisibility() == View.VISIBLE){
            if (TextUtils.isEmpty(edt_remindDate.getText())){
                Log.d("Database", "addToDB: 4"+false);
                edt_remindDate.setError("خطا! تاریخ و زمان یادآور را انتخاب نمایید.");
                output = false;
            }
        }
        // Optional fields are checked only when filled: description at most 35 characters, serial
        // at most 24, and phone 7 to 11 characters starting with 0.
        if (!TextUtils.isEmpty(edt_description.getText())){
            if (edt_description.getText().length() > 35){
                Log.d("Database", "addToDB: 4"+false);
                edt_description.setError("خطا! مقدار از حد مجاز بیشتر است");
                output = false;
            }
        }
        if (!TextUtils.isEmpty(edt_serial.getText())){
            if (edt_serial.getText().length() > 24){
                Log.d("Database", "addToDB: 4"+false);
                edt_serial.setError("خطا! مقدار از حد مجاز بیشتر است");
                output = false;
            }
        }
        if (!TextUtils.isEmpty(edt_telephone.getText())){
            if (edt_telephone.getText().length() > 11){
                Log.d("Database", "addToDB: 4"+false);
                edt_telephone.setError("خطا! مقدار از حد مجاز بیشتر است");
                // The phone field starts hidden, so the extra fields are revealed to make its
                // error visible.
                showExtraFields();
                output = false;
            }
            else if (edt_telephone.getText().length() < 7){
                Log.d("Database", "addToDB: 4"+false);
                edt_telephone.setError("خطا! مقدار از حد مجاز کمتر است");
                showExtraFields();
                output = false;
            }
            else {
                if (!edt_telephone.getText().toString().substring(0,1).equals("0")){
                    Log.d("Database", "addToDB: 4"+false);
                    edt_telephone.setError("خطا! تلفن باید با صفر شروع شود");
                    showExtraFields();
                    output = false;
                }
            }
        }
        // The bank bottom sheet writes the chosen bank's name here, so empty text means no bank
        // was picked; the snackbar is anchored to the tapped view.
        if (txt_selected_bank.getText().equals("")){
            Utils.showColoredSnackbar(v,"لطفا بانک مورد نظر را انتخاب نمایید." , getResources().getColor(R.color.k));
            Log.d("Database", "addToDB: 5"+false);
            output = false;

        }
        Log.d("Database", "addToDB: "+output);

        return output;
    }

    /**
     * این متد برای نشان دادن TimePicker برای انتخاب زمان استفاده می‌شود که باعث می‌شود کاربر دقیق‌تر زمانی را انتخاب کند
     * @param remindModel
     */
    private void showTimePickerDialog(ModelDateCallBack remindModel , int currentYear , int currentMonth , int currentDay) {
        int remindingDay = remindModel.getDay();
        int remindingMonth = remindModel.getMonth();
        int remindingYear = remindModel.getYear();
        // This local remindingMillis is a yyyyMMdd number that shadows the field. For example,
        // 1402/3/5 becomes 14020305, so plain numeric comparison orders the dates.
        long remindingMillis = Long.parseLong(remindingYear+padTwoDigits(remindingMonth)+padTwoDigits(remindingDay));
        long currentMillis = Long.parseLong(currentYear+padTwoDigits(currentMonth)+padTwoDigits(currentDay));
        // A past date shows a toast and reopens the date picker; the time dialog is not shown.
        if (remindingMillis < currentMillis){
            Toast.makeText(this,"تاریخ انتخابی نمی\u200cتواند گذشته باشد.",Toast.LENGTH_SHORT).show();
            showDatePicker();
            return;
        }
        // These values are sums of year, month and day, with the reminder's month or day replaced
        // by today's when smaller. Today 1402/3/5 gives 1410; reminder 1402/4/2 gives 1406, then
        // 1406+5=1411, which LaterDate then compares.
        final int currentDate = currentYear + currentMonth + currentDay ;
        final int new_date =  remindingMonth<currentMonth?remindingYear + currentMonth:remindingYear + remindingMonth;
        final int new_date_day = remindingDay<currentDay?new_date + currentDay:new_date + remindingDay;
        // Not cancelable by back or outside touch, so only the two buttons close it.
        final MaterialDialog dialog = sad24Dialog.createBuilder(AddChecksActivity.this)
                .customView(R.layout.p3, false)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .build();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TimePicker timePicker = dialog.getCustomView().findViewById(R.id.Zh);
        // Uses the 24-hour view, and the hour starts at the current hour so that values read back
        // are HOUR_OF_DAY-style.
        timePicker.setIs24HourView(true);
        Calendar today_fa = Calendar.getInstance();
        timePicker.setCurrentHour(today_fa.get(Calendar.HOUR_OF_DAY));
        Button btn_ok_pickerDialog = dialog.getCustomView().findViewById(R.id.O5);
        Button btn_cancel_pickerDialog = dialog.getCustomView().findViewById(R.id.H5);
        // Reads the clock at tap time, not when the dialog opened. If LaterDate fails, only a
        // toast is shown and the dialog stays open for another choice.
        btn_ok_pickerDialog.setOnClickListener(v -> {
            int newHour = timePicker.getCurrentHour();
            int newMinute = timePicker.getCurrentMinute();

            Calendar rightnow = Calendar.getInstance();
            int faHour = rightnow.get(Calendar.HOUR_OF_DAY);
            int faMinute = rightnow.get(Calendar.MINUTE);
            if (LaterDate(new_date_day , currentDate,newHour,faHour,newMinute,faMinute)){
                // Converts the picked Jalali date to Gregorian, then applies the chosen hour and
                // minute with seconds zeroed to get the reminder instant.
                jalaliDate = new JalaliCalendar(remindingYear,remindingMonth,remindingDay);
                gregorianDate=jalaliDate.toGregorian();
                gregorianDate.set(GregorianCalendar.HOUR,newHour);
                gregorianDate.set(GregorianCalendar.MINUTE,newMinute);
                gregorianDate.set(Calendar.SECOND,0);
                remindingDatePersian = jalaliDate.toString()+" "+ Utils.formatTimeUnit(String.valueOf(newHour))+":"+
                        Utils.formatTimeUnit(String.valueOf(newMinute));

                edt_remindDate.setText(myApp.calendarTool.formatDateTime(remindingDatePersian,true));
                Calendar editTestCurrentTime = Calendar.getInstance();
                editTestCurrentTime.setTime(gregorianDate.getTime());
                // Qualified with the activity because the local yyyyMMdd variable shadows the
                // field.
                AddChecksActivity.this.remindingMillis = editTestCurrentTime.getTimeInMillis();
                // Together with reachDateChoosen, this flag lets the submit handler proceed.
                remindingTimeChosen = true;

                Log.d("CALENDER ANDROID  ", "OpenCalender: "+ editTestCurrentTime.getTimeInMillis());
                Log.d("CALENDER gregorian", "OpenCalender: "+ gregorianDate.getTimeInMillis());
                Log.d("CALENDER unix time", "OpenCalender: "+ System.currentTimeMillis());

                // Clears any stale validation error on the field; exceptions here are ignored.
                try {
                    if (edt_remindDate.getError()!=null){
                        edt_remindDate.setError(null);
                    }

                }catch (Exception ignore){

                }
                dialog.dismiss();
            }
            else Toast.makeText(AddChecksActivity.this,"زمان انتخابی نمی\u200cتواند گذشته باشد.",Toast.LENGTH_SHORT).show();

        });
        // Cancel closes the dialog and leaves the earlier reminder state unchanged.
        btn_cancel_pickerDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The picker opens on the field's current text, or on today as y/m/d when the field is empty.
     * Today's parts are captured now and passed to the time dialog for the past-date checks.
     */
    private void showDatePicker() {
        DateConverter dateConverter = new DateConverter();
        int currentYear = dateConverter.getCurrentPart("y");
        int currentMonth = dateConverter.getCurrentPart("m");
        int currentDay = dateConverter.getCurrentPart("d");
        DatePickerCall datePickerCall = new DatePickerCall(AddChecksActivity.this);

        if (edt_remindDate.getText().toString().isEmpty()) {
            // Case where edt_remindDate is empty
            datePickerCall.show(currentYear+"/"+currentMonth+"/"+currentDay,
                    remindModel-> showTimePickerDialog(remindModel, currentYear, currentMonth, currentDay));
        } else {
            // Case where edt_remindDate is not empty
            datePickerCall.show(edt_remindDate.getText().toString(),
                    remindModel-> showTimePickerDialog(remindModel, currentYear, currentMonth, currentDay));
        }
    }

    /**
     * Keeps month and day two digits wide, e.g. 3 gives "03" and 12 gives "12", so the yyyyMMdd
     * numbers stay comparable.
     */
    private String padTwoDigits(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    /**
     * گوش دادن به کلید بازگشت اندروید (پایین صفحه)
     */

    @Override
    public void onBackPressed() {
        // Leaves directly only when all seven inputs are empty; otherwise a confirmation dialog is
        // shown.
        if (TextUtils.isEmpty(edt_price.getText()) && TextUtils.isEmpty(edt_name.getText()) && TextUtils.isEmpty(edt_reachDate.getText()) && TextUtils.isEmpty(edt_remindDate.getText()) && TextUtils.isEmpty(edt_telephone.getText()) && TextUtils.isEmpty(edt_serial.getText()) && TextUtils.isEmpty(edt_description.getText())){
            super.onBackPressed();
            ActivityAmination.animateToActivity(this, MainActivity.class);

        }else {
            MaterialDialog dialog = sad24Dialog.createBuilder(AddChecksActivity.this)
                    .customView(R.layout.n3, false)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .build();
            ImageView setting_im = dialog.getCustomView().findViewById(R.id.b8);
            Glide.with(AddChecksActivity.this)
                    .load(getResources().getDrawable(R.drawable.l4))
                    .into(setting_im);
            final Button btn_ok_pickerDialog = dialog.getCustomView().findViewById(R.id.O5);
            final Button btn_cancel_pickerDialog = dialog.getCustomView().findViewById(R.id.H5);
            // This button is labelled yes below, so it confirms leaving: it finishes the activity
            // and animates to the main screen.
            btn_cancel_pickerDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    dialog.dismiss();
                    ActivityAmination.animateToActivity(AddChecksActivity.this, MainActivity.class);
                }
            });
            // Labelled no below; it only closes the dialog and keeps the form.
            btn_ok_pickerDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            TextView dialog_title = dialog.getCustomView().findViewById(R.id.Y7);
            TextView dialog_title2 = dialog.getCustomView().findViewById(R.id.c8);
            dialog_title.setText("توجه! آیا قصد خروج از بخش یادآور چک را دارید؟");
            dialog_title2.setText("لغو درخواست");
            btn_cancel_pickerDialog.setText("بله");
            btn_ok_pickerDialog.setText("خیر");
            dialog.show();

        }
    }

    long startMillis=0,endMillis=0;
    /**
     * True maps to mode 2 and false to mode 1 when saving; the two radio buttons switch it.
     */
    private boolean IsDaryafti=true;
    /**
     * Single model filled by submitReminder just before saving.
     */
    ReminderCheckModel checkModel = new ReminderCheckModel();
    /**
     * Set once the extra fields are shown; only then are description, phone and serial copied on
     * submit.
     */
    private boolean isMoreFields = false;
    Boolean reachDateChoosen = false;
    public Boolean remindingTimeChosen = false;
    // چک کردن دسترسی حالت سکوت
    private boolean Is_All_right = false; // this boolean will be change to true when the notification policy permission is granted.
    private String[] notificationPermissions =
            {Manifest.permission.ACCESS_NOTIFICATION_POLICY};
    /**
     * Due date in millis from the picker or the stored model; saved as text.
     */
    long reachDateMillis = 0;
    /**
     * When false, the record's isAlarmed is saved as "2" and onResume hides the reminder-date
     * layout instead of asking for permissions.
     */
    public boolean isAlarmEnabled=true;

    /**
     * Request code 440 must match the check in onRequestPermissionsResult, which sets
     * Is_All_right.
     */
    private void requestPermission() {
        // Request one permission
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_NOTIFICATION_POLICY)) {
            EasyPermissions.requestPermissions(
                    this,
                    "برای یادآوری در حالت سکوت نیاز به دسترسی حالت سکوت دارید",
                    440,
                    notificationPermissions);
        }
    }


    /**
     * Must be called after every change to IsDaryafti, since the tint and the name hint are set
     * only here.
     */
    private void updateSegmentTint() {
        int color;
        if (IsDaryafti) {
            color = getResources().getColor(R.color.j);
            SegmentedGroup segmentedGroup = findViewById(R.id.vf);
            segmentedGroup.setTintColor(color);
            TextInputLayout til_hint = findViewById(R.id.ql);
            til_hint.setHint("از طرف");
        } else {
            color = getResources().getColor(R.color.l);
            SegmentedGroup segmentedGroup = findViewById(R.id.vf);
            segmentedGroup.setTintColor(color);
            TextInputLayout til_hint = findViewById(R.id.ql);
            til_hint.setHint("در وجه");
        }
    }

    /**
     * Builds checkModel from the form, saves it, reschedules alarms and leaves the screen.
     */
    private void submitReminder() {
        Log.d("Database", "btn_submit.Has_RemindingDate: ");
        /***************DATA*********************/
        if (convertTomanToRial.isRialMode(this)){
            // Rial mode strips commas and divides by 10, so the saved price is in toman: "25,000"
            // becomes 25000/10 = 2500. A non-digit character makes parseLong throw, which the
            // submit handler catches.
            checkModel.setPrice(Validation.convertPersianDigits(NumberCama.formatDecimal(Long.parseLong(edt_price.getText().toString().replace(",",""))/10+"")));
        }
        else checkModel.setPrice(Validation.convertPersianDigits(edt_price.getText().toString()));
        Log.d("NumberTextWatcher", "edt_price:" + edt_price.getText().toString());

        // The bank is stored as its id, looked up from the displayed name.
        if (!txt_selected_bank.getText().toString().equals(""))
            checkModel.setBank(BankControler.getBankId(txt_selected_bank.getText().toString()) + "");
        checkModel.setOwnderName(edt_name.getText().toString().trim());

        checkModel.setAddDate(myApp.calendarTool.currentDate());
        checkModel.setReachDate(Utils.arabicDigitsToLatin(reachDate));
        checkModel.setReachDate_millis(reachDateMillis+"");
        checkModel.setRemindingDate(remindingMillis+"");
        if (!TextUtils.isEmpty(edt_telephone.getText()))
            checkModel.setTelphone(edt_telephone.getText().toString());

        // Starts as "0". When editing a reminder whose time has already passed, the stored
        // isAlarmed value is kept instead.
        checkModel.setIsAlarmed("0");
        if (IsEdit){
            long currentTime = Calendar.getInstance().getTimeInMillis();
            if (Long.parseLong(checkModel.getRemindingDate()) < currentTime ){
                checkModel.setIsAlarmed(ReminderModel.getIsAlarmed());
            }

        }

        checkModel.setStatus(ReminderCheckModel.STATUS_NOTSET);
        Log.d("Database", "btn_submit.setOnClickListener: ");
        checkModel.setRemindingDate_persian(remindingDatePersian);
        // In edit mode an empty field writes "", which clears the value saved before.
        if (isMoreFields) {

            if (!TextUtils.isEmpty(edt_description.getText()))
                checkModel.setDescription(edt_description.getText().toString());
            else
                if(IsEdit && edt_description.getText().toString().length() == 0)
                    checkModel.setDescription("");
            Log.d("hasMore", "b" + checkModel.getDescription());


            if (!TextUtils.isEmpty(edt_telephone.getText()))
                checkModel.setTelphone(edt_telephone.getText().toString());
            else
                if(IsEdit && edt_telephone.getText().toString().length() == 0)
                    checkModel.setTelphone("");
            Log.d("hasMore", "b" + checkModel.getTelphone());

            if (!TextUtils.isEmpty(edt_serial.getText()))
                checkModel.setSerial(edt_serial.getText().toString());
            else
                if(IsEdit && edt_serial.getText().toString().length() == 0)
                    checkModel.setSerial("");
            Log.d("hasMore", "b" + checkModel.getSerial());
        }
        if (IsDaryafti) {
            checkModel.setMode(2);
            FirebaseAnalytic.sendEvent("Add_check_daryafti", AddChecksActivity.this);
        }else {
            checkModel.setMode(1);
            FirebaseAnalytic.sendEvent("Add_check_pardakhti", AddChecksActivity.this);
        }

        // Reusing the stored id makes addToDB update the existing row rather than add a new one.
        if (IsEdit){
            checkModel.setId(ReminderModel.getId());
        }
        // Overrides both earlier isAlarmed values.
        if (!isAlarmEnabled){
            checkModel.setIsAlarmed("2");
        }
        // Saves first, then reschedules all alarms; the order puts the new or changed row in the
        // database before scheduleAll runs.
        addToDB(checkModel);
        Log.d("AddChecksActivity", "db line: ");
        Alarms alarms = new Alarms(AddChecksActivity.this);
        alarms.scheduleAll();
        /***************GO TO MAIN ACTIVITY*********************/

        Log.d("AddChecksActivity", "set alarm line");
        // Starts the main screen and finishes this one, so back does not return to the form.
        Intent intent = new Intent(AddChecksActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
        ActivityAmination.animateToActivity(AddChecksActivity.this, MainActivity.class);
    }

    /**
     * The hint tells which unit to type; Validator and submitReminder use the same rial-mode
     * setting.
     */
    private void updatePriceHint() {
        if (convertTomanToRial.isRialMode(this)) {
            til_price.setHint("مبلغ چک به ریال");
        } else {
            til_price.setHint("مبلغ چک به تومان");
        }
    }

    private static final int PICK_CONTACT = 1;

    /**
     * Reads the number and display name of the picked phone contact. Spaces are removed and "+98"
     * becomes "0", so "+98 912 000" becomes "0912000". Both name and phone fields are overwritten.
     * Nothing changes when the cursor is null or empty, and the cursor is always closed.
     */
    protected void handleContactPick(Intent data) {
        Uri contactUri = data.getData();
        String[] projection = { ContactsContract.CommonDataKinds.Phone.NUMBER
                , ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME };

        Cursor cursor = getContentResolver().query(contactUri, projection, null, null , null);

        if (cursor != null && cursor.moveToFirst()) {
            // Retrieve the phone number from the NUMBER column
            int columnNumber = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            int columnName = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            String number = cursor.getString(columnNumber);
            String name = cursor.getString(columnName);

            number=number.replace(" ","");
            if (number.contains("+98"))
                number=number.replace("+98","0");
            edt_name.setText(name);
            edt_telephone.setText(number);
        }
        if (cursor != null) cursor.close();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for the contact-pick request is handled.
        if (requestCode == PICK_CONTACT && resultCode == RESULT_OK) {
            handleContactPick(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Empty override; pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) { }

    /**
     * Logs only the reminding date of each reminder with unset status; it changes nothing.
     */
    public void logAllChecks(){
        myApp.databaseHandler = dbHandler.getInstance(myApp.appContext);
        RemindercheckDBhelper DB = new RemindercheckDBhelper(myApp.databaseHandler.database);
        ArrayList<ReminderCheckModel> allchecksList = new ArrayList<>();
        allchecksList = DB.getUnsetStatusReminders();

        for (int i = 0 ; i <allchecksList.size(); i ++) {
            Log.d(AddChecksActivity.class.getSimpleName(),"get all checks :"+allchecksList.get(i).getRemindingDate());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, which looks up every view.
        setContentView(R.layout.b);
        UtilsStatusBar.setStatusBarStyle(true,this,
                getResources().getColor(R.color.a),false);
        // initialize all component
        initViews();

        updatePriceHint();

        // hide more field first
        et_description_layout.setVisibility(View.GONE);
        et_phone_layout.setVisibility(View.GONE);
        et_serial_layout.setVisibility(View.GONE);

        // add text watcher to serial number to remove unwanted characters
        edt_serial.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Removes apostrophes, double quotes and percent signs. Each setText re-triggers this
            // watcher on the cleaned text.
            @Override
            public void afterTextChanged(Editable editable) {
                // Check if the text contains the problematic character (apostrophe)
                if (editable.toString().contains("'")) {
                    // Remove the character
                    String modifiedText = editable.toString().replace("'", "");

                    // Set the modified text back to the EditText
                    edt_serial.setText(modifiedText);
                }

                if (editable.toString().contains("\"")) {
                    // Remove the character
                    String modifiedText = editable.toString().replace("\"", "");

                    // Set the modified text back to the EditText
                    edt_serial.setText(modifiedText);
                }

                if (editable.toString().contains("%")) {
                    // Remove the character
                    String modifiedText = editable.toString().replace("%", "");

                    // Set the modified text back to the EditText
                    edt_serial.setText(modifiedText);
                }
            }
        });

        // Tapping the left drawable opens the contact picker, limited to contacts with phone
        // numbers. A failure shows a toast; both paths return true, consuming the touch.
        edt_name.setOnTouchListener(new DrawableClickListener.LeftDrawableClickListener(edt_name) {
            @Override
            public boolean onDrawableClick() {
                try {
                    Intent pickContactIntent = new Intent(Intent.ACTION_PICK);
                    pickContactIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE); //Show user only contacts w/ phone numbers

                    startActivityForResult(pickContactIntent, PICK_CONTACT);
                    ActivityAmination.animateIn(AddChecksActivity.this);
                    return true;
                } catch (Exception e) {
                    Toast.makeText(AddChecksActivity.this,"متاسفانه این امکان در تلفن شما فعال نیست.",Toast.LENGTH_SHORT).show();
                    return true;
                }
            }
        });

        // Clears the name error as soon as the field gains focus.
        edt_name.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                edt_name.setError(null);
            }
        });

        // Submit is blocked until Is_All_right is true: it is set here, or once the permission
        // is granted in onRequestPermissionsResult.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_NOTIFICATION_POLICY)){
            requestPermission();
        } else {// Already have permission, do the thing
            Is_All_right = true ;
            Log.d(AddChecksActivity.class.getSimpleName(),"onCreate: Allready has perms");
        }

        // handle the back button event
        findViewById(R.id.va).setOnClickListener(view -> {
            // The on-screen back view goes through the same empty-form check and exit
            // confirmation.
            onBackPressed();
        });

        //handle select bank event
        txt_selected_bank.setOnClickListener(view ->{
            // The bottom sheet writes the chosen bank's name and logo into these two views, which
            // Validator and submitReminder then read.
            ListBankSelectorBottomSheet.showBankSelector(
                    AddChecksActivity.this , txt_selected_bank , img_selected_bank
            );
        });
        // handle check type (received or paid)
        radio_vf.setChecked(true);
        // The radio is checked before its listener is attached, so the tint and hint are applied
        // explicitly here.
        updateSegmentTint();
        logAllChecks();
        radio_vf.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                IsDaryafti = true;
                updateSegmentTint();
            }
        });

        radio_sf.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                IsDaryafti = false;
                updateSegmentTint();
            }
        });

        // Formats the price as it is typed; saved values have commas stripped before parsing.
        edt_price.addTextChangedListener(new NumberTextWatcherForThousand(edt_price));
        // Stays -1 without the IsEdit extra. With the extra, the value tested below is the model's
        // status, since the second assignment replaces the id. The reminder date is editable only
        // when it is -1; otherwise the field is disabled.
        int ReminderId=-1;
        if (getIntent().hasExtra("IsEdit")) {
            ReminderModel=(ReminderCheckModel) getIntent().getExtras().get("ReminderModel");
            ReminderId=  ReminderModel.getId();
            ReminderId= ReminderModel.getStatus() ;
        }
        if(ReminderId==-1){
            edt_remindDate.setOnClickListener(view -> showDatePicker());

        }else {
            edt_remindDate.setEnabled(false);

        }

        // The listener writes the chosen due date straight into this activity's fields.
        edt_reachDate.setOnClickListener(new ReachDateClickListener(this));


        /***************ON CLICK BUTTON Add*********************/
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order: permission first, then Validator plus both chosen flags. A future
                // reminder time is saved; a past one is saved only in edit mode. Any exception
                // shows a snackbar and is reported.
                try {
                    if (!Is_All_right){
                        requestPermission();
                        return;

                    }
                    else { if (Validator(view) && reachDateChoosen && remindingTimeChosen){

                        if (remindingMillis > System.currentTimeMillis()) { // check if reminding time is in future

                            submitReminder();
                        }
                        else if (IsEdit){
                            submitReminder();
                        }
                        else // elseIf remindingTime is in passed
                            Toast.makeText(AddChecksActivity.this,"نمی توان یاد\u200cآور مربوط به گذشته را ثبت کرد.",Toast.LENGTH_SHORT).show();
                    }
                        else return;
                    }

                }catch (Exception e) {
                    e.printStackTrace();
                    Utils.showSnackbar(view,"خطایی در هنگام ذخیره سازی رخ داد مجدد تکرار کنید");
                    ErrorReporter.reportException(getApplicationContext(), "exception", "check_reminder", e);

                }

            }
        });


        // Reveals the hidden optional fields and sets isMoreFields.
        txt_add_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showExtraFields();
            }
        });

        // Pre-fills the form from the passed model. Checking a radio also fires its listener, and
        // the explicit IsDaryafti assignment gives the same result.
        if(getIntent().hasExtra("IsEdit")) {
            Log.d("IsEdit", "onCreate: has edit"+IsEdit);
            if (getIntent().getBooleanExtra("IsEdit", false)) {
                Log.d("IsEdit", "onCreate: has value edit" + getIntent().getBooleanExtra("IsEdit", false));
                ReminderModel = (ReminderCheckModel) getIntent().getExtras().get("ReminderModel");
                int id = ReminderModel.getId();
                IsEdit = true;
                btn_submit.setText("تایید ویرایش");
                TextView txt_title = findViewById(R.id.Jh);
                txt_title.setText("ویرایش یادآور");
                edt_name.setText(ReminderModel.getOwnderName());
                if (ReminderModel.getMode() == 2) {
                    IsDaryafti = true;
                    radio_vf.setChecked(true);
                } else {
                    IsDaryafti = false;
                    radio_sf.setChecked(true);
                }

                updateSegmentTint();

                // Stored prices have commas stripped, are parsed, and are shown in the current
                // unit through formatAmount.
                edt_price.setText(convertTomanToRial.formatAmount(this, Long.parseLong(ReminderModel.getPrice().replace(",",""))) +"");

                isMoreFields=true;
                // The click reveals the optional fields so their pre-filled values are visible.
                txt_add_more.performClick();
                edt_serial.setText(ReminderModel.getSerial() != null ? ReminderModel.getSerial() : "");
                edt_telephone.setText(ReminderModel.getTelphone() != null ? ReminderModel.getTelphone() : "");
                edt_description.setText(ReminderModel.getDescription() != null ? ReminderModel.getDescription() : "");

                edt_reachDate.setText(myApp.calendarTool.formatDate(ReminderModel.getReachDate(), true , true));
                reachDate = (ReminderModel.getReachDate());
                // Stored bank id to name and logo, so Validator sees a non-empty bank.
                txt_selected_bank.setText(BankControler.getBankName(Integer.parseInt(ReminderModel.getBank())));
                img_selected_bank.setImageResource(BankControler.getBankLogo(BankControler.getBankName(Integer.parseInt(ReminderModel.getBank()))));
                // Restoring both millis values lets submit run without picking the dates again.
                reachDateMillis = Long.parseLong(ReminderModel.getReachDate_millis());
                remindingMillis = Long.parseLong(ReminderModel.getRemindingDate());
                // If formatting the stored Persian date fails, the field stays empty;
                // remindingMillis is already set.
                try {
                    edt_remindDate.setText(myApp.calendarTool.formatDateTime(ReminderModel.getRemindingDate_persian(), true));
                } catch (Exception e){

                }
                // Lets submit pass the chosen-date checks without re-picking either date.
                reachDateChoosen = true ;
                remindingTimeChosen = true;
            }
        }
    }


    /**
     * Extra fields stay shown once revealed; nothing here hides them again.
     */
    public void showExtraFields(){
        et_description_layout.setVisibility(View.VISIBLE);
        et_phone_layout.setVisibility(View.VISIBLE);
        et_serial_layout.setVisibility(View.VISIBLE);
        txt_add_more.setVisibility(View.GONE);
        isMoreFields = true ;
    }

    /**
     * Left empty; the grant is handled in onRequestPermissionsResult.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * Left empty; on denial Is_All_right stays false, so submit asks again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When the request made by requestPermission is granted, the flag is set and the submit
        // click is replayed, so the user's tap goes ahead.
        if(requestCode == 440) {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_NOTIFICATION_POLICY)) {
                Is_All_right = true ;
                btn_submit.performClick();
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // With alarms enabled, the permission sheet opens unless permissionDialog exists and is
        // already showing. With alarms disabled, the reminder-date layout is hidden, which also
        // drops it from Validator. The password check runs on every resume.
        if(!Validation.hasAllPermissions(this)) {
            if (isAlarmEnabled) {
                if (permissionDialog != null) {
                    if (!permissionDialog.isShowing()) {
                        NotificationOrBatteryPermissionBottomSheet.showFromChecksActivity(this);
                    }
                } else {
                    NotificationOrBatteryPermissionBottomSheet.showFromChecksActivity(this);
                }
            } else {
                et_remind_date_layout.setVisibility(View.GONE);
            }

        }
        // Ask for password if needed
        PasswordController.requestPasswordIfNeeded(this);
    }

    /**
     * Only read in onResume; when null or not showing, the permission sheet is opened.
     */
    public Dialog permissionDialog = null;


}
