/*
 * Main drawer screen. It shows the user's display text, a reminder list fragment, and cards that
 * open the archive, the number-to-word tool, the saiad and sad screens, the add-check screen, and
 * a web page in an external viewer. onCreate runs a status check, stores the shared database
 * helper in myApp, enables the boot receiver component, and records itself as
 * myApp.currentActivity, which the scanner later uses for preferences. The reminder fragment is
 * added once under a fixed tag and passed through resetFragment on every resume. Back closes an
 * open drawer, or exits the process if pressed twice within the interval.
 */
package ir.evridex.app.activity;

import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import ir.evridex.app.R;
import ir.evridex.app.services.OnBootReceiver;
import ir.evridex.app.utility.BackgroundSync;
import ir.evridex.app.utility.StatusBarHelper;
import ir.evridex.app.utility.myApp;

import shared.checks.core.database.CheckHistoryDao;
import shared.checks.core.database.DatabaseHelper;
import shared.checks.core.fragment.ReminderListFragment;
import shared.checks.core.helper.StatusChecker;

public class IntroActivity extends DrawerActivity {
    /**
     * Names OnBootReceiver so that onCreate can switch it to the enabled state.
     */
    private ComponentName bootReceiver;
    private TextView headerText;
    private CardView toolsCard;
    private CardView archiveCard;
    private CardView saiadCard;
    private CardView sadCard;
    private CardView sadRegCard;
    private FloatingActionButton addReminderButton;
    StatusChecker statusChecker;

    /**
     * The same tag is used to add the reminder fragment and to find it again in resetFragment and
     * after recreation, so both uses must match.
     */
    private String fragmentTag = "FRAGMENT_MAIN";

    @Override
    protected int getBackgroundColor() {
        return Color.parseColor("#ffffff");
    }


    @Override
    public void onBackPressed() {

        // The try path handles an open drawer first; the catch repeats the double-press exit logic
        // so back still works if the drawer calls throw.
        try {
            if (drawerLayout.e(GravityCompat.START)) {
                drawerLayout.a(GravityCompat.START);
                selectDrawerItem(R.id.main);
            } else {
                // lastBackPressTime and backPressInterval come from the base class. With an
                // interval of 2000 ms, a press at t=1000 shows exitMessage and stores 1000. A
                // second press at t=2500 passes 1000+2000>2500 and exits, while one at t=3500 only
                // shows the message again.
                if (lastBackPressTime + backPressInterval > System.currentTimeMillis()) {
                    super.onBackPressed();
                    // After the normal back handling, the task is moved back and the process is
                    // killed, so none of the app's activities stay alive.
                    moveTaskToBack(true);
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(1);
                    return;
                } else {
                    Toast.makeText(this, exitMessage, Toast.LENGTH_SHORT).show();
                }
                lastBackPressTime = System.currentTimeMillis();
            }
        } catch (Exception x) {


            if (lastBackPressTime + backPressInterval > System.currentTimeMillis()) {
                super.onBackPressed();
                moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
                return;
            } else {


                Toast.makeText(this, exitMessage, Toast.LENGTH_SHORT).show();
            }

            lastBackPressTime = System.currentTimeMillis();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The status bar style is applied before super.onCreate and again in onStart and onResume,
        // so it is restored whenever the screen comes back.
        StatusBarHelper.apply(true, this, "#ffffff", false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_drawer);

        SharedPreferences _sharedPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);

        statusChecker = new StatusChecker(this);
        statusChecker.check();

        /* DB */
        DatabaseHelper dbHelper = DatabaseHelper.getInstance(myApp.context);
        // myApp.dbHelper is application-wide state that other screens read; it is set here on
        // every creation.
        myApp.dbHelper = dbHelper;
        new CheckHistoryDao(dbHelper.database);

        headerText = (TextView) findViewById(R.id.txt2_content);


        /*Navigator*/
        toolsCard = (CardView) findViewById(R.id.card_tools);
        archiveCard = (CardView) findViewById(R.id.card_archive);
        saiadCard = (CardView) findViewById(R.id.card_saiad);
        sadCard = (CardView) findViewById(R.id.card_sad);
        sadRegCard = (CardView) findViewById(R.id.card_sad_reg);
        addReminderButton = (FloatingActionButton) findViewById(R.id.fab_add_reminder);

        /* Drawer Layout */
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        selectDrawerItem(R.id.main);


        BackgroundSync sync = new BackgroundSync(true);


        // myApp.userInfo must already be filled when this screen is created, because its display
        // text is read directly.
        headerText.setText(myApp.userInfo.getDisplayText());

        // The scanner reads myApp.currentActivity to open shared preferences, so it points at this
        // screen from here on.
        myApp.currentActivity = this;
        /* This is related to activation of services */
        bootReceiver = new ComponentName(myApp.context, OnBootReceiver.class);
        // DONT_KILL_APP lets the component state change without stopping the running process.
        myApp.context.getPackageManager().setComponentEnabledSetting(bootReceiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);


        // After recreation the fragment manager already holds the tagged fragment, so it is added
        // only when missing, which avoids a second copy.
        if (getSupportFragmentManager().findFragmentByTag(fragmentTag) == null) {
            ReminderListFragment fragment = new ReminderListFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.a(R.id.top_recycler_fragment_view, fragment, fragmentTag);
            transaction.a();
        }

        // Each card opens its screen with a custom enter animation while this screen holds in
        // place.
        archiveCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(IntroActivity.this, ReminderArchiveActivity.class);
                ActivityOptions options = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.pull_in_from_right, R.anim.hold);
                startActivity(i, options.toBundle());
            }
        });

        toolsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(IntroActivity.this, NumberToWordActivity.class);
                ActivityOptions options = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.pull_in_from_left, R.anim.hold);
                startActivity(i, options.toBundle());
            }
        });

        saiadCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(IntroActivity.this, SaiadActivity.class);
                ActivityOptions options = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.pull_in_from_left, R.anim.hold);
                startActivity(i, options.toBundle());
            }
        });

        sadCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(IntroActivity.this, SadActivity.class);
                ActivityOptions options = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.pull_in_from_right, R.anim.hold);
                startActivity(i, options.toBundle());
            }
        });

        addReminderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(IntroActivity.this, AddChecksActivity.class);
                ActivityOptions options = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.slide_up, R.anim.hold);
                startActivity(i, options.toBundle());
            }
        });

        sadRegCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The page opens in whatever app handles ACTION_VIEW for the address, not in
                // WebViewActivity.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://portal.example/panel/check/"));
                ActivityOptions options = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.slide_up, R.anim.hold);
                startActivity(i, options.toBundle());
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarHelper.apply(true, this, "#ffffff", false);
        // Runs on every resume so the reminder list is redone after visits to other screens, such
        // as adding a check.
        resetFragment();

    }

    @Override
    protected void onStart() {
        super.onStart();
        StatusBarHelper.apply(true, this, "#ffffff", false);
    }

    /**
     * Finds the reminder fragment by fragmentTag and applies two operations to it in one
     * transaction. This relies on onCreate having added the fragment under that tag before the
     * first resume.
     */
    @Override
    public void resetFragment() {

        Log.d("reset", "resetfragment: ");
        Fragment frg = null;
        frg = getSupportFragmentManager().findFragmentByTag(fragmentTag);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.b(frg);
        ft.a(frg);
        ft.a();
    }
}
