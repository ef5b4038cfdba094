/*
 * Shows four FAQ cards that open and close by animating their height when the matching button is
 * tapped. Each button's listener reads its own flag to choose between expand (to 150) and collapse
 * (to 0). Both methods take the card's position, 1 to 4, so they can flip that card's flag. A
 * ValueAnimator rewrites the card's layout height on every frame and requests a new layout, always
 * starting from the card's current height. A separate view closes the screen.
 */
package ir.evridex.app.activity;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import ir.evridex.app.R;
import ir.evridex.app.services.FireBase.Analytics.FirebaseAnalytic;

public class FaqActivity extends AppCompatActivity {
    Button firstButton;
    CardView firstCard;
    Button secondButton;
    CardView secondCard;
    Button thirdButton;
    CardView thirdCard;
    Button fourthButton;
    CardView fourthCard;
    /**
     * A true flag means the next tap expands its card; expand sets it false and collapse sets it
     * back to true, so every card starts ready to expand.
     */
    private boolean firstExpanded = true;
    private boolean secondExpanded = true;
    private boolean thirdExpanded = true;
    private boolean fourthExpanded = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y);
        FirebaseAnalytic.sendEvent("FaqActivity_Open", this);
        firstButton = (Button) findViewById(R.id.Q5);
        firstCard = (CardView) findViewById(R.id.m7);
        secondButton = (Button) findViewById(R.id.R5);
        secondCard = (CardView) findViewById(R.id.n7);
        thirdButton = (Button) findViewById(R.id.S5);
        thirdCard = (CardView) findViewById(R.id.o7);
        fourthButton = (Button) findViewById(R.id.T5);
        fourthCard = (CardView) findViewById(R.id.p7);
        firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches pass this card's own position, so the flag that expand or collapse
                // updates is the one this listener reads on the next tap.
                if (firstExpanded) {
                    expand(firstCard, 100, 150, 1);
                } else {
                    collapse(firstCard, 100, 0, 1);
                }
            }
        });
        secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (secondExpanded) {
                    expand(secondCard, 100, 150, 2);
                } else {
                    collapse(secondCard, 100, 0, 2);
                }
            }
        });
        thirdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (thirdExpanded) {
                    expand(thirdCard, 100, 150, 3);
                } else {
                    collapse(thirdCard, 100, 0, 3);
                }
            }
        });
        fourthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fourthExpanded) {
                    expand(fourthCard, 100, 150, 4);
                } else {
                    collapse(fourthCard, 100, 0, 4);
                }
            }
        });

        findViewById(R.id.va).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void collapse(View v, int duration, int targetHeight, int position) {
        // Starts from getHeight() rather than a fixed value, so a tap during a running animation
        // reverses from wherever the card currently is. For example, collapsing a card that is at
        // 90 animates 90 to 0 over 100 ms.
        ValueAnimator slideAnimator = ValueAnimator.ofInt(v.getHeight(), targetHeight);
        slideAnimator.setInterpolator(new DecelerateInterpolator());
        slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                // The height is set in raw pixels, so 150 is not scaled by screen density.
                layoutParams.height = value;
                v.requestLayout();
            }
        });
        slideAnimator.setInterpolator(new DecelerateInterpolator());
        slideAnimator.setDuration(duration);
        slideAnimator.start();
        // The flag flips as soon as the animation starts, not when it ends, so the next tap always
        // does the opposite action even mid-animation. A position outside 1 to 4 changes no flag.
        switch (position) {

            case 1:
                firstExpanded = true;
                break;
            case 2:
                secondExpanded = true;
                break;
            case 3:
                thirdExpanded = true;
                break;
            case 4:
                fourthExpanded = true;
                break;
        }


    }

    /**
     * Mirror of collapse: grows the card from its current height to targetHeight and marks its
     * flag false, so the following tap collapses it.
     */
    public void expand(final View v, int duration, int targetHeight, int position) {

        ValueAnimator slideAnimator = ValueAnimator.ofInt(v.getHeight(), targetHeight);
        slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                layoutParams.height = value;
                v.requestLayout();
            }
        });
        slideAnimator.setInterpolator(new DecelerateInterpolator());
        slideAnimator.setDuration(duration);
        slideAnimator.start();
        switch (position) {

            case 1:
                firstExpanded = false;
                break;
            case 2:
                secondExpanded = false;
                break;
            case 3:
                thirdExpanded = false;
                break;
            case 4:
                fourthExpanded = false;
                break;
        }
    }
}
