/*
 * Holds the values shown for one tracked point on a chart and turns them into display strings. Raw
 * numbers for price, volume, changes, moving-average points and pattern details sit in public
 * fields; the getFormatted methods read them, and for date, base length and pattern type they also
 * read the global ChartSettings periodicity and the app's string resources. Price formatting goes
 * through mNotation, or mNotationForIndex for index charts, while getFormattedY uses getFormatted.
 * The pattern getters need patternData to be set first.
 */
package com.lanvitra.chartview.model;

import com.lanvitra.chartview.R;
import com.lanvitra.chartview.AppContext;
import com.lanvitra.chartview.helper.ChartSettings;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TrackPriceData {

	public static final String LAN_CODE_ZH_HANS = "zh-Hans";
	public static final String LAN_CODE_ZH_HANT = "zh-Hant";
	public static final String LAN_CODE_EN = "en";

	public float originalXValue;
	public float originalYValue;
	public int snapXValue;
	public long datetime;
	public float yValue;
	public float close;
	public float high;
	public float low;
	public float volume;
	public float volumeRate;
	public float pricePercentChange;
	public float priceDollarChange;
	public MAData[] maDatas;
	public PatternData patternData;

	/**
	 * Abbreviates from the largest unit down: 2,500,000 gives "2.5M" on any chart. The index check
	 * comes only after the billion and million tests, so index values of a million or more are
	 * still abbreviated. Below a million, an index chart gets whole-number grouping; on other
	 * charts 1234 gives "1.2K", 999 gives "999.00", and negatives take the below-1000 branch, so
	 * -5000 gives "-5000.00".
	 */
	public static String getFormatted(boolean isIndexChart, float value) {

		if (value >= 1000000000) {
			return String.format("%.1fB", (float) value / 1000000000);
		} else if (value >= 1000000) {
			return String.format("%.1fM", (float) value / 1000000);
		} else if (isIndexChart) {
			return mNotationForIndex(value);
		} else if (value >= 1000) {
			return String.format("%.1fK", (float) value / 1000);
		} else if (value < 1000) {
			return String.format("%.2f", value);
		} else {
			DecimalFormat df = new DecimalFormat("#,###");
			return df.format(value);
		}
	}

	/**
	 * Same scale as getFormatted without the index case: 1,500 gives "1.5K" and 12.5 gives
	 * "12.50".
	 */
	public static String mNotation(float value) {

		if (value >= 1000000000) {
			return String.format("%.1fB", (float) value / 1000000000);
		} else if (value >= 1000000) {
			return String.format("%.1fM", (float) value / 1000000);
		} else if (value >= 1000) {
			return String.format("%.1fK", (float) value / 1000);
		} else if (value < 1000) {
			return String.format("%.2f", value);
		} else {
			DecimalFormat df = new DecimalFormat("#,###");
			return df.format(value);
		}
	}

	/**
	 * Whole-number grouping with no decimals: 1234.7 gives "1,235".
	 */
	public static String mNotationForIndex(float value) {
		DecimalFormat df = new DecimalFormat("#,###");
		return df.format(value);
	}

	/**
	 * @return the formattedBaseDepth
	 */
	public String getFormattedBaseDepth() {
		// baseDepth is printed as if it were already a percentage, without multiplying: 33.6 gives
		// "34%".
		return String.format("%.0f%%", patternData.baseDepth);
	}

	/**
	 * @return the formattedBaseLength
	 */
	public String getFormattedBaseLength() {

		String period = "";

		// Periodicity 0 uses day units and 1 uses week units; any other value leaves period empty,
		// so the result is the number followed by a lone space. A base length of 1 or less,
		// including 0, takes the singular word.
		switch (ChartSettings.getInstance().getPeriodicity()) {
		case 0:
			if(patternData.baseLength>1){
				period = AppContext.getContext().getBaseContext().getString(R.string.days);
			}else{
				period = AppContext.getContext().getBaseContext().getString(R.string.day);
			}
			break;
		case 1:
			if(patternData.baseLength>1){
				period = AppContext.getContext().getBaseContext().getString(R.string.weeks);
			}else{
				period = AppContext.getContext().getBaseContext().getString(R.string.week);
			}
			break;
		default:
			break;
		}

		return patternData.baseLength + " " + period;
	}

	/**
	 * @return the formattedClose
	 */
	public String getFormattedClose(boolean isIndexChart) {
		if (isIndexChart) {
			return mNotationForIndex(close);
		}
		return mNotation(close);
	}

	/**
	 * @return the formattedDateTime
	 */
	public String getFormattedDateTime() {

		// datetime is read as milliseconds since the epoch and formatted in the device's default
		// time zone; the cut-off of 4 matches the intraday codes 4 to 9 in ProtoBufDataModel.
		Date date = new Date(datetime);
		int periodicity = ChartSettings.getInstance().getPeriodicity();
		SimpleDateFormat simpleDateFormat;
		// intraday periodicities show the time as well
		if (periodicity >= 4) {
			simpleDateFormat = new SimpleDateFormat("HH:mm yyyy/MM/dd");
		} else {
			simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
		}

		return simpleDateFormat.format(date);
	}

	/**
	 * @return the formattedHigh
	 */
	public String getFormattedHigh(boolean isIndexChart) {

		if (isIndexChart) {
			return mNotationForIndex(high);
		}
		return mNotation(high);

	}

	/**
	 * @return the formattedLow
	 */
	public String getFormattedLow(boolean isIndexChart) {

		if (isIndexChart) {
			return mNotationForIndex(low);
		}
		return mNotation(low);
	}

	/**
	 * @return the formattedPatternType
	 */
	public String getFormattedPatternType() {

		String patternType = patternData.type;

		// Matching ignores case but needs the whole string, so "cup with handle" maps to the
		// cup-with-handle label and not to "Cup"; a null type throws a NullPointerException here.
		if (patternType.equalsIgnoreCase("Cup")) {
			return AppContext.getContext().getResources().getString(R.string.pattern_type_cup);
		} else if (patternType.equalsIgnoreCase("Cup With Handle")) {
			return AppContext.getContext().getResources().getString(R.string.pattern_type_cup_handle);
		} else if (patternType.equalsIgnoreCase("Flat Base")) {
			return AppContext.getContext().getResources().getString(R.string.pattern_type_flat_base);
		} else if (patternType.equalsIgnoreCase("Ascending Base")) {
			return AppContext.getContext().getResources().getString(R.string.pattern_type_ascending_base);
		} else if (patternType.equalsIgnoreCase("Double Bottom")) {
			return AppContext.getContext().getResources().getString(R.string.pattern_type_double_bottom);
		} else if (patternType.equalsIgnoreCase("Consolidation")) {
			return AppContext.getContext().getResources().getString(R.string.pattern_type_consolidation);
		}
		else if (patternType.equalsIgnoreCase("Saucer")) {
			return AppContext.getContext().getResources().getString(R.string.pattern_type_saucer);
		}
		else if (patternType.equalsIgnoreCase("Saucer With Handle")) {
			return AppContext.getContext().getResources().getString(R.string.pattern_type_saucer_handle);
		}
		else if (patternType.equalsIgnoreCase("IPO Base")) {
			return AppContext.getContext().getResources().getString(R.string.pattern_type_ipo_base);
		}
		else if (patternType.equalsIgnoreCase("Tight Area")) {
			return AppContext.getContext().getResources().getString(R.string.pattern_type_tight_area);
		}
		else {
			// return any other label untranslatable
			return patternType;
		}
	}

	/**
	 * @return the formattedPivotPrice
	 */
	public String getFormattedPivotPrice() {
		return String.format("%.2f", patternData.pivotPrice);
	}

	/**
	 * @return the formattedPriceChange
	 */
	public String getFormattedPriceChange() {

		// Both values are shown as given with two decimals: 1.5 and 2.3 give "1.50 (2.30%)".
		return String.format("%.2f (%.2f%%)", priceDollarChange, pricePercentChange);

	}

	/**
	 * @return the formattedVolume
	 */
	public String getFormattedVolume() {
		return mNotation(volume);
	}

	/**
	 * @return the formattedVolumeRate
	 */
	public String getFormattedVolumeRate() {
		// volumeRate is treated as already a percentage: 150.4 gives "(150%)".
		return String.format("(%.0f%%)", volumeRate);
	}

	/**
	 * @return the formattedY
	 */
	public String getFormattedY(boolean isIndexChart) {
		return getFormatted(isIndexChart, yValue);
	}

	/**
	 * Uses its argument rather than the yValue field, so it can format any moving-average value by
	 * the same rule as close, high and low.
	 */
	public String getMovingAverageY(float yValue, boolean isIndexChart) {
		if (isIndexChart) {
			return mNotationForIndex(yValue);
		}
		return mNotation(yValue);
	}

	/**
	 * Inner rather than static, so instances are created through an existing TrackPriceData, as in
	 * data.new MAData().
	 */
	public class MAData {
		public int period;
		public float yValue;
		public float price;
	}

	public class PatternData {
		public String type;
		public String baseStage;
		public float baseDepth;
		public int baseLength;
		public float pivotPrice;
	}
}
