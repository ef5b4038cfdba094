/*
 * Logs the clicked boom-button index together with checkId, which stays 0 unless code in this
 * package sets it.
 */
package ir.evridex.app.utility;

import com.nightonke.boommenu.BoomButtons.OnBMClickListener;

class BuilderManagerClickListener implements OnBMClickListener {
  int checkId;

  @Override
  public void onBoomButtonClick(int i) {
    Utils.log("Clicked " + i + " " + checkId);

  }
}
