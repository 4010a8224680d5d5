/*
 * Binds a list of DashboardData to RecyclerView rows, showing each item's color as a background
 * swatch and its name as text. The constructor keeps the given list by reference, so the owner
 * edits that list in place and then notifies the adapter. A null list counts as zero rows.
 */
package doit.com.salesky.dashboard.dashboard_horizontal;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import doit.com.salesky.R;
import doit.com.salesky.dashboard.DashboardData;

import java.util.List;

public class DashboardDataAdapter extends RecyclerView.Adapter<DashboardDataAdapter.ViewHolder> {
  private List<DashboardData> items;
  private Context context;

  public DashboardDataAdapter(Context context, List<DashboardData> items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View contentView = null;
    contentView = LayoutInflater.from(context).inflate(R.layout.dashboard_list_item, parent, false);

    return new ViewHolder(contentView);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    DashboardData data = items.get(position);
    // A null entry leaves the recycled row showing whatever it was last bound to.
    if (null != data) {
      holder.view.setBackgroundColor(data.getColor());
      holder.tv.setText(data.getName());
    }
  }

  @Override
  public int getItemCount() {
    return null != items ? items.size() : 0;
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    private View view;
    private TextView tv;

    /**
     * Both child views are looked up once per holder here, so binding only sets their values.
     */
    public ViewHolder(View itemView) {
      super(itemView);
      view = itemView.findViewById(R.id.view);
      tv = (TextView) itemView.findViewById(R.id.tv);

    }
  }

}
