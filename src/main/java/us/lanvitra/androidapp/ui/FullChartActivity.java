package us.lanvitra.androidapp.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanvitra.chartview.fragment.ChartViewFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import us.lanvitra.androidapp.R;
import us.lanvitra.androidapp.params.StockPriceParams;

/**
 * Landscape full-screen chart of a stock ("chartType" "stock") or an index, started by
 * ItemAssessFragment and IndexChartFragment. Their sticky StockPriceParams carries the chart data
 * and the frequency position; a tapped frequency goes back to them as IndexParams (stock) or
 * CountParams (index), and the StockPriceParams they post after reloading refreshes the chart.
 */
public class FullChartActivity extends BaseActivity {

    /**
     * Frequency labels by list position. Stocks add the minute charts; their periodicities skip
     * 3, so position 3 is periodicity 4.
     */
    private static final int[] STOCK_FREQS = {R.string.freq_daily, R.string.freq_week, R.string.freq_month,
            R.string.last_5days_1_minute, R.string.last_10days_1_minute, R.string.last_5days_5_minute,
            R.string.last_10days_5_minute, R.string.last_10days_30_minute, R.string.last_20days_60_minute};
    private static final int[] INDEX_FREQS = {R.string.freq_daily, R.string.freq_week, R.string.freq_month};

    TextView title;
    RecyclerView freqRv;
    ProgressBar assessPb;
    TextView chartNotAvailable;

    private String chartType;
    private ChartViewFragment chartFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_full_chart);
        ButterKnife.bind(this);
        title.setText(getIntent().getStringExtra("name"));
        chartType = getIntent().getStringExtra("chartType");
        freqRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Delivers the sticky StockPriceParams at once.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The first event builds the chart and the frequency list; later ones only refresh the chart.
     */
    @Subscribe(sticky = true)
    public void showChart(StockPriceParams params) {
        if (chartFragment == null) {
            EventBus.getDefault().removeStickyEvent(params);
            int[] freqs = "stock".equals(chartType) ? STOCK_FREQS : INDEX_FREQS;
            freqRv.setAdapter(new FrequencyAdapter(this, freqs, chartType, params.position, assessPb));
            chartFragment = ChartViewFragment.newInstance(params.symbol, params.label);
            chartFragment.setOnChartFinishedListener(new ChartStateListener(this));
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.full_chart_container, chartFragment)
                    .commitAllowingStateLoss();
        } else {
            chartFragment.refreshChart(params.symbol);
        }
    }

    void back() {
        finish();
    }

    static class FrequencyAdapter extends RecyclerView.Adapter<FraqViewHolder> {
        private final Context context;
        private final int[] freqs;
        final String chartType;
        final View progressBar;
        /**
         * The label view last bound at each position, so the old choice can be cleared.
         */
        final SparseArray<TextView> freqViews = new SparseArray<>();
        int currentPosition;
        /**
         * The periodicity of currentPosition: positions after the third are one higher.
         */
        int selectedPosition;

        FrequencyAdapter(Context context, int[] freqs, String chartType, int position, View progressBar) {
            this.context = context;
            this.freqs = freqs;
            this.chartType = chartType;
            this.progressBar = progressBar;
            this.currentPosition = position;
            this.selectedPosition = position > 2 ? position + 1 : position;
        }

        @Override
        public int getItemCount() {
            return freqs.length;
        }

        @Override
        public FraqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FraqViewHolder(LayoutInflater.from(context).inflate(R.layout.item_full_chart_freq, parent, false));
        }

        @Override
        public void onBindViewHolder(FraqViewHolder holder, int position) {
            holder.freq.setText(freqs[position]);
            holder.freq.setSelected(position == currentPosition);
            freqViews.put(position, holder.freq);
            holder.freq.setOnClickListener(new FreqSelectListener(this, holder));
        }
    }

    static class FraqViewHolder extends RecyclerView.ViewHolder {
        final TextView freq;

        FraqViewHolder(View itemView) {
            super(itemView);
            freq = (TextView) itemView;
        }
    }
}
