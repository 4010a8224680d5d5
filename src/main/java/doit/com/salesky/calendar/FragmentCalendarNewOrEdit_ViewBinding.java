/*
 * Binds the view fields of FragmentCalendarNewOrEdit to views found by id in an inflated layout,
 * and sends clicks on six of those views to the fragment's handler methods. The constructor does
 * every lookup and listener attachment in one pass. It keeps the clickable views in private fields
 * so that unbind can detach their listeners later. Call unbind once after construction: it nulls
 * the fragment's view fields, removes the listeners, and throws if called again.
 */
package doit.com.salesky.calendar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import doit.com.salesky.R;
import doit.com.salesky.custom_views.CustomSpinnerWithSearch;
import doit.com.salesky.custom_views.CustomSpinnerWithSearchRealm;

public class FragmentCalendarNewOrEdit_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards marks the binding as
   * already cleared.
   */
  private FragmentCalendarNewOrEdit target;

  /**
   * Kept only for views that carry a click listener, because unbind nulls the target's fields
   * before it removes the listeners and needs its own references to do that.
   */
  private View btSaveView;
  private View tvStartTimeView;
  private View tvEndTimeView;
  private View btNewCompanyView;
  private View btNewContactView;
  private View hScrollJoinUsersContainerView;

  /**
   * Every lookup is required, so a layout missing any id, or holding a view of the wrong class,
   * fails here with an IllegalStateException. The quoted description string names the field or
   * method in that message.
   */
  @UiThread
  public FragmentCalendarNewOrEdit_ViewBinding(final FragmentCalendarNewOrEdit target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // A view that is both a field and a click target is found once with findRequiredView, then
    // type-checked by castView, which is why the description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.btSave, "field 'btSave' and method 'save'");
    target.btSave = Utils.castView(view, R.id.btSave, "field 'btSave'", ImageButton.class);
    btSaveView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it, so
    // a quick double tap on save reaches target.save only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.save(clicked);
      }
    });
    target.cbEdit = Utils.findRequiredViewAsType(source, R.id.cbEdit, "field 'cbEdit'", CheckBox.class);
    target.tvStartTran = Utils.findRequiredViewAsType(source, R.id.tvStartTran, "field 'tvStartTran'", TextView.class);
    target.tvEndTran = Utils.findRequiredViewAsType(source, R.id.tvEndTran, "field 'tvEndTran'", TextView.class);
    target.tvCreator = Utils.findRequiredViewAsType(source, R.id.tvCreator, "field 'tvCreator'", TextView.class);
    target.cbAllDay = Utils.findRequiredViewAsType(source, R.id.cbAllDay, "field 'cbAllDay'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime' and method 'showStartTimeChooser'");
    target.tvStartTime = Utils.castView(view, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // showStartTimeChooser takes no argument, so the clicked view is dropped here; the
        // end-time handler below does the same.
        target.showStartTimeChooser();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime' and method 'showEndTimeChooser'");
    target.tvEndTime = Utils.castView(view, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showEndTimeChooser();
      }
    });
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tvSubject, "field 'tvSubject'", TextView.class);
    target.etSubject = Utils.findRequiredViewAsType(source, R.id.etSubject, "field 'etSubject'", EditText.class);
    target.tvCompanyTran = Utils.findRequiredViewAsType(source, R.id.tvCompanyTran, "field 'tvCompanyTran'", TextView.class);
    target.csCompany = Utils.findRequiredViewAsType(source, R.id.csCompany, "field 'csCompany'", CustomSpinnerWithSearchRealm.class);
    view = Utils.findRequiredView(source, R.id.btNewCompany, "field 'btNewCompany' and method 'createNewCompany'");
    target.btNewCompany = Utils.castView(view, R.id.btNewCompany, "field 'btNewCompany'", ImageButton.class);
    btNewCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.createNewCompany(clicked);
      }
    });
    target.tvContactTran = Utils.findRequiredViewAsType(source, R.id.tvContactTran, "field 'tvContactTran'", TextView.class);
    target.csContact = Utils.findRequiredViewAsType(source, R.id.csContact, "field 'csContact'", CustomSpinnerWithSearch.class);
    view = Utils.findRequiredView(source, R.id.btNewContact, "field 'btNewContact' and method 'createNewContact'");
    target.btNewContact = Utils.castView(view, R.id.btNewContact, "field 'btNewContact'", ImageButton.class);
    btNewContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.createNewContact(clicked);
      }
    });
    target.tvWorkNatureTran = Utils.findRequiredViewAsType(source, R.id.tvWorkNatureTran, "field 'tvWorkNatureTran'", TextView.class);
    target.csWorkNature = Utils.findRequiredViewAsType(source, R.id.csWorkNature, "field 'csWorkNature'", CustomSpinnerWithSearch.class);
    target.tvJoinTran = Utils.findRequiredViewAsType(source, R.id.tvJoinTran, "field 'tvJoinTran'", TextView.class);
    // The whole LinearLayout container is the click target, so a tap anywhere on it opens the
    // join-users popup.
    view = Utils.findRequiredView(source, R.id.hScrollJoinUsersContainer, "field 'hScrollJoinUsersContainer' and method 'showJoinUsersPopup'");
    target.hScrollJoinUsersContainer = Utils.castView(view, R.id.hScrollJoinUsersContainer, "field 'hScrollJoinUsersContainer'", LinearLayout.class);
    hScrollJoinUsersContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showJoinUsersPopup(clicked);
      }
    });
    target.tvNotesTran = Utils.findRequiredViewAsType(source, R.id.tvNotesTran, "field 'tvNotesTran'", TextView.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.etNote, "field 'etNote'", EditText.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCalendarNewOrEdit target = this.target;
    // A second unbind throws instead of doing nothing, so double teardown is reported rather than
    // hidden.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so an exception later in this method still leaves the
    // binding marked as cleared.
    this.target = null;

    target.tvTitle = null;
    target.btSave = null;
    target.cbEdit = null;
    target.tvStartTran = null;
    target.tvEndTran = null;
    target.tvCreator = null;
    target.cbAllDay = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvSubject = null;
    target.etSubject = null;
    target.tvCompanyTran = null;
    target.csCompany = null;
    target.btNewCompany = null;
    target.tvContactTran = null;
    target.csContact = null;
    target.btNewContact = null;
    target.tvWorkNatureTran = null;
    target.csWorkNature = null;
    target.tvJoinTran = null;
    target.hScrollJoinUsersContainer = null;
    target.tvNotesTran = null;
    target.etNote = null;
    target.pbLoading = null;

    // The listeners are removed through the stored views, not the target's fields, which are
    // already null by this point. These fields are set whenever the constructor has finished.
    btSaveView.setOnClickListener(null);
    btSaveView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    btNewCompanyView.setOnClickListener(null);
    btNewCompanyView = null;
    btNewContactView.setOnClickListener(null);
    btNewContactView = null;
    hScrollJoinUsersContainerView.setOnClickListener(null);
    hScrollJoinUsersContainerView = null;
  }
}
