/*
 * Edits a list of product selections, one row each, where every row has a searchable category
 * spinner and a product spinner. The adapter changes the caller's list in place: the add button
 * appends a blank selection, the remove button deletes a row, and spinner picks write ids and
 * names into that row's selection. Choosing a category narrows the product spinner to that
 * category's products. Category id "-1" or product id -1 acts as a clearing choice. Row 0 carries
 * the headings and the add button, other rows carry a remove button, and edit mode decides whether
 * any control is enabled.
 */
package doit.com.salesky.worklog.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import doit.com.salesky.R;
import doit.com.salesky.Translation;
import doit.com.salesky.api.Model.Product;
import doit.com.salesky.api.Model.RepairProductCategory;
import doit.com.salesky.custom_views.CustomSpinnerWithSearch;
import doit.com.salesky.worklog.model.ProductSelection;

import java.util.List;

public class ProductChooserRecyclerViewAdapter extends RecyclerView.Adapter<ProductChooserRecyclerViewAdapter.ViewHolder>{
    private static final String TAG = "ProductChooserRecyclerV";

    /**
     * Holds the caller's list reference, so every add, remove and field change made here is seen
     * by the caller.
     */
    private List<ProductSelection> mProductSelectedList;
    /**
     * When false, both spinners and both buttons are disabled on every bind.
     */
    private boolean mIsEditMode;

    public ProductChooserRecyclerViewAdapter(List<ProductSelection> productSelection, boolean isEditMode){
        mProductSelectedList = productSelection;
        mIsEditMode = isEditMode;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSelectCategory;
        public TextView tvProduct;
        public CustomSpinnerWithSearch csProductCategory;
        public CustomSpinnerWithSearch csProduct;
        public ImageButton ibRemove;
        public ImageButton ibAdd;

        public ViewHolder(View v) {
            super(v);
            tvSelectCategory = (TextView) v.findViewById(R.id.tv_select_category);
            tvProduct = (TextView) v.findViewById(R.id.tv_product);
            csProductCategory = (CustomSpinnerWithSearch) v.findViewById(R.id.cs_product_category);
            csProduct = (CustomSpinnerWithSearch) v.findViewById(R.id.cs_product);
            ibRemove = (ImageButton) v.findViewById(R.id.ib_remove);
            ibAdd = (ImageButton) v.findViewById(R.id.ib_add);
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ProductChooserRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_worklog_new_or_edit_recyclerview_row, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Labels come from the translation lookup on each bind.
        holder.tvSelectCategory.setText(Translation.getTranslation(Translation.Key.Select_Category_749));
        holder.tvProduct.setText(Translation.getTranslation(Translation.Key.Product_Model_105));

        // Only the first row shows the headings and the add button. Other rows hide the headings
        // with INVISIBLE, which keeps the columns aligned, and show a remove button instead.
        if (holder.getAdapterPosition()==0) {
            holder.tvSelectCategory.setVisibility(View.VISIBLE);
            holder.tvProduct.setVisibility(View.VISIBLE);
            holder.ibAdd.setVisibility(View.VISIBLE);
            holder.ibRemove.setVisibility(View.GONE);
        } else {
            holder.tvSelectCategory.setVisibility(View.INVISIBLE);
            holder.tvProduct.setVisibility(View.INVISIBLE);
            holder.ibAdd.setVisibility(View.GONE);
            holder.ibRemove.setVisibility(View.VISIBLE);
        }

        holder.csProductCategory.enableKeyboard(false);
        holder.csProduct.enableKeyboard(false);

        // Set in both branches because a recycled holder may carry the other state.
        if ( mIsEditMode ) {
            holder.csProductCategory.setEnabled(true);
            holder.csProduct.setEnabled(true);
            holder.ibAdd.setEnabled(true);
            holder.ibRemove.setEnabled(true);
        } else {
            holder.csProductCategory.setEnabled(false);
            holder.csProduct.setEnabled(false);
            holder.ibAdd.setEnabled(false);
            holder.ibRemove.setEnabled(false);

        }

        // Spinner text is restored from the model, since a recycled holder may still show another
        // row's picks.
        holder.csProductCategory.setText(mProductSelectedList.get(position).getProductCategoryName());
        holder.csProduct.setText(mProductSelectedList.get(position).getProductName());
        holder.csProductCategory.updateData(RepairProductCategory.getAllProductCategory());

        // With a category chosen, the spinner's selection is cast to RepairProductCategory and the
        // product list is narrowed to its id. With no category, all products are offered.
        if (!holder.csProductCategory.getText().isEmpty()) {
            RepairProductCategory productCategory = (RepairProductCategory) holder.csProductCategory.getSelection();
            holder.csProduct.updateData(Product.getProductsByRelationParentId(productCategory.getCategory_id()));
        } else {
            holder.csProduct.updateData(Product.getAllProduct());
        }

        // Appends a blank selection at the end. After the add, startPos is size-1 and endPos is
        // size, so a list that grows to 3 notifies an insert at 2 and a change of 1 item at 2.
        holder.ibAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductSelection productSelection = new ProductSelection();
                mProductSelectedList.add(productSelection);

                int startPos = mProductSelectedList.size() - 1;
                int endPos = mProductSelectedList.size();

                notifyItemInserted(startPos);
                notifyItemRangeChanged(startPos, endPos-startPos);
            }
        });

        holder.ibRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The last remaining row is never removed, so at least one row always stays.
                if ( mProductSelectedList.size() > 1) {
                    mProductSelectedList.remove(holder.getAdapterPosition());

                    int startPos = holder.getAdapterPosition();
                    int endPos = mProductSelectedList.size();

                    notifyItemRemoved(holder.getAdapterPosition());
                    notifyItemRangeChanged(holder.getAdapterPosition(), endPos - startPos);
                }
            }
        });

        // The row index is read with getAdapterPosition when the callback fires, so it follows
        // rows that have moved since this bind.
        holder.csProductCategory.setOnItemClickListener(new CustomSpinnerWithSearch.CustomSpinnerItemClickListener() {
            @Override
            public void onTextChanged(String queryText, Object selection) {
                if ( selection != null ) {
                    RepairProductCategory selectedCategory = (RepairProductCategory) selection;
                    // The "-1" category wipes both the category and the product in the model, and
                    // clears both spinners.
                    if (selectedCategory.getCategory_id().equals("-1")){
                        mProductSelectedList.get(holder.getAdapterPosition()).setProductCategoryId("");
                        mProductSelectedList.get(holder.getAdapterPosition()).setProductCategoryName("");
                        holder.csProductCategory.cleanSelect();

                        mProductSelectedList.get(holder.getAdapterPosition()).setProductId("");
                        mProductSelectedList.get(holder.getAdapterPosition()).setProductName("");
                        holder.csProduct.cleanSelect();
                    } else {
                        // A product chosen under a different category is dropped. For example, a
                        // row with category "A" and product "7" loses the product when "B" is
                        // picked, but keeps it if "A" is picked again.
                        if ( mProductSelectedList.get(holder.getAdapterPosition()).getProductId() != null
                                && !mProductSelectedList.get(holder.getAdapterPosition()).getProductId().isEmpty()
                                && mProductSelectedList.get(holder.getAdapterPosition()).getProductCategoryId() != null
                                && !(selectedCategory.getCategory_id().equals(mProductSelectedList.get(holder.getAdapterPosition()).getProductCategoryId())) ) {
                            mProductSelectedList.get(holder.getAdapterPosition()).setProductId("");
                            mProductSelectedList.get(holder.getAdapterPosition()).setProductName("");
                            holder.csProduct.cleanSelect();
                        }

                        // A product id with no category id is also dropped before the new category
                        // is stored.
                        if ( mProductSelectedList.get(holder.getAdapterPosition()).getProductCategoryId() == null
                                && mProductSelectedList.get(holder.getAdapterPosition()).getProductId() != null) {
                            mProductSelectedList.get(holder.getAdapterPosition()).setProductId("");
                            mProductSelectedList.get(holder.getAdapterPosition()).setProductName("");
                            holder.csProduct.cleanSelect();
                        }

                        // The new category is stored, and the product spinner is then limited to
                        // that category's products.
                        mProductSelectedList.get(holder.getAdapterPosition()).setProductCategoryId(selectedCategory.getCategory_id());
                        mProductSelectedList.get(holder.getAdapterPosition()).setProductCategoryName(selectedCategory.getCategory_name());

                        holder.csProduct.updateData(Product.getProductsByRelationParentId(selectedCategory.getCategory_id()));
                    }
                }
            }

            @Override
            public void onFocusChangeListener(boolean hasFocus, String queryText) {

            }
        });

        holder.csProduct.setOnItemClickListener(new CustomSpinnerWithSearch.CustomSpinnerItemClickListener() {
            @Override
            public void onTextChanged(String queryText, Object selection) {
                if ( selection != null ) {
                    Product selectedProduct = (Product) selection;
                    // Product id -1 clears the product from both the model and the spinner.
                    if ( selectedProduct.getId() == -1) {
                        mProductSelectedList.get(holder.getAdapterPosition()).setProductId("");
                        mProductSelectedList.get(holder.getAdapterPosition()).setProductName("");
                        holder.csProduct.cleanSelect();
                    } else {
                        // The numeric product id is stored as a string in the selection.
                        mProductSelectedList.get(holder.getAdapterPosition()).setProductId(String.valueOf(selectedProduct.getId()));
                        mProductSelectedList.get(holder.getAdapterPosition()).setProductName(selectedProduct.getName());
                    }
                }
            }

            @Override
            public void onFocusChangeListener(boolean hasFocus, String queryText) {

            }
        });
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Equals the size of the shared list, so rows added or removed through the buttons change
        // the count directly.
        return mProductSelectedList.size();
    }
}
