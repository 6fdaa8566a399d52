/*
 * Fills the wheels of a date picker layout with year, month, day and, when hasTime is set, hour
 * and minute. initDateTimePicker loads each WheelView through wheel(). A shared listener rebuilds
 * the day wheel whenever the year or month changes. getTime and isOkTime both read the current
 * wheel positions through selected(). screenheight must be set before initDateTimePicker to scale
 * the text, and initDateTimePicker must run before either reader.
 */
package com.wellevex.babyact.dateSelect;

import android.view.View;

import com.wellevex.babyact.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * Drives the wheels of R.layout.timepicker: year, month, day and, with hasTime, hour and minute.
 */
public class WheelMain {
	/**
	 * The year wheel runs from the start year to ten years later, so it has 11 entries.
	 */
	private static final int YEARS = 10;
	private final View view;
	private final boolean hasTime;
	private WheelView wvYear, wvMonth, wvDay, wvHour, wvMin;
	private int startYear;
	/**
	 * Public and read only inside wheel(). It must be set before initDateTimePicker, and values
	 * under 100 leave the default text size.
	 */
	public int screenheight;

	public WheelMain(View view, boolean hasTime) {
		this.view = view;
		this.hasTime = hasTime;
	}

	public void initDateTimePicker(int year, int month, int day) {
		initDateTimePicker(year, month, day, 0, 0);
	}

	/**
	 * @param month zero-based, as in Calendar
	 */
	public void initDateTimePicker(int year, int month, int day, int hour, int min) {
		startYear = year;
		// Index 0 is the given year itself, so the year wheel never goes back in time. startYear
		// plus the index gives the real year.
		wvYear = wheel(R.id.year, new NumericAdapter(year, year + YEARS, "%d年"), 0);
		// The month index equals the zero-based Calendar month, while the label shows month + 1.
		wvMonth = wheel(R.id.month, new NumericAdapter(1, 12, "%02d月"), month);
		// Day labels start at 1, so index day - 1 selects day.
		wvDay = wheel(R.id.day, new NumericAdapter(1, daysIn(year, month), "%02d日"), day - 1);
		// The hour and minute wheels are filled even without hasTime; the layout must contain them
		// because they are hidden later rather than skipped.
		wvHour = wheel(R.id.hour, new NumericAdapter(0, 23, "%02d时"), hour);
		wvMin = wheel(R.id.min, new NumericAdapter(0, 59, "%02d分"), min);
		// Cyclic wheels wrap, for example from December to January. The year and day wheels do not
		// wrap.
		wvMonth.setCyclic(true);
		wvHour.setCyclic(true);
		wvMin.setCyclic(true);
		// Rebuilds the day wheel for the newly chosen month and clamps the old day index. For
		// example, moving from January 31 (index 30) to a 28-day February sets the index to 27,
		// the 28th.
		OnWheelChangedListener dayUpdater = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				int days = daysIn(startYear + wvYear.getCurrentItem(), wvMonth.getCurrentItem());
				int current = wvDay.getCurrentItem();
				wvDay.setAdapter(new NumericAdapter(1, days, "%02d日"));
				wvDay.setCurrentItem(Math.min(current, days - 1));
			}
		};
		// Only year and month changes can change the month length, so the day wheel has no
		// listener.
		wvYear.addChangingListener(dayUpdater);
		wvMonth.addChangingListener(dayUpdater);
		wvHour.setVisibility(hasTime ? View.VISIBLE : View.GONE);
		wvMin.setVisibility(hasTime ? View.VISIBLE : View.GONE);
	}

	private WheelView wheel(int id, WheelAdapter adapter, int current) {
		WheelView wheel = (WheelView) view.findViewById(id);
		wheel.setAdapter(adapter);
		wheel.setCurrentItem(current);
		// Integer division first. For example, screenheight 1920 gives 1920 / 100 = 19, and 19 * 3
		// = 57.
		if (screenheight >= 100) {
			wheel.setTextSize(screenheight / 100 * 3);
		}
		return wheel;
	}

	private static int daysIn(int year, int month) {
		Calendar c = Calendar.getInstance();
		// clear removes the current time fields so only the year and month decide the result.
		c.clear();
		c.set(year, month, 1);
		// With a zero-based month, daysIn(year, 1) gives 28, or 29 in a leap year.
		return c.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	private Calendar selected() {
		Calendar c = Calendar.getInstance();
		c.clear();
		// Without hasTime, hour and minute are forced to 0, so the value is midnight of the chosen
		// day.
		c.set(startYear + wvYear.getCurrentItem(), wvMonth.getCurrentItem(),
				wvDay.getCurrentItem() + 1, hasTime ? wvHour.getCurrentItem() : 0,
				hasTime ? wvMin.getCurrentItem() : 0);
		return c;
	}

	/**
	 * @return the chosen time as "yyyy-MM-dd HH:mm" ("yyyy-MM-dd" without hasTime)
	 */
	public String getTime() {
		Calendar c = selected();
		String date = String.format(Locale.US, "%04d-%02d-%02d", c.get(Calendar.YEAR),
				c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
		// For example, the year wheel at startYear + 1, month index 2 and day index 4 give
		// "yyyy-03-05" with the year filled in, plus " HH:mm" only when hasTime.
		return hasTime ? date + String.format(Locale.US, " %02d:%02d",
				c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)) : date;
	}

	/**
	 * @return whether the chosen time lies in the future
	 */
	public boolean isOkTime() {
		// Strictly later than now. Without hasTime this compares midnight, so today's date counts
		// as past.
		return selected().getTimeInMillis() > System.currentTimeMillis();
	}

	private static class NumericAdapter implements WheelAdapter {
		private final int min, max;
		private final String format;

		NumericAdapter(int min, int max, String format) {
			this.min = min;
			this.max = max;
			this.format = format;
		}

		@Override
		public int getItemsCount() {
			// Inclusive range; for example, 1 to 12 gives 12 items.
			return max - min + 1;
		}

		@Override
		public String getItem(int index) {
			// The index is an offset from min. For example, with "%02d月" and min 1, index 2 gives
			// "03月".
			return String.format(Locale.US, format, min + index);
		}

		@Override
		public int getMaximumLength() {
			// Takes the last item as the longest, which holds because the values grow and the
			// formats pad them.
			return getItem(getItemsCount() - 1).length();
		}
	}
}
