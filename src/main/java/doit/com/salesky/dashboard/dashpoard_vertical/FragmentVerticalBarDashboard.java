/*
 * Shows integer values of DashboardData items as colored bars over a date range that the user
 * picks through DialogDatesPicker. onCreateView builds everything in order: it inflates the
 * layout, creates the UiHandler, wires the date button, sets a default three-month range and
 * reports it to the listener, then configures the chart and its two custom renderers. Data arrives
 * through updateData, which queues a message on UiHandler. handleMessage then calls updateChart,
 * which rescales both y axes before replacing the bar entries. updateData and clearData use
 * uiHandler and chart, so they need onCreateView to have run first.
 */
package doit.com.salesky.dashboard.dashpoard_vertical;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import doit.com.salesky.ParentFragment;
import doit.com.salesky.R;
import doit.com.salesky.dashboard.DashboardData;
import doit.com.salesky.dialogs.DialogDatesPicker;
import doit.com.salesky.utils.AppUtils;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FragmentVerticalBarDashboard extends ParentFragment implements View.OnClickListener {
    public static final String TAG = "FragmentVerticalBarDashboard";
    private BarChart chart;
    private Button btDate;
    /**
     * The range shown on the button; a dialog selection replaces both with the Calendar objects it
     * returns.
     */
    private Calendar startTime, endTime;
    /**
     * Created in onCreateView on the main thread, so its messages are handled on the main looper.
     */
    private UiHandler uiHandler;
    private OnDateChangedListener listener;

    /**
     * Both custom renderers receive the same data list as the bar entries in updateChartValue, in
     * the same order, so index i refers to the same item in all three.
     */
    private BarChartCustomRenderer barChartCustomRenderer;
    private BarChartCustomXAxisRenderer barChartCustomXAxisRenderer;


    /**
     * The listener is kept only in a field, so it is empty after recreation and updateDate then
     * skips it.
     */
    public static FragmentVerticalBarDashboard newInstance(OnDateChangedListener listener) {
        FragmentVerticalBarDashboard fragment = new FragmentVerticalBarDashboard();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vertical_bar_dashboard, container, false);
        uiHandler = new UiHandler(this);
        // initView must come before initDate, because updateDate writes to btDate; initChart needs
        // the chart found here.
        initView(view);
        initDate();
        initChart();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String getCustomTag() {
        return TAG;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_dates:
                // The dialog is seeded with the current range.
                DialogDatesPicker dialog = DialogDatesPicker.getInstances(startTime, endTime);
                dialog.setOnDatesPickerListener(new DialogDatesPicker.OnDatesPickerListener() {
                    @Override
                    public void onDatesSelected(Calendar start, Calendar end) {
                        startTime = start;
                        endTime = end;
                        // Only the button text and the listener are updated here; the chart is
                        // redrawn only when new data comes in through updateData.
                        updateDate();
                    }
                });
                dialog.show(getActivity().getSupportFragmentManager(), "DialogDatesPicker");
                break;
        }

    }

    private void initView(View view) {
        chart = (BarChart) view.findViewById(R.id.dashboard);
        btDate = (Button) view.findViewById(R.id.btn_dates);
        btDate.setOnClickListener(this);
    }

    private void initDate() {
        // Two separate Calendar instances are needed so that moving the start back does not also
        // move the end.
        endTime = Calendar.getInstance();
        startTime = Calendar.getInstance();
        endTime.setTime(new Date());
        startTime.setTime(new Date());
        // default range: the last three months
        startTime.add(Calendar.MONTH, -3);
        // Sends the default range to the listener as soon as the view is built.
        updateDate();
    }

    private void initChart() {
        /*------------- 圖表設定-----------------*/
        chart.setScaleEnabled(false);
        chart.setDrawValueAboveBar(false);  //資料不繪於Bar上方
        chart.getLegend().setEnabled(false);    //不顯示圖例
        chart.getDescription().setEnabled(false);
        // The extra offsets are left, top, right and bottom margins; the bottom margin is the
        // largest in both the tablet and the phone case.
        chart.setMinOffset(0);
        if(AppUtils.isTablet(getContext())){
            chart.setExtraOffsets(46, 90, 46, 120);   //直軸圖
        }else{
            chart.setExtraOffsets(17, 20, 17, 60);   //直軸圖
        }

     /*-----------繪圖--------------- */
        barChartCustomRenderer = new BarChartCustomRenderer(getContext(), chart, chart.getAnimator(), chart.getViewPortHandler(), AppUtils.isTablet(getContext()));
        chart.setRenderer(barChartCustomRenderer);
        // The x-axis renderer maps positions through the left axis transformer.
        barChartCustomXAxisRenderer = new BarChartCustomXAxisRenderer(getContext(), chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT));
        chart.setXAxisRenderer(barChartCustomXAxisRenderer);

        if(AppUtils.isTablet(getContext())){
            // Both renderers always get the same image height: 50 dp on tablets and 35 dp
            // otherwise, converted to pixels by AppUtils.dip2px.
            barChartCustomRenderer.setImageHeight(AppUtils.dip2px(getContext(), 50));
            barChartCustomXAxisRenderer.setImageHeight(AppUtils.dip2px(getContext(), 50));
        }else{
            barChartCustomRenderer.setImageHeight(AppUtils.dip2px(getContext(), 35));
            barChartCustomXAxisRenderer.setImageHeight(AppUtils.dip2px(getContext(), 35));
        }

        /*-----------Chart X Axis -----------------*/
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        if(AppUtils.isTablet(getContext())){
            xAxis.setTextSize(16);
        }else{
            xAxis.setTextSize(9);
        }
        xAxis.setTextColor(ColorTemplate.rgb("#7D7D7D"));
        // A granularity of 1 keeps labels on whole x values, which match the bar indices 0, 1, 2…
        // used in updateChartValue.
        xAxis.setGranularity(1);

    /*----------Chart Y Axis------------------*/
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);
        // The left axis draws only grid lines. The right axis repeats its minimum and label count,
        // so both grids fall on the same positions.
        leftAxis.setDrawLabels(false);
        leftAxis.setAxisMinimum(0);
        // Forcing exactly six labels spreads them evenly from 0 to the maximum; with a maximum of
        // 25 they sit at 0, 5, 10, 15, 20 and 25.
        leftAxis.setLabelCount(6, true);
        leftAxis.setGridLineWidth(getResources().getDimension(R.dimen.main_activity_grid_line_width));
        leftAxis.setGridColor(ContextCompat.getColor(getActivity(), R.color.lavanderGray));


        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(true);
        rightAxis.setDrawLabels(false);
        rightAxis.setAxisMinimum(0);
        rightAxis.setLabelCount(6, true);
        rightAxis.setGridLineWidth(getResources().getDimension(R.dimen.main_activity_grid_line_width));
        rightAxis.setGridColor(ContextCompat.getColor(getActivity(), R.color.lavanderGray));
        rightAxis.setTextSize(getResources().getDimension(R.dimen.main_activity_y_axis_text_size));
        rightAxis.setTextColor((ContextCompat.getColor(getActivity(), R.color.trolleyGray)));
        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The "#" pattern prints whole numbers only, so 7.6 becomes "8".
                DecimalFormat decimalFormat = new DecimalFormat("#");
                return decimalFormat.format(value);
            }
        });
    }


    private void updateDate() {
        // %tF prints each date as year-month-day, separated by an ideographic space (U+3000).
        btDate.setText(String.format("%tF \u3000 %tF", startTime.getTime(), endTime.getTime()));
        // The listener is null after recreation or when null was passed to newInstance.
        if (listener != null) {
            listener.updateDate(startTime, endTime);
        }
    }

    private void updateChart(ArrayList<DashboardData> datas) {
        // The axis maximum is set before the values, so the notifyDataSetChanged in
        // updateChartValue lays out the bars against the new scale.
        updateChartYAxisMaximum(datas);
        updateChartValue(datas);
    }

    /**
     * 更新長條圖
     */
    public void updateChartValue(ArrayList<DashboardData> datas) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        // colors runs parallel to entries: colors[i] is the color of the bar at x = i.
        int[] colors = new int[datas.size()];
        for (int i = 0; i < datas.size(); i++) {
            DashboardData data = datas.get(i);
            // The x value is the list index and the y value is the item's value; each entry also
            // carries the launcher icon as a drawable.
            BarEntry entry = new BarEntry(i, data.getValue(), getResources().getDrawable(R.mipmap.ic_launcher, null));
            entries.add(entry);
            colors[i] = data.getColor();
        }

        //更新圖片
        barChartCustomRenderer.updateCustomDatas(datas);
        barChartCustomXAxisRenderer.updateCustomDatas(datas);

        //color
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            BarDataSet barDataSet = (BarDataSet) chart.getData().getDataSetByIndex(0);
            barDataSet.setColors(colors);
            barDataSet.setValues(entries);
        } else {
            // The label is null; the legend is disabled in initChart anyway.
            BarDataSet barDataSet = new BarDataSet(entries, null);
            barDataSet.setColors(colors);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSet);
            BarData data = new BarData(dataSets);
            data.setValueTextColor((ContextCompat.getColor(getActivity(), R.color.trolleyGray)));

            if(AppUtils.isTablet(getContext())){
                data.setValueTextSize(16);
            }else{
                data.setValueTextSize(9);
            }
            // Bars sit one x unit apart, so a width of 0.55 leaves a 0.45 gap between neighbours.
            data.setBarWidth(0.55f);
            chart.setData(data);
        }

        // The data object recomputes its min and max first; then the chart recomputes its axes and
        // layout from them.
        chart.getData().notifyDataChanged();
        chart.notifyDataSetChanged();
        // Zero durations, so the redraw shows no visible animation.
        chart.animateXY(0, 0);
    }

    /**
     * y軸最大值
     */
    private void updateChartYAxisMaximum(List<DashboardData> dashboardDatas) {
        // Starting at 0 means an empty list, or one whose values are all 0 or below, gives a
        // maximum of 0.
        int maxY = 0;
        for (int i = 0, size = dashboardDatas.size(); i < size; i++) {
            if (dashboardDatas.get(i).getValue() > maxY) {
                maxY = dashboardDatas.get(i).getValue();
            }
        }
        int maximum = 5;
        // Rounds up to a multiple of 5 so the six forced labels land on whole numbers. For
        // example, a largest value of 23 gives ceil(4.6) = 5, so the maximum is 25; a largest
        // value of 25 stays at 25.
        maxY = (int) Math.ceil(maxY / (float) maximum) * maximum;


        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setAxisMaximum(maxY);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setAxisMaximum(maxY);
    }


    public interface OnDateChangedListener {
        void updateDate(Calendar startTime, Calendar endTime);
    }

    /**
     * Can be called from any thread. The chart changes only when the main looper handles the
     * queued message.
     */
    public void updateData(ArrayList<DashboardData> datas) {
        uiHandler.updateChart(datas);
    }

    /**
     * Runs directly rather than through the handler, so it must be called on the main thread. It
     * drops the chart data, so the next update builds a fresh data set.
     */
    public void clearData(){
        chart.clear();
    }


    /**
     * Static, and holds the fragment through a weak reference, so queued messages do not keep the
     * fragment alive. If the fragment has been collected, the message is ignored.
     */
    private static class UiHandler extends Handler {
        private final static int UPDATE_CHART = 1;
        private final static String KEY_CHART_DATA = "KEY_CHART_DATA";

        private final WeakReference<Fragment> reference;

        UiHandler(Fragment fragment) {
            this.reference = new WeakReference<>(fragment);
        }


        void updateChart(ArrayList<DashboardData> datas){
            Bundle bundle = new Bundle();
            // putParcelableArrayList requires DashboardData to be Parcelable; handleMessage reads
            // the list back under the same key.
            bundle.putParcelableArrayList(KEY_CHART_DATA,datas);
            // obtainMessage takes a pooled message already targeted at this handler, and
            // sendToTarget queues it.
            Message message = obtainMessage();
            message.what = UPDATE_CHART;
            message.setData(bundle);
            message.sendToTarget();
        }

        @Override
        public void handleMessage(Message msg) {
            // The cast is needed because the reference is typed as plain Fragment.
            FragmentVerticalBarDashboard fragment = (FragmentVerticalBarDashboard) reference.get();
            if (fragment == null) {
                return;
            }
            switch (msg.what) {
                case UPDATE_CHART:
                    ArrayList<DashboardData> datas = msg.getData().getParcelableArrayList(KEY_CHART_DATA);
                    fragment.updateChart(datas);
                    break;
            }
        }

    }


}
