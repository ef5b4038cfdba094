/*
 * Shows the reminder troubleshooting screen, pre-filled with the device's own brand and Android
 * version. onCreate binds the static text views, then detectDeviceVersion matches
 * Build.MANUFACTURER and Build.VERSION.RELEASE against the brand list (JsonDefult.menuList) and
 * the version list (JsonDefult.fieldList), and showVersionInfo writes the match into the views.
 * Tapping the mobile row opens a BottomSheetDialog of models. Tapping the Android row opens one of
 * versions, scoped to the brand id that getBrandId reads back from the displayed brand text. The
 * views are static so the static showVersionInfo can reach them, which is why they must be bound
 * before its first call.
 */
package ir.evridex.app.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.evridex.app.R;
import ir.evridex.app.model.Model_EducationError.Brand;
import ir.evridex.app.model.Model_EducationError.Version_Android;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.BottomSheetDialog;
import ir.evridex.app.utility.JsonDefult;
import ir.evridex.app.utility.Utils;
import ir.evridex.app.utility.UtilsStatusBar;

public class EducationAlarmActivity extends BaseReminderActivity {
    LinearLayout mobileLayout;
    LinearLayout androidLayout;
    /**
     * Static, so the static showVersionInfo can reach them; they hold the views bound by the most
     * recent onCreate until that activity is destroyed.
     */
    public static TextView versionText, versionNameText, brandText;

    /**
     * Needs versionText, versionNameText and brandText bound first, or the first setText fails on
     * a null field. The brand shown is the menuList entry whose id equals the version's parent id;
     * if none matches, brandText keeps its previous text.
     */
    public static void showVersionInfo(Context context, Version_Android model) {
        versionText.setText(model.getText());
        versionText.startAnimation(AnimationUtils.loadAnimation(context, R.anim.a));
        versionNameText.setText(model.getName());
        versionNameText.startAnimation(AnimationUtils.loadAnimation(context, R.anim.a));
        for (int i = 0; i < JsonDefult.menuList.size(); i++) {
            if (JsonDefult.menuList.get(i).getId().equals(model.getParent())) {
                brandText.setText(JsonDefult.menuList.get(i).getName());
                brandText.startAnimation(AnimationUtils.loadAnimation(context, R.anim.a));
                break;
            }
        }
    }

    public Version_Android detectDeviceVersion() {
        /*find out Model of stored in device*/
        String brand = Build.MANUFACTURER;
        /*find out Version of stored in device*/
        String version = "" + Build.VERSION.RELEASE;
        // Reduces the release string to its major part. "9" stays "9" and "8.1" becomes "8".
        // "12.1" becomes "12", because the second character is kept unless it is a dot.
        String firstCharacterOfVersion = "" + version.charAt(0);
        if (version.length() > 1) {
            if (version.charAt(1) != '.')
                firstCharacterOfVersion = firstCharacterOfVersion + version.charAt(1);
        }

        // A version entry is returned only when its parent is a brand whose Latin name occurs
        // inside the manufacturer string (a case-sensitive contains) and its name equals that
        // major part.
        for (int i = 0; i < JsonDefult.menuList.size(); i++) {
            if (brand.contains(JsonDefult.menuList.get(i).getLatin())) {
                for (int j = 0; j < JsonDefult.fieldList.size(); j++) {
                    if (JsonDefult.fieldList.get(j).getParent().equals(JsonDefult.menuList.get(i).getId()))
                        if (JsonDefult.fieldList.get(j).getName().equals(firstCharacterOfVersion))
                            return JsonDefult.fieldList.get(j);
                }
            }

        }
        // Reached when no brand and version pair matches, so the first version entry is shown by
        // default; this relies on fieldList holding at least one entry.
        return JsonDefult.fieldList.get(0);/*Initial position - if not found Version of device*/
    }

    /**
     * Maps the brand name currently displayed back to its id by comparing it with each menuList
     * name, returning "1" when the text matches no brand.
     */
    public String getBrandId() {
        brandText.getText();
        for (int i = 0; i < JsonDefult.menuList.size(); i++) {
            if (brandText.getText().equals(JsonDefult.menuList.get(i).getName()))
                return JsonDefult.menuList.get(i).getId();
        }
        return "1";
    }

    @Override
    public void onBackPressed() {
        finish();
        // start the "return" transition here
        ActivityAmination.finishWithAnimation(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.w);
        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.z), false);
        Utils.setupToolbar(this, "رفع اشکال یادآور", "Back");
        FirebaseAnalytic.sendEvent("Education_Alarm", this);
        mobileLayout = (LinearLayout) findViewById(R.id.E5);
        mobileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //mobile
                new BottomSheetDialog("ModelMobile", EducationAlarmActivity.this, "cache", "empty").show(getSupportFragmentManager(), "example boutem sheet");
            }
        });
        androidLayout = (LinearLayout) findViewById(R.id.y5);
        androidLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //android
                String parentId = getBrandId();
                // The parent id limits the version sheet to the brand currently shown.
                new BottomSheetDialog("ModelAndroid", EducationAlarmActivity.this, parentId, "empty").show(getSupportFragmentManager(), "example boutem sheet");
            }
        });
        versionText = (TextView) findViewById(R.id.wh);
        versionNameText = (TextView) findViewById(R.id.m4);
        brandText = (TextView) findViewById(R.id.Y4);

        // Runs after the three findViewById calls above; calling it earlier would reach null
        // static fields.
        showVersionInfo(this, detectDeviceVersion());
    }

    @Override
    protected int getStatusBarColor() {
        return Utils.getColorCompat(R.color.z);
    }

    @Override
    public void onDataChanged() {
        super.onDataChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the statics only while they still hold this activity's views, so destroying an
        // older instance after a newer one has started leaves the newer instance's bindings
        // intact.
        if (brandText != null && brandText.getContext() == this) {
            versionText = null;
            versionNameText = null;
            brandText = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
