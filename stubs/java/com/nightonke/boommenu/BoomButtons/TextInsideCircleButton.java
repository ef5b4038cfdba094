// Stand-in for BoomMenu (com.nightonke.boommenu): a round boom button with its image and text inside.
package com.nightonke.boommenu.BoomButtons;

public class TextInsideCircleButton {
    /**
     * Only stores values; BoomMenu's builder also builds the button view itself.
     */
    public static class Builder extends BoomButtonBuilder {
        public Builder normalImageRes(int res) {
            imageRes = res;
            return this;
        }

        public Builder normalText(String text) {
            this.text = text;
            return this;
        }

        public Builder textSize(int size) {
            textSize = size;
            return this;
        }

        public Builder normalColorRes(int res) {
            colorRes = res;
            return this;
        }

        public Builder listener(OnBMClickListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
