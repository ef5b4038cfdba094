/*
 * Holds final references to 80 views of an inflated layout. The single constructor assigns each
 * field once, from arguments that ActivitySettingBindingImpl reads out of its bindings array.
 * Unlike ActivitySelectSayadIdBinding and ActivityShahabBinding, it declares no variable field, so
 * nothing besides the views is stored. The constructor forwards the binding component, root and
 * observable-field count to ViewDataBinding before assigning the fields. Because the fields are
 * public and final, callers read them directly and cannot replace them.
 */
package ir.evridex.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingBinding extends ViewDataBinding {
    /**
     * Each field's number suffix equals the bindings index it is read from in
     * ActivitySettingBindingImpl. For example, frameLayout30 is bindings[30], textView2 is
     * bindings[2] and switch40 is bindings[40]. Together the 80 fields cover indexes 1 to 80 once
     * each. The five that SettingActivity reads carry their role instead: optionsLayout is
     * bindings[7], statusText bindings[10], and accountCard, notificationCard and themeCard are
     * bindings[11] to bindings[13].
     */
    public final android.widget.FrameLayout frameLayout30;
    /**
     * The 17 ConstraintLayout fields sit at slots 17, 21, 26, 31, 34, 37, 43, 48, 51, 55, 59, 62,
     * 65, 68, 71, 74 and 77. Each such slot n is followed by an ImageView at n+1, as with
     * constraintLayout17 and imageView18, or constraintLayout77 and imageView78.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout77;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout31;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout37;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout34;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout48;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout68;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout26;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout62;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout17;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout51;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout21;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout71;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout55;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout59;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout65;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout74;
    /**
     * The five FrameLayout fields are at slots 16, 25, 30, 42 and 58. Each is directly followed by
     * a ConstraintLayout slot, as frameLayout16 is followed by constraintLayout17.
     */
    public final android.widget.FrameLayout frameLayout25;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout43;
    public final android.widget.FrameLayout frameLayout16;
    public final android.widget.FrameLayout frameLayout42;
    /**
     * Slot 80 is the highest index the subclass reads, which is why its bindings array has 81
     * entries.
     */
    public final android.widget.TextView textView80;
    /**
     * Slots 1 to 15 mix five LinearLayouts, four CardViews and six TextViews (slots 2, 5, 6, 8, 10
     * and 15) before the repeating groups begin at slot 16.
     */
    public final android.widget.TextView textView2;
    public final android.widget.LinearLayout optionsLayout;
    public final android.widget.TextView textView8;
    /**
     * cardView14 and accountCard to themeCard below are the only CardView references. The Impl
     * casts them to androidx.cardview.widget.CardView, so the layout must use that class at those
     * ids.
     */
    public final androidx.cardview.widget.CardView cardView14;
    /**
     * Field order here is not slot order: imageView18 is declared before imageView66, which comes
     * before imageView49. A new view therefore has to go into the field list, the constructor
     * parameters and the subclass's argument list at the same position.
     */
    public final android.widget.ImageView imageView18;
    public final android.widget.ImageView imageView66;
    public final android.widget.ImageView imageView69;
    public final android.widget.ImageView imageView72;
    public final android.widget.ImageView imageView75;
    public final android.widget.ImageView imageView78;
    public final android.widget.ImageView imageView49;
    public final android.widget.ImageView imageView52;
    public final android.widget.ImageView imageView22;
    public final android.widget.ImageView imageView27;
    public final android.widget.ImageView imageView32;
    public final android.widget.ImageView imageView35;
    public final android.widget.ImageView imageView38;
    public final android.widget.ImageView imageView56;
    public final android.widget.ImageView imageView60;
    public final android.widget.ImageView imageView63;
    public final android.widget.ImageView imageView44;
    /**
     * These four, together with optionsLayout above, are the five LinearLayout slots (indexes 1,
     * 3, 4, 7 and 9).
     */
    public final android.widget.LinearLayout linearLayout3;
    public final android.widget.LinearLayout linearLayout4;
    /**
     * linearLayout1 holds slot 1, the lowest id-mapped slot. Slot 0 is the root, which the
     * subclass keeps privately, so it has no field here.
     */
    public final android.widget.LinearLayout linearLayout1;
    public final android.widget.LinearLayout linearLayout9;
    /**
     * frameLayout58 is the last FrameLayout slot and is followed by constraintLayout59,
     * imageView60 and textView61.
     */
    public final android.widget.FrameLayout frameLayout58;
    public final android.widget.TextView textView6;
    public final android.widget.TextView textView5;
    /**
     * accountCard, notificationCard and themeCard take the consecutive slots 11, 12 and 13, and
     * cardView14 takes the next one. All four CardView slots therefore form one run from 11 to 14.
     */
    public final androidx.cardview.widget.CardView accountCard;
    public final androidx.cardview.widget.CardView notificationCard;
    public final androidx.cardview.widget.CardView themeCard;
    /**
     * statusText is slot 10, between linearLayout9 and the card run. It is the only TextView below
     * slot 15 whose name does not carry its index.
     */
    public final android.widget.TextView statusText;
    /**
     * The only two Switch slots, 40 and 20, each follow a ConstraintLayout, ImageView and
     * TextView: slots 37 to 39 and slots 17 to 19.
     */
    public final android.widget.Switch switch40;
    public final android.widget.Switch switch20;
    /**
     * The group after constraintLayout43 and imageView44 holds three TextViews, slots 45 to 47,
     * the most of any group. The other groups hold one or two.
     */
    public final android.widget.TextView textView46;
    public final android.widget.TextView textView47;
    public final android.widget.TextView textView79;
    public final android.widget.TextView textView29;
    public final android.widget.TextView textView33;
    public final android.widget.TextView textView39;
    public final android.widget.TextView textView36;
    public final android.widget.TextView textView50;
    public final android.widget.TextView textView70;
    public final android.widget.TextView textView28;
    public final android.widget.TextView textView64;
    /**
     * textView15 is slot 15, directly after cardView14 and before frameLayout16.
     */
    public final android.widget.TextView textView15;
    public final android.widget.TextView textView24;
    public final android.widget.TextView textView19;
    public final android.widget.TextView textView53;
    public final android.widget.TextView textView45;
    public final android.widget.TextView textView23;
    public final android.widget.TextView textView73;
    public final android.widget.TextView textView57;
    public final android.widget.TextView textView61;
    public final android.widget.TextView textView67;
    public final android.widget.TextView textView41;
    public final android.widget.TextView textView54;
    /**
     * As the last parameter, textView76 receives the subclass's final argument, which is slot 76,
     * not the highest slot 80.
     */
    public final android.widget.TextView textView76;

    /**
     * Arguments are matched by position. Thirty of them are TextViews and seventeen each are
     * ConstraintLayouts and ImageViews, so swapping two of the same type compiles yet binds each
     * field to the other's view. The subclass's argument list must keep this parameter order
     * exactly.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout30
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout77
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout31
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout37
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout34
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout48
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout68
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout26
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout62
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout17
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout51
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout21
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout71
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout55
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout59
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout65
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout74
        , android.widget.FrameLayout frameLayout25
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout43
        , android.widget.FrameLayout frameLayout16
        , android.widget.FrameLayout frameLayout42
        , android.widget.TextView textView80
        , android.widget.TextView textView2
        , android.widget.LinearLayout optionsLayout
        , android.widget.TextView textView8
        , androidx.cardview.widget.CardView cardView14
        , android.widget.ImageView imageView18
        , android.widget.ImageView imageView66
        , android.widget.ImageView imageView69
        , android.widget.ImageView imageView72
        , android.widget.ImageView imageView75
        , android.widget.ImageView imageView78
        , android.widget.ImageView imageView49
        , android.widget.ImageView imageView52
        , android.widget.ImageView imageView22
        , android.widget.ImageView imageView27
        , android.widget.ImageView imageView32
        , android.widget.ImageView imageView35
        , android.widget.ImageView imageView38
        , android.widget.ImageView imageView56
        , android.widget.ImageView imageView60
        , android.widget.ImageView imageView63
        , android.widget.ImageView imageView44
        , android.widget.LinearLayout linearLayout3
        , android.widget.LinearLayout linearLayout4
        , android.widget.LinearLayout linearLayout1
        , android.widget.LinearLayout linearLayout9
        , android.widget.FrameLayout frameLayout58
        , android.widget.TextView textView6
        , android.widget.TextView textView5
        , androidx.cardview.widget.CardView accountCard
        , androidx.cardview.widget.CardView notificationCard
        , androidx.cardview.widget.CardView themeCard
        , android.widget.TextView statusText
        , android.widget.Switch switch40
        , android.widget.Switch switch20
        , android.widget.TextView textView46
        , android.widget.TextView textView47
        , android.widget.TextView textView79
        , android.widget.TextView textView29
        , android.widget.TextView textView33
        , android.widget.TextView textView39
        , android.widget.TextView textView36
        , android.widget.TextView textView50
        , android.widget.TextView textView70
        , android.widget.TextView textView28
        , android.widget.TextView textView64
        , android.widget.TextView textView15
        , android.widget.TextView textView24
        , android.widget.TextView textView19
        , android.widget.TextView textView53
        , android.widget.TextView textView45
        , android.widget.TextView textView23
        , android.widget.TextView textView73
        , android.widget.TextView textView57
        , android.widget.TextView textView61
        , android.widget.TextView textView67
        , android.widget.TextView textView41
        , android.widget.TextView textView54
        , android.widget.TextView textView76
    ) {
        // Java requires this call first. The 80 assignments after it only copy arguments with no
        // null check, so a slot that mapBindings left empty leaves its field null.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout30 = frameLayout30;
        this.constraintLayout77 = constraintLayout77;
        this.constraintLayout31 = constraintLayout31;
        this.constraintLayout37 = constraintLayout37;
        this.constraintLayout34 = constraintLayout34;
        this.constraintLayout48 = constraintLayout48;
        this.constraintLayout68 = constraintLayout68;
        this.constraintLayout26 = constraintLayout26;
        this.constraintLayout62 = constraintLayout62;
        this.constraintLayout17 = constraintLayout17;
        this.constraintLayout51 = constraintLayout51;
        this.constraintLayout21 = constraintLayout21;
        this.constraintLayout71 = constraintLayout71;
        this.constraintLayout55 = constraintLayout55;
        this.constraintLayout59 = constraintLayout59;
        this.constraintLayout65 = constraintLayout65;
        this.constraintLayout74 = constraintLayout74;
        this.frameLayout25 = frameLayout25;
        this.constraintLayout43 = constraintLayout43;
        this.frameLayout16 = frameLayout16;
        this.frameLayout42 = frameLayout42;
        this.textView80 = textView80;
        this.textView2 = textView2;
        this.optionsLayout = optionsLayout;
        this.textView8 = textView8;
        this.cardView14 = cardView14;
        this.imageView18 = imageView18;
        this.imageView66 = imageView66;
        this.imageView69 = imageView69;
        this.imageView72 = imageView72;
        this.imageView75 = imageView75;
        this.imageView78 = imageView78;
        this.imageView49 = imageView49;
        this.imageView52 = imageView52;
        this.imageView22 = imageView22;
        this.imageView27 = imageView27;
        this.imageView32 = imageView32;
        this.imageView35 = imageView35;
        this.imageView38 = imageView38;
        this.imageView56 = imageView56;
        this.imageView60 = imageView60;
        this.imageView63 = imageView63;
        this.imageView44 = imageView44;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout1 = linearLayout1;
        this.linearLayout9 = linearLayout9;
        this.frameLayout58 = frameLayout58;
        this.textView6 = textView6;
        this.textView5 = textView5;
        this.accountCard = accountCard;
        this.notificationCard = notificationCard;
        this.themeCard = themeCard;
        this.statusText = statusText;
        this.switch40 = switch40;
        this.switch20 = switch20;
        this.textView46 = textView46;
        this.textView47 = textView47;
        this.textView79 = textView79;
        this.textView29 = textView29;
        this.textView33 = textView33;
        this.textView39 = textView39;
        this.textView36 = textView36;
        this.textView50 = textView50;
        this.textView70 = textView70;
        this.textView28 = textView28;
        this.textView64 = textView64;
        this.textView15 = textView15;
        this.textView24 = textView24;
        this.textView19 = textView19;
        this.textView53 = textView53;
        this.textView45 = textView45;
        this.textView23 = textView23;
        this.textView73 = textView73;
        this.textView57 = textView57;
        this.textView61 = textView61;
        this.textView67 = textView67;
        this.textView41 = textView41;
        this.textView54 = textView54;
        this.textView76 = textView76;
    }
}
