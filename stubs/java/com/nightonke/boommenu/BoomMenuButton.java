// Stand-in for BoomMenu (com.nightonke.boommenu): a small round menu button that, when clicked,
// "booms" its buttons out (here: a plain dialog of round buttons in a grid); a click on one tells
// that button's listener its index and closes the menu. Six pieces unless the layout sets
// bmb_piecePlaceEnum (an index into PiecePlaceEnum).
package com.nightonke.boommenu;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.TextView;

import com.nightonke.boommenu.BoomButtons.BoomButtonBuilder;
import com.nightonke.boommenu.Piece.PiecePlaceEnum;

import java.util.ArrayList;
import java.util.List;

public class BoomMenuButton extends FrameLayout {
    private final List<BoomButtonBuilder> builders = new ArrayList<>();
    private PiecePlaceEnum piecePlaceEnum = PiecePlaceEnum.DOT_6_1;
    private Dialog dialog;

    public BoomMenuButton(Context context) {
        this(context, null);
    }

    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++)
            if ("bmb_piecePlaceEnum".equals(attrs.getAttributeName(i)))
                piecePlaceEnum = PiecePlaceEnum.values()[attrs.getAttributeIntValue(i, piecePlaceEnum.ordinal())];
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.rgb(0, 150, 136));
        setBackground(dot);
        setOnClickListener(v -> boom());
    }

    public PiecePlaceEnum getPiecePlaceEnum() { return piecePlaceEnum; }

    public void setPiecePlaceEnum(PiecePlaceEnum e) { piecePlaceEnum = e; }

    public void addBuilder(BoomButtonBuilder builder) { builders.add(builder); }

    public void clearBuilders() { builders.clear(); }

    public List<BoomButtonBuilder> getBuilders() { return builders; }

    public boolean isBoomed() { return dialog != null && dialog.isShowing(); }

    /** Shows the buttons. */
    public void boom() {
        Context c = getContext();
        float density = getResources().getDisplayMetrics().density;
        GridLayout grid = new GridLayout(c);
        // The grid always has three columns, whatever piecePlaceEnum says, and the button draws no
        // pieces, whereas the library uses that enum to lay out the buttons and to draw dots on
        // its own button.
        grid.setColumnCount(3);
        for (int i = 0; i < builders.size(); i++) {
            BoomButtonBuilder b = builders.get(i);
            TextView button = new TextView(c);
            button.setGravity(Gravity.CENTER);
            button.setText(b.getText());
            button.setTextSize(b.getTextSize());
            button.setTextColor(Color.WHITE);
            if (b.getImageRes() != 0) button.setCompoundDrawablesWithIntrinsicBounds(0, b.getImageRes(), 0, 0);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(b.getColorRes() != 0 ? c.getResources().getColor(b.getColorRes(), c.getTheme()) : Color.DKGRAY);
            button.setBackground(circle);
            final int index = i;
            button.setOnClickListener(v -> {
                dialog.dismiss();
                if (b.getListener() != null) b.getListener().onBoomButtonClick(index);
            });
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = lp.height = (int) (88 * density);
            lp.setMargins((int) (6 * density), (int) (6 * density), (int) (6 * density), (int) (6 * density));
            grid.addView(button, lp);
        }
        dialog = new Dialog(c);
        dialog.setContentView(grid);
        dialog.show();
    }

    /** Closes the buttons again. */
    public void reboom() {
        // This only closes the dialog, whereas the library animates the buttons back into the menu
        // button.
        if (dialog != null) dialog.dismiss();
    }
}
