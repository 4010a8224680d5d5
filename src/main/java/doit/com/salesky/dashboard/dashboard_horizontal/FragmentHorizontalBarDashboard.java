/*
 * Shows a horizontal bar chart, a legend list of the same items below it, and a button for picking
 * a date range. onCreateView builds the views, sets the range to the last three months and reports
 * that range to an OnDateChangedListener. That listener is expected to load data and call
 * updateData. updateData posts the list through UiHandler, and the handler then reverses it for
 * the chart, sets the axis maximum, redraws the bars and refills the legend. onCreateView must
 * have run before updateData or clearData, because the handler, chart and adapter are created
 * there.
 */
package doit.com.salesky.dashboard.dashboard_horizontal;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import doit.com.salesky.ParentFragment;
import doit.com.salesky.R;
import doit.com.salesky.dashboard.DashboardData;
import doit.com.salesky.dialogs.DialogDatesPicker;
import doit.com.salesky.utils.AppUtils;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class FragmentHorizontalBarDashboard extends ParentFragment implements View.OnClickListener {
  public static final String TAG = "FragmentHorizontalBarDashboard";
  public static final String TAG_TITLE = "TAG_TITLE";

  /**
   * May stay null; date changes are then only shown on the button text.
   */
  private OnDateChangedListener listener;
  private HorizontalBarChart chart;
  private Button btDate;
  private TextView tv_title;

  private Calendar endTime;
  private Calendar startTime;
  private UiHandler uiHandler;
  private DashboardDataAdapter adapter;
  /**
   * The adapter holds this same list, so updateChartLegend replaces its contents in place instead
   * of creating a new adapter.
   */
  private List<DashboardData> objects;

  /**
   * The title travels in the arguments bundle and is read back in initView. The listener is held
   * in this field, or taken from a listening host after recreation.
   */
  public static FragmentHorizontalBarDashboard newInstance(OnDateChangedListener listener, String title) {

    FragmentHorizontalBarDashboard fragment = new FragmentHorizontalBarDashboard();
    fragment.listener = listener;

    Bundle args = new Bundle();
    args.putString(TAG_TITLE, title);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.horizontal_bar_dashboard, container, false);

    // The handler is bound to the thread creating the view, so chart updates posted from elsewhere
    // run there.
    uiHandler = new UiHandler(this);

    initView(view);
    // initDate ends in updateDate, which writes to btDate, so initView has to run first.
    initDate();
    initChart();

    return view;
  }

  @Override
  public void onResume() {
    super.onResume();

  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_dates:
        // The dialog starts from the current range. Its callback replaces both calendars and calls
        // updateDate so the listener can reload.
        final DialogDatesPicker datesPicker = DialogDatesPicker.getInstances(startTime, endTime);
        datesPicker.setOnDatesPickerListener(new DialogDatesPicker.OnDatesPickerListener() {
          @Override
          public void onDatesSelected(Calendar startTime, Calendar endTime) {
            FragmentHorizontalBarDashboard.this.startTime = startTime;
            FragmentHorizontalBarDashboard.this.endTime = endTime;

            updateDate();
          }
        });
        datesPicker.show(getActivity().getSupportFragmentManager(), "DialogDatesPicker");
        break;
    }
  }

  private void initView(View view) {

    RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv_dashboardItemList);
    chart = (HorizontalBarChart) view.findViewById(R.id.dashboard);
    btDate = (Button) view.findViewById(R.id.btn_dates);
    tv_title = (TextView) view.findViewById(R.id.tv_title);
    // Assumes the fragment was built by newInstance; without arguments getArguments returns null
    // here.
    tv_title.setText(getArguments().getString(TAG_TITLE));

    objects = new ArrayList<>();
    adapter = new DashboardDataAdapter(getActivity(), objects);
    rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    rv.setAdapter(adapter);

    btDate.setOnClickListener(this);
  }

  private void initDate() {
    endTime = Calendar.getInstance();
    startTime = Calendar.getInstance();

    endTime.setTime(new Date());
    startTime.setTime(new Date());
    // End stays at now and start moves back three calendar months; Calendar.add clamps the day
    // when the earlier month is shorter.
    startTime.add(Calendar.MONTH, -3);

    updateDate();
  }

  private void initChart() {
    chart.setScaleEnabled(false);
    chart.getDescription().setEnabled(false);
    chart.getLegend().setEnabled(false);
    chart.getXAxis().setEnabled(false);
    chart.setDrawBorders(true);
    chart.setMinOffset(0);
    chart.setBorderWidth(this.getResources().getDimension(R.dimen.main_activity_border_width));
    chart.setBorderColor(ContextCompat.getColor(getActivity(), R.color.lavanderGray));
    if(AppUtils.isTablet(getContext())) {
      chart.setExtraOffsets(AppUtils.dip2px(getContext(), 15), AppUtils.dip2px(getContext(), 6),
              AppUtils.dip2px(getContext(), 10), AppUtils.dip2px(getContext(), 10));
    } else {
      chart.setExtraOffsets(AppUtils.dip2px(getContext(), 8), AppUtils.dip2px(getContext(), 3),
              AppUtils.dip2px(getContext(), 5), AppUtils.dip2px(getContext(), 3));
    }

    YAxis leftAxis = chart.getAxisLeft();
    leftAxis.setDrawAxisLine(false);
    leftAxis.setDrawGridLines(true);
    // Left labels are hidden and the right axis carries the numbers; both share grid styling and
    // the same maximum.
    leftAxis.setDrawLabels(false);
    leftAxis.setAxisMinimum(0f);
    // Six evenly spaced labels from 0 to the maximum give five steps. Because
    // updateChartYAxisMaximum rounds the maximum to a multiple of 5, a maximum of 25 gives ticks
    // 0, 5, 10, 15, 20, 25.
    leftAxis.setLabelCount(6, true);
    leftAxis.setGridLineWidth(this.getResources().getDimension(R.dimen.main_activity_grid_line_width));
    leftAxis.setGridColor(ContextCompat.getColor(getActivity(), R.color.lavanderGray));


    YAxis rightAxis = chart.getAxisRight();
    rightAxis.setDrawAxisLine(false);
    rightAxis.setDrawGridLines(true);
    rightAxis.setDrawLabels(true);
    rightAxis.setAxisMinimum(0f);
    rightAxis.setLabelCount(6, true);
    rightAxis.setGridLineWidth(this.getResources().getDimension(R.dimen.main_activity_grid_line_width));
    rightAxis.setGridColor(ContextCompat.getColor(getActivity(), R.color.lavanderGray));
    if(AppUtils.isTablet(getContext())) {
      rightAxis.setTextSize(16f);
    } else {
      rightAxis.setTextSize(11f);
    }
    rightAxis.setTextColor(ContextCompat.getColor(getActivity(), R.color.trolleyGray));
    rightAxis.setValueFormatter(new IAxisValueFormatter() {
      @Override
      public String getFormattedValue(float value, AxisBase axis) {
        // The "#" pattern drops fractional digits and rounds half-even, so 12.0 prints "12", 12.5
        // prints "12" and 13.5 prints "14".
        DecimalFormat decimalFormat = new DecimalFormat("#");
        return decimalFormat.format(value);
      }
    });
  }

  private void updateDate() {
    // Each %tF prints its date as year-month-day.
    btDate.setText(String.format("%tF \u3000 %tF", startTime.getTime(), endTime.getTime()));

    // After recreation the field is empty, so the hosting fragment or activity is used if it
    // listens.
    if (listener == null && getParentFragment() instanceof OnDateChangedListener) {
      listener = (OnDateChangedListener) getParentFragment();
    } else if (listener == null && getActivity() instanceof OnDateChangedListener) {
      listener = (OnDateChangedListener) getActivity();
    }
    // When no listener can be found, the new range is only shown on the button.
    if (listener != null) {
      listener.updateDate(startTime, endTime);
    }
  }

  private void updateChart(ArrayList<DashboardData> chartDatas) {
    // The list is reversed in place and restored below, so the bars and the legend get opposite
    // orders from the same list.
    Collections.reverse(chartDatas);  // reverse order for the chart
    // The axis maximum is set before the values so the notify and animate calls in
    // updateChartValue use the new range.
    updateChartYAxisMaximum(chartDatas);
    updateChartValue(chartDatas);
    Collections.reverse(chartDatas);  // restore original order for the legend
    updateChartLegend(chartDatas);
  }

  private void updateChartValue(List<DashboardData> chartDatas) {
    ArrayList<BarEntry> chartValues = new ArrayList<>();
    int[] chartColors = new int[chartDatas.size()];

    int count = 0;
    int size = chartDatas.size();
    DashboardData chartData = null;
    for (int i = 0; i < size; i++) {
      chartData = chartDatas.get(i);
      // count always equals i, so each bar's x position is its list index.
      chartValues.add(new BarEntry(count++, chartData.getValue()));
      chartColors[i] = ((chartData.getColor()));
    }

    BarDataSet barDataSet = null;
    // An existing data set is reused so the bar width and value settings from the first build stay
    // in place. After clearData, chart data is gone and a new set is built.
    if (null != chart.getData() && chart.getData().getDataSetCount() > 0) {
      barDataSet = (BarDataSet) chart.getData().getDataSetByIndex(0);
      barDataSet.setColors(chartColors);
      barDataSet.setValues(chartValues);
    } else {
      barDataSet = new BarDataSet(chartValues, null);
      barDataSet.setColors(chartColors);
      List<IBarDataSet> barDataSets = new ArrayList<>();
      barDataSets.add(barDataSet);
      BarData barData = new BarData(barDataSets);
      // Bars fill 0.45 of the one-unit spacing between x positions.
      barData.setBarWidth(0.45f);
      barData.setDrawValues(false);
      chart.setData(barData);
    }

    // Both notify calls are needed: the first recomputes data bounds, the second recomputes axes
    // and offsets before the animation.
    chart.getData().setHighlightEnabled(false);
    chart.getData().notifyDataChanged();
    chart.notifyDataSetChanged();
    chart.animateY(1000);
  }

  private void updateChartYAxisMaximum(List<DashboardData> chartDatas) {
    // left and right yaxis maximum value;
    int maximum = 0;
    int size = chartDatas.size();
    for (int i = 0; i < size; i++) {
      if (chartDatas.get(i).getValue() > maximum) {
        maximum = chartDatas.get(i).getValue();
      }
    }
    // Example: values 7, 23 and 4 give 23, 23/5f = 4.6, ceil 5, so the maximum is 25. An empty
    // list or all zeros leave both axes at 0.
    maximum = (int) Math.ceil(maximum / 5f) * 5;

    YAxis leftAxis = chart.getAxisLeft();
    leftAxis.setAxisMaximum(maximum);

    YAxis righAxis = chart.getAxisRight();
    righAxis.setAxisMaximum(maximum);
  }

  private void updateChartLegend(ArrayList<DashboardData> chartDatas) {
    objects.clear();
    objects.addAll(chartDatas);
    adapter.notifyDataSetChanged();
  }

  public void updateData(ArrayList<DashboardData> chartDatas) {
    // Posting instead of drawing directly means the update runs on the handler's thread after the
    // current message.
    uiHandler.updateChart(chartDatas);
  }

  public void clearData() {
    // Clearing chart data sends the next updateChartValue down the new-data-set branch.
    chart.clear();
    updateChartLegend(new ArrayList<DashboardData>());
  }

  @Override
  public String getCustomTag() {
    return TAG;
  }

  private static class UiHandler extends Handler {
    private static final int UPDATE_CHART = 1;
    private static final String KEY_CHART_DATA = "KEY_CHART_DATA";
    /**
     * A weak reference means a queued message does not keep a destroyed fragment alive;
     * handleMessage drops it then.
     */
    private final WeakReference<Fragment> reference;

    UiHandler(Fragment activity) {
      reference = new WeakReference<>(activity);
    }

    void updateChart(ArrayList<DashboardData> chartDatas) {
      Bundle bundle = new Bundle();
      bundle.putParcelableArrayList(KEY_CHART_DATA, chartDatas);

      Message msg = obtainMessage();
      msg.what = UPDATE_CHART;
      msg.setData(bundle);
      msg.sendToTarget();
    }

    @Override
    public void handleMessage(Message msg) {
      // The cast holds because the handler is only built inside this fragment with itself.
      final FragmentHorizontalBarDashboard fragment = (FragmentHorizontalBarDashboard) reference.get();
      if (null == fragment) return;

      switch (msg.what) {
        case UPDATE_CHART: {
          ArrayList<DashboardData> data = msg.getData().getParcelableArrayList(KEY_CHART_DATA);
          fragment.updateChart(data);
        }
        break;
      }

    }
  }


  /**
   * Implemented by the host to reload data for a range; it is called on first display and after
   * each dialog pick.
   */
  public interface OnDateChangedListener {
    void updateDate(Calendar startTime, Calendar endTime);
  }
}
