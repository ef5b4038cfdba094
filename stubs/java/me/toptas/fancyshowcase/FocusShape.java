// Stand-in for FancyShowCaseView (me.toptas.fancyshowcase): the shape of the hole around the focused view.
package me.toptas.fancyshowcase;

public enum FocusShape { CIRCLE, ROUNDED_RECTANGLE }
