/*
 * Bundles the view references of one displayed row: a circle image, several text views and the
 * enclosing constraint layout. Code can then fill the row without looking each view up again.
 */
package ir.evridex.app.model;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ModelViewForItemUpdateInstallment {
    /**
     * image is typed as a TextView, not an ImageView; circle is the only ImageView.
     */
    public TextView counter, image, Value2, Value1, Title1, Title2;
    public ImageView circle;
    public ConstraintLayout layout;

    /**
     * Parameter order differs from field order: circle comes first, and value2 comes before
     * value1. A caller who swaps those two fills the wrong views, and the compiler cannot catch
     * it.
     */
    public ModelViewForItemUpdateInstallment(ImageView circle, TextView counter, TextView image, TextView value2, TextView value1, TextView title1, TextView title2, ConstraintLayout layout) {
        this.circle = circle;
        this.counter = counter;
        this.image = image;
        Value2 = value2;
        Value1 = value1;
        Title1 = title1;
        Title2 = title2;
        this.layout = layout;
    }

    public ImageView getCircle() {
        return circle;
    }

    public TextView getCounter() {
        return counter;
    }

    public TextView getImage() {
        return image;
    }

    public ConstraintLayout getLayout() {
        return layout;
    }

    public TextView getTitle1() {
        return Title1;
    }

    public TextView getTitle2() {
        return Title2;
    }

    public TextView getValue1() {
        return Value1;
    }

    public TextView getValue2() {
        return Value2;
    }

    public void setCircle(ImageView circle) {
        this.circle = circle;
    }

    public void setCounter(TextView counter) {
        this.counter = counter;
    }

    public void setImage(TextView image) {
        this.image = image;
    }

    public void setLayout(ConstraintLayout layout) {
        this.layout = layout;
    }

    public void setTitle1(TextView title1) {
        Title1 = title1;
    }

    public void setTitle2(TextView title2) {
        Title2 = title2;
    }

    public void setValue1(TextView value1) {
        Value1 = value1;
    }

    public void setValue2(TextView value2) {
        Value2 = value2;
    }
}
