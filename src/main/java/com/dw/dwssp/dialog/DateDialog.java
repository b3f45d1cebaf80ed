/*
 * Dialog that lays out a DatePicker plus hour and minute NumberPickers and starts the two
 * NumberPickers at the current time. On confirm it formats the choice, hands the string to the
 * listener and dismisses. Cancel only dismisses, so the listener is called on confirm alone.
 */
package com.dw.dwssp.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dw.dwssp.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker dialog. Mode 1 also picks hour and minute and returns "yyyy-MM-dd HH:mm"; any
 * other mode returns "yyyy-MM-dd".
 */
public class DateDialog extends Dialog {

    private String title;
    private int mode;
    private InterfaceDateDialog listener;

    public DateDialog(Context context, String title, int mode, InterfaceDateDialog listener, int themeResId) {
        super(context, themeResId);
        this.title = title;
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_date);
        ((TextView) findViewById(R.id.date_title)).setText(title);
        final DatePicker datePicker = (DatePicker) findViewById(R.id.date_picker);
        final NumberPicker hourPicker = (NumberPicker) findViewById(R.id.date_hour);
        final NumberPicker minutePicker = (NumberPicker) findViewById(R.id.date_minute);
        // Hour and minute start at the current local time; the DatePicker keeps its own default of
        // today.
        Calendar now = Calendar.getInstance();
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        hourPicker.setValue(now.get(Calendar.HOUR_OF_DAY));
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setValue(now.get(Calendar.MINUTE));
        // Outside mode 1 the time row is hidden but its pickers are still set up; their values are
        // then ignored on confirm.
        if (mode != 1) {
            findViewById(R.id.date_time_layout).setVisibility(View.GONE);
        }
        findViewById(R.id.date_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.date_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clearFocus commits a value the user typed into the picker field, so the getters
                // below read it.
                datePicker.clearFocus();
                // getMonth is zero-based, hence the +1: month index 0 gives 01, and the day is
                // zero-padded the same way; in mode 1, hour 9 and minute 7 add " 09:07".
                String time = String.format(Locale.CHINA, "%04d-%02d-%02d",
                        datePicker.getYear(), datePicker.getMonth() + 1, datePicker.getDayOfMonth());
                if (mode == 1) {
                    time += String.format(Locale.CHINA, " %02d:%02d", hourPicker.getValue(), minutePicker.getValue());
                }
                // The listener from the constructor is called without a null check, so it must be
                // non-null.
                listener.getTime(time);
                dismiss();
            }
        });
    }

    public interface InterfaceDateDialog {
        void getTime(String time);
    }
}
