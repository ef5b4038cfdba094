/*
 * Checks an identifier typed into inquiryInput when labelText is tapped, and writes the formatted
 * Shahab code into hintText. The input's length selects the check: 10 characters are validated as
 * a personal national code and 11 as a company national ID. Any other length, or a value that
 * fails its check, shows a short toast and leaves hintText unchanged. Back finishes the screen
 * with an exit animation.
 */
package ir.evridex.app.views.inquiry.shahab;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import ir.evridex.app.R;
import ir.evridex.app.databinding.ActivityShahabBinding;
import ir.evridex.app.utility.ActivityAmination;
import ir.evridex.app.utility.ShahabUtil;
import ir.evridex.app.utility.UtilsStatusBar;
import ir.evridex.app.utility.Validation;

public class ShahabActivity extends AppCompatActivity {

    ActivityShahabBinding binding;

    //region override
    @Override
    public void onBackPressed() {
        // finish runs before the exit animation so the transition applies to this closing screen.
        finish();
        ActivityAmination.exitAnimation(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shahab);

        UtilsStatusBar.setStatusBarStyle(false, this, getResources().getColor(R.color.z), false);


        // The input is checked only on this tap, not while the user types.
        binding.labelText.setOnClickListener(v -> {

            // Example: "0012345678" has 10 characters, so it takes the national-code branch and
            // reaches formatShahabCode only if Validation accepts it.
            if (binding.inquiryInput.getText().toString().length() == 10){

                if (!Validation.isValidNationalCode(binding.inquiryInput.getText().toString())){
                    Toast.makeText(ShahabActivity.this, "کد ملی صحیح نیست", Toast.LENGTH_SHORT).show();
                }else {
                    binding.hintText.setText(ShahabUtil.formatShahabCode(binding.inquiryInput.getText().toString()));
                }

            }else if (binding.inquiryInput.getText().toString().length() == 11){

                // An 11-character value is checked with the company-ID rule instead. Both valid
                // branches send the same text to formatShahabCode.
                if (!Validation.isValidCompanyNationalId(binding.inquiryInput.getText().toString())){
                    Toast.makeText(ShahabActivity.this, "شناسه ملی صحیح نیست", Toast.LENGTH_SHORT).show();
                }else {

                    binding.hintText.setText(ShahabUtil.formatShahabCode(binding.inquiryInput.getText().toString()));

                }

            }else {
                // Any other length, such as 9 or 12 characters, is rejected before either
                // validator runs.
                Toast.makeText(ShahabActivity.this, "شناسه ملی یا کد ملی صحیح نیست", Toast.LENGTH_SHORT).show();
            }


        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home button behaves exactly like the system back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    //endregion

}
