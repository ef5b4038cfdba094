/*
 * Holds one dated amount, with a time string, a remaining-days string and a second Long value. The
 * constructor fills five fields; id stays 0 and the comma-formatted price stays null until their
 * setters run.
 */
package ir.evridex.app.model;

import java.util.Date;

public class RasGiriModels {
    int id;
    String time;
    Date date;
    /**
     * price and value are boxed Longs, so they can be null, and unboxing a null one throws a
     * NullPointerException.
     */
    Long price;
    String days_left;
    String price_comma_serprated;
    Long value;

    /**
     * The last parameter, profit_value, is stored in the field value.
     */
    public RasGiriModels(String time, Date date, Long price, String days_left, Long profit_value) {
        this.time = time;
        this.date = date;
        this.price = price;
        this.days_left = days_left;
        this.value=profit_value;
    }

    public Date getDate() {
        return date;
    }

    public String getDays_left() {
        return days_left;
    }

    public int getId() {
        return id;
    }

    public Long getPrice() {
        return price;
    }

    public String getPrice_comma_serprated() {
        return price_comma_serprated;
    }

    public String getTime() {
        return time;
    }

    public Long getValue() {
        return value;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setDays_left(String days_left) {
        this.days_left = days_left;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public void setPrice_comma_serprated(String price_comma_serprated) {
        this.price_comma_serprated = price_comma_serprated;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setValue(Long value) {
        this.value = value;
    }

    public RasGiriModels() {

    }
}
