/*
 * Holds the facts about one calendar day cell: its date, the text shown for its number, and flags
 * for other month, selected, today, weekend and selectable.
 */
package system.Web.UI.WebControls;

import system.DateTime;
import system.Objectpeer;

public class CalendarDay  extends Objectpeer{
	public DateTime workingDate;
	public String textOfDayNumber;
	public boolean blnOtherMonth;
	public boolean blnSelectable;
	public boolean blnSelected;
	public boolean blnToday;
	public boolean blnWeekend;
	public static final String AN_iNET="system.web";
	public CalendarDay() {
	}
	/**
	 * Every flag except selectability is fixed here. IsSelectable stays false until
	 * set_IsSelectable is called, because the constructor never assigns it.
	 */
	public CalendarDay(DateTime workingDate,boolean blnWeekend,boolean blnToday,boolean blnSelected,boolean blnOtherMonth,String textOfDayNumber){
         this.workingDate = workingDate;
         this.blnWeekend = blnWeekend;
         this.blnToday = blnToday;
         this.blnOtherMonth = blnOtherMonth;
         this.blnSelected = blnSelected;
         this.textOfDayNumber = textOfDayNumber;
    }	
	public DateTime get_Date(){
        return this.workingDate;
    }	
	public String get_DayNumberText() {
        return this.textOfDayNumber;
    }		
	public boolean get_IsOtherMonth(){
        return this.blnOtherMonth;
    }	
	public boolean get_IsSelectable(){
        return this.blnSelectable;
    }
    public void set_IsSelectable(boolean val) {
        this.blnSelectable = val;
    }	
	public boolean get_IsSelected() {        
        return this.blnSelected;
    }	
	public boolean get_IsToday() {
        return this.blnToday;
    }
	public boolean get_IsWeekend(){
        return this.blnWeekend;
    }
}
