// Stand-in for the NCalendar widget: a month grid (weeks from Sunday) with previous/next month
// buttons. Tapping a day selects it and reports its LocalDate; the selection (today at first)
// is also reported when the listener is set.
package com.necer.ncalendar.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.necer.ncalendar.listener.OnCalendarChangedListener;

import org.joda.time.LocalDate;

import java.text.DateFormatSymbols;

/**
 * This stub shows one fixed month grid that only its two buttons change. The NCalendar library
 * instead switches between month and week views and pages by swiping.
 */
public class NCalendar extends LinearLayout {
    private final TextView title;
    private final TextView[] cells = new TextView[42];
    private LocalDate month = LocalDate.now().withDayOfMonth(1);
    private LocalDate selected = LocalDate.now();
    private OnCalendarChangedListener listener;

    public NCalendar(Context context) {
        this(context, null);
    }

    public NCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        Button prev = new Button(context);
        prev.setText("<");
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        Button next = new Button(context);
        next.setText(">");
        header.addView(prev);
        header.addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        header.addView(next);
        addView(header);
        prev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                month = month.minusMonths(1);
                refresh();
            }
        });
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                month = month.plusMonths(1);
                refresh();
            }
        });
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        LinearLayout row = null;
        for (int i = -7; i < cells.length; i++) {
            if ((i + 7) % 7 == 0) {
                row = new LinearLayout(context);
                addView(row);
            }
            TextView cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(0, 12, 0, 12);
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            if (i < 0) {
                cell.setText(names[i + 8]);
                continue;
            }
            cells[i] = cell;
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() != null) {
                        select(month.withDayOfMonth((Integer) v.getTag()));
                    }
                }
            });
        }
        refresh();
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
        if (listener != null) {
            listener.onCalendarChanged(selected);
        }
    }

    private void select(LocalDate day) {
        selected = day;
        refresh();
        if (listener != null) {
            listener.onCalendarChanged(day);
        }
    }

    private void refresh() {
        title.setText(month.getYear() + "-" + month.getMonthOfYear());
        int offset = month.getDayOfWeek() % 7;
        int days = month.dayOfMonth().getMaximumValue();
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            int day = i - offset + 1;
            boolean inMonth = day >= 1 && day <= days;
            cell.setText(inMonth ? String.valueOf(day) : "");
            cell.setTag(inMonth ? day : null);
            cell.setClickable(inMonth);
            boolean on = inMonth && month.withDayOfMonth(day).equals(selected);
            cell.setBackgroundColor(on ? Color.rgb(0x3F, 0x51, 0xB5) : Color.TRANSPARENT);
            cell.setTextColor(on ? Color.WHITE : Color.DKGRAY);
        }
    }
}
