/*
 * Binds the views of FragmentCalendar's layout to its fields and sends clicks on six views to its
 * handlers. The constructor finds each view by id and attaches a debounced listener where a
 * handler is bound. unbind must be called once afterwards: it clears the fragment's fields and
 * detaches the listeners, and a repeat call throws IllegalStateException.
 */
package doit.com.salesky.calendar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import doit.com.salesky.R;

public class FragmentCalendar_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses null to detect a repeat
   * call.
   */
  private FragmentCalendar target;

  /**
   * Views that carry click listeners, kept so unbind can remove the listeners after the target's
   * fields are gone.
   */
  private View btNewView;
  private View btRefreshView;
  private View btTodayView;
  private View btPersonalView;
  private View btGroupView;
  private View tvSelectGroupsView;

  /**
   * Must run on the UI thread. A missing id or a view of the wrong class throws during
   * construction, and the message names the field from the description string.
   */
  @UiThread
  public FragmentCalendar_ViewBinding(final FragmentCalendar target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btNew, "field 'btNew' and method 'createNewEvent'");
    target.btNew = Utils.castView(view, R.id.btNew, "field 'btNew'", ImageButton.class);
    btNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.createNewEvent(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btRefresh, "field 'btRefresh' and method 'refresh'");
    target.btRefresh = Utils.castView(view, R.id.btRefresh, "field 'btRefresh'", ImageButton.class);
    btRefreshView = view;
    // refresh takes no argument, so the clicked view is discarded for this button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.refresh();
      }
    });
    target.tvYearMonth = Utils.findRequiredViewAsType(source, R.id.tvYearMonth, "field 'tvYearMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btToday, "field 'btToday' and method 'goToday'");
    target.btToday = Utils.castView(view, R.id.btToday, "field 'btToday'", Button.class);
    btTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goToday(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btPersonal, "field 'btPersonal' and method 'filterPersonal'");
    target.btPersonal = Utils.castView(view, R.id.btPersonal, "field 'btPersonal'", Button.class);
    btPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.filterPersonal(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btGroup, "field 'btGroup' and method 'filterGroup'");
    target.btGroup = Utils.castView(view, R.id.btGroup, "field 'btGroup'", Button.class);
    btGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.filterGroup(clicked);
      }
    });
    target.cbSelectGroups = Utils.findRequiredViewAsType(source, R.id.cbSelectGroups, "field 'cbSelectGroups'", CheckBox.class);
    // tvSelectGroups has no field on the target and is bound only for its click handler, so
    // tvSelectGroupsView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.tvSelectGroups, "method 'selectGroups'");
    tvSelectGroupsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectGroups(clicked);
      }
    });
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCalendar target = this.target;
    // Blocks a second unbind, which would otherwise hit null view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btNew = null;
    target.btRefresh = null;
    target.tvYearMonth = null;
    target.btToday = null;
    target.btPersonal = null;
    target.btGroup = null;
    target.cbSelectGroups = null;
    target.pbLoading = null;

    // Listeners are removed through the stored views because the target's fields were nulled
    // above; the tvSelectGroups view exists only here.
    btNewView.setOnClickListener(null);
    btNewView = null;
    btRefreshView.setOnClickListener(null);
    btRefreshView = null;
    btTodayView.setOnClickListener(null);
    btTodayView = null;
    btPersonalView.setOnClickListener(null);
    btPersonalView = null;
    btGroupView.setOnClickListener(null);
    btGroupView = null;
    tvSelectGroupsView.setOnClickListener(null);
    tvSelectGroupsView = null;
  }
}
