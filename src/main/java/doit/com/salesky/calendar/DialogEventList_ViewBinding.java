/*
 * Wires DialogEventList to its inflated layout: the constructor looks up the four views and stores
 * them in the fragment's fields. It also sends clicks on the close and new buttons to close and
 * createNewEvent. unbind undoes the same steps, and the fragment calls it from onDestroyView.
 */
package doit.com.salesky.calendar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import doit.com.salesky.R;

public class DialogEventList_ViewBinding implements Unbinder {
      private DialogEventList target;

      private View btCloseView;
      private View btNewView;

      @UiThread
      public DialogEventList_ViewBinding(DialogEventList target, View source) {
            this.target = target;

            View view;
            // findRequiredView throws if the id is missing from the layout; the message names both
            // the field and the click method bound to it.
            target.btClose = Utils.castView(view = Utils.findRequiredView(source, R.id.btClose, "field 'btClose' and method 'close'"), R.id.btClose, "field 'btClose'", ImageButton.class);
            btCloseView = view;
            // The debouncing listener drops further clicks until a posted re-enable step runs, so
            // a quick double tap reaches the fragment once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                  @Override
                  public void doClick(View clicked) {
                        target.close(clicked);
                  }
            });
            target.btNew = Utils.castView(view = Utils.findRequiredView(source, R.id.btNew, "field 'btNew' and method 'createNewEvent'"), R.id.btNew, "field 'btNew'", ImageButton.class);
            btNewView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                  @Override
                  public void doClick(View clicked) {
                        target.createNewEvent(clicked);
                  }
            });
            target.tvToday = Utils.findRequiredViewAsType(source, R.id.tvToday, "field 'tvToday'", TextView.class);
            target.lvEvents = Utils.findRequiredViewAsType(source, R.id.lvEvents, "field 'lvEvents'", ListView.class);
      }

      @CallSuper
      @Override
      public void unbind() {
            DialogEventList target = this.target;
            // A second unbind throws, because target is nulled right after this check.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.btClose = null;
            target.btNew = null;
            target.tvToday = null;
            target.lvEvents = null;

            // Click listeners are removed from the stored views so they no longer hold the inner
            // classes that point at the fragment.
            btCloseView.setOnClickListener(null);
            btCloseView = null;
            btNewView.setOnClickListener(null);
            btNewView = null;
      }
}
