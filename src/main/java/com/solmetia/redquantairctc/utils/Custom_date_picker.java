/*
 * Shows a dialog holding a DatePicker that starts on the given calendar's date, or on today when
 * none is given, and keeps the user from choosing a day after today. Each change in the picker and
 * each press of Select run check_date against a snapshot of today taken when the dialog opens, and
 * a future date snaps the picker back to today. On a valid Select the chosen year, zero-based
 * month and day go to the Context, which must implement Custom_date_set.
 */
package com.solmetia.redquantairctc.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.solmetia.redquantairctc.Profile.Interface.Custom_date_set;
import com.solmetia.redquantairctc.R;

import java.util.Calendar;

/**
 * All state is static, so only one picker can be open at a time; opening a second one replaces
 * the snapshot of today that the first one uses.
 */
public class Custom_date_picker {
	/**
	 * Today's year, zero-based month and day: the upper limit check_date compares against.
	 */
	private static int year,month,day;
	private static Calendar cal_date;
	/**
	 * The date the picker opens on.
	 */
	private static int year_init,month_init,day_init;

	public static void setdate(final Context con,Calendar cal){
		LayoutInflater inf=(LayoutInflater)con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view=inf.inflate(R.layout.custom_date_picker, null);
		AlertDialog.Builder dialog=new AlertDialog.Builder(con);
		// Must run before the else branch below reads cal_date, which is null until the first
		// call.
		Custom_date_picker.init_calenar();
		dialog.setView(view);
		if(cal!=null){
			year_init=cal.get(Calendar.YEAR);
			month_init=cal.get(Calendar.MONTH);
			day_init=cal.get(Calendar.DAY_OF_MONTH);
		}else{
			year_init=cal_date.get(Calendar.YEAR);
			month_init=cal_date.get(Calendar.MONTH);
			day_init=cal_date.get(Calendar.DAY_OF_MONTH);   
		}
		final DatePicker dp=(DatePicker)view.findViewById(R.id.datePicker1);
		// updateDate inside check_date fires this listener again with today's date, which passes
		// the check, so a reset does not loop.
		dp.init(year_init,month_init,day_init, new DatePicker.OnDateChangedListener() {
			@Override
			public void onDateChanged(DatePicker view, int yr, int monthOfYear, int dayOfMonth) {
				check_date(dp, yr, monthOfYear, dayOfMonth);
			} 
		});
		dialog.setTitle("Select date");
		dialog.setPositiveButton("Select", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {				
				dp.clearFocus();
				if(check_date(dp, dp.getYear(),dp.getMonth(),dp.getDayOfMonth())){
					dialog.dismiss();
					((Custom_date_set)con).date_set(dp.getYear(),dp.getMonth(),dp.getDayOfMonth());
				}
			}
		});
		dialog.show();
	}	

	private static void init_calenar(){
		cal_date=Calendar.getInstance();
		year=cal_date.get(Calendar.YEAR); 
		month=cal_date.get(Calendar.MONTH);
		day=cal_date.get(Calendar.DAY_OF_MONTH); 
	}
	// Resets the picker to today and returns false for a future date; returns true otherwise
	private static boolean check_date(DatePicker dp,int yr,int monthOfYear,int dayOfMonth){
		boolean error=false;
		// Compares year, then month, then day, so a date in an earlier year passes whatever its
		// month and day are.
		if(yr>year){
			dp.updateDate(year, month, day); 
		}else if(yr==year){
			if(monthOfYear>month){
				dp.updateDate(year, month, day); 
			}else if(monthOfYear==month){
				if (dayOfMonth>day) 
					dp.updateDate(year, month, day); 
				else
					error=true;
			}else
				error=true;
		}else
			error=true;
		return error;		
	}
}
