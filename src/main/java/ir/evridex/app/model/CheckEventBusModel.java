/*
 * Carries an SMS text and a serial string together as one value with public fields.
 */
package ir.evridex.app.model;

public class CheckEventBusModel {


    public static class message_recived {
        public String SMS_text;
        public String Serial;

        public message_recived(String SMS_text, String Serial) {
            this.SMS_text = SMS_text;
            this.Serial = Serial;
        }
    }
}
