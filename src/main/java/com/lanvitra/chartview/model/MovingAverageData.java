/*
 * Builds the drawing settings for one moving-average line: the constructor stores periodicity and
 * period, maps isSma to "sma" or "ema", and picks strokeStyle from range in one of two palettes
 * chosen by the ChartSettings colour mode.
 */
package com.lanvitra.chartview.model;

import com.lanvitra.chartview.helper.ChartSettings;

public class MovingAverageData {

	public int periodicity;

	public String strokeStyle;

	public float lineWidth = 1.01f;

	public int maPeriod;

	// 暂时只有"SMA"和"EMA"
	public String maType;

	boolean isVolume = false;

	public MovingAverageData(int periodicity, int range, int maPeriod,
							 boolean isSma, boolean isVolume) {
		this.periodicity = periodicity;

		// line colour depends on the chart colour mode
		if (ChartSettings.getInstance().getChartColorMode() != 0) {
			// Ranges outside 1 to 5 match no case and leave strokeStyle null; ranges 1 and 5 share
			// a colour in this palette.
			switch (range) {
				case 1:
					strokeStyle = "rgb(255,50,0)";
					break;

				case 2:
					strokeStyle = "rgb(0,0,0)";
					break;
				case 3:
					strokeStyle = "rgb(50,255,50)";
					break;
				case 4:
					strokeStyle = "rgb(255,50,255)";
					break;
				case 5:
					strokeStyle = "rgb(255,50,0)";
					break;
			}
		} else {
			switch (range) {
				case 1:
					strokeStyle = "#fe9833";
					break;

				case 2:
					strokeStyle = "#12337a";
					break;
				case 3:
					strokeStyle = "#A4DBFF";
					break;
				case 4:
					strokeStyle = "#A4B1FF";
					break;
				case 5:
					strokeStyle = "rgb(255,50,0)";
					break;
			}
		}

		this.maPeriod = maPeriod;

		this.maType = isSma ? "sma" : "ema";

		lineWidth = 1.01f;
		this.isVolume = isVolume;
	}
}
