/*
 * Holds a tapped day's date and its recorded text, as ClendarView passes them to its listener.
 */
package com.calderen.yxsh.ui.me.calendar;

import java.util.Date;

public class ClendarInfo {
    private Date date;
    private String doThing;

    public ClendarInfo(Date date, String doThing) {
        this.date = date;
        this.doThing = doThing;
    }

    public Date getDate() {
        return date;
    }

    public String getDoThing() {
        return doThing;
    }
}
