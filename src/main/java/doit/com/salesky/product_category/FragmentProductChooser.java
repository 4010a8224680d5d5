/*
 * Shows the product categories as an expandable tree list and all products as a searchable flat
 * list, and passes the product the user taps to a FragmentProdCatChooserListener. onCreateView
 * binds the views, gives the lists created in onCreate to two ListviewAdapterTreeView instances
 * and starts product and category requests through Api. onSuccess and onFail both call updateData,
 * which rebuilds the depth-first tree while keeping the expanded state of categories already
 * shown, then refilters the search list. The adapters hold the same list objects as this fragment,
 * so each rebuild changes those lists in place and then calls notifyDataSetChanged.
 */
package doit.com.salesky.product_category;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import doit.com.salesky.ParentFragment;
import doit.com.salesky.R;
import doit.com.salesky.api.Api;
import doit.com.salesky.api.Model.Product;
import doit.com.salesky.api.Model.ProductCategory;
import doit.com.salesky.api.Model.RequestTime;
import doit.com.salesky.product_category.adapters.ListviewAdapterTreeView;
import doit.com.salesky.product_category.model.TreeModelWrapper;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Call FragmentProductChooser.newInstance() to create this fragment
 */
public class FragmentProductChooser extends ParentFragment implements Api.OnApiRequestListener {
    /**
     * Returned by getCustomTag, so it is the key under which onRefresh records the call time in
     * RequestTime.
     */
    public static final String TAG = "doit.com.salesky.product_category.FragmentProductChooser";

    private static final String KEY_ENABLE_SEARCH = "bEnableSerach";

    private RelativeLayout rlSearchLayout;
    private ListView lvNormalList;
    private ListView lvSearchList;
    private SwipeRefreshLayout srNormalList;
    private SwipeRefreshLayout srSearchList;
    private ImageButton btSearch;
    private TextView tvCancel;
    private EditText etSearchText;

    private TextView tvOnlyForTest;

    private FragmentProdCatChooserListener listener;
    private ListviewAdapterTreeView adapterTreeView;
    private ListviewAdapterTreeView adapterSearchView;
    /**
     * Depth-first flat tree backing adapterTreeView; it is only cleared and refilled, never
     * replaced, because the adapter keeps this exact list object.
     */
    private ArrayList<TreeModelWrapper> arrWrapperTree;
    /**
     * Every product wrapped at level 0, the source that updateSearchList filters.
     */
    private ArrayList<TreeModelWrapper> arrWrapperProductList;
    /**
     * Filtered products backing adapterSearchView; it holds the same wrapper objects as
     * arrWrapperProductList.
     */
    private ArrayList<TreeModelWrapper> arrWrapperSearchList;


    /**
     * The search flag goes into the arguments Bundle, while the listener is only set on this
     * instance.
     */
    public static FragmentProductChooser newInstance(FragmentProdCatChooserListener listener, boolean bEnableSearch){
        FragmentProductChooser fragment = new FragmentProductChooser();
        fragment.setListener(listener);

        Bundle args = new Bundle();
        //add parameter to Bundle
        args.putBoolean(KEY_ENABLE_SEARCH, bEnableSearch);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before onCreateView, because the adapters built there take these lists by
        // reference.
        arrWrapperTree = new ArrayList<>();
        arrWrapperProductList = new ArrayList<>();
        arrWrapperSearchList = new ArrayList<>();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_product_category_chooser, container, false);
        rlSearchLayout = (RelativeLayout) view.findViewById(R.id.rlSearchLayout);
        lvNormalList = (ListView) view.findViewById(R.id.lvNormalList);
        lvSearchList = (ListView) view.findViewById(R.id.lvSearchList);
        srNormalList = (SwipeRefreshLayout) view.findViewById(R.id.srNormalList);
        srSearchList = (SwipeRefreshLayout) view.findViewById(R.id.srSearchList);
        btSearch = (ImageButton) view.findViewById(R.id.btSearch);
        tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        etSearchText = (EditText) view.findViewById(R.id.etSearchText);

        // set listener
        btSearch.setOnClickListener(onClickListener);
        tvCancel.setOnClickListener(onClickListener);
        etSearchText.setText("");
        etSearchText.addTextChangedListener(textWatcher);

        // get and set fragment arguments
        Bundle args = getArguments();
        // When the key is missing, rlSearchLayout keeps whatever visibility the layout file gives
        // it.
        if (args.containsKey(KEY_ENABLE_SEARCH)){
            if (args.getBoolean(KEY_ENABLE_SEARCH))
                rlSearchLayout.setVisibility(View.VISIBLE);
            else
                rlSearchLayout.setVisibility(View.GONE);
        }


        adapterTreeView = new ListviewAdapterTreeView(getContext(), arrWrapperTree);
        adapterSearchView = new ListviewAdapterTreeView(getContext(), arrWrapperSearchList);
        lvNormalList.setAdapter(adapterTreeView);
        lvSearchList.setAdapter(adapterSearchView);
        lvNormalList.setOnItemClickListener(onTreeItemClickListener);
        lvSearchList.setOnItemClickListener(onSearchListItemClickListener);
        // Calling onRefresh directly sends the product and category requests as soon as the view
        // exists. The spinner then stays on until updateData finds no active PRODUCT_CATEGORY or
        // PRODUCT_GET request. The listener itself is attached only afterwards, for later
        // pull-to-refresh gestures.
        onSwipeRefreshListener.onRefresh();
        srNormalList.setRefreshing(true);
        srNormalList.setOnRefreshListener(onSwipeRefreshListener);
        srSearchList.setOnRefreshListener(onSwipeRefreshListener);

        // Fills both lists at once from the data already available through ProductCategory and
        // Product, before any response arrives.
        updateData();
        return view;
    }

    @Override
    public void updateData() {
        // API callbacks can arrive after the fragment is detached; this returns before any view is
        // touched in that case.
        if (!isAdded()) return;

        // Spinners stop only when both request kinds have finished; for example, one pending
        // category request keeps both spinning.
        if (Api.getActiveRequest(Api.REQUEST.PRODUCT_CATEGORY) + Api.getActiveRequest(Api.REQUEST.PRODUCT_GET) == 0){
            srNormalList.setRefreshing(false);
            srSearchList.setRefreshing(false);
        }

        // Each root category starts at level 0 and contributes itself plus all its descendants, so
        // the list is the whole tree in display order.
        ArrayList<TreeModelWrapper> arrWrapperWithChildren = new ArrayList<>();
        for(ProductCategory productCategory: ProductCategory.getRootCategories()){
            TreeModelWrapper Obj = new TreeModelWrapper(productCategory, 0);
            arrWrapperWithChildren.addAll(getSubCategoriesAndProducts(Obj));
        }

        // revalidate if sub categories and products are unactive refresh the list until there are only active objects
        for (Iterator iter = arrWrapperTree.iterator(); iter.hasNext();) {
            TreeModelWrapper treeObj = ((TreeModelWrapper)iter.next());
            if (!treeObj.getObject().isValid())
                iter.remove();
        }

        // For a wrapper equal to one already shown (found with indexOf, so by TreeModelWrapper's
        // equals), the old node's first child tells whether it was expanded, and the new node's
        // children get the same visibility. So a category the user opened stays open after a
        // refresh. Wrappers not found keep the visibility TreeModelWrapper gives them.
        for (TreeModelWrapper wrapper : arrWrapperWithChildren) {
            if (!wrapper.getObject().isValid())
                continue;

            int index = arrWrapperTree.indexOf(wrapper);
            // if wrapper object is already in list
            if (index != -1){
                // obj in list has children and first obj is visible, because check only first obj
                if (arrWrapperTree.get(index).getArrChildren().size() > 0){
                    if (arrWrapperTree.get(index).getArrChildren().get(0).isVisible())
                        wrapper.setChildrenVisible(wrapper, true);
                    else
                        wrapper.setChildrenVisible(wrapper, false);
                }
            }
        }
        // Clear and addAll rather than reassigning keeps the list object the adapter reads.
        arrWrapperTree.clear();
        arrWrapperTree.addAll(arrWrapperWithChildren);
        adapterTreeView.notifyDataSetChanged();

        // The product list is rebuilt on every update, so searches see new or removed products.
        updateProductList();
        adapterSearchView.notifyDataSetChanged();
    }

    private void updateProductList(){
        ArrayList<Product> allProducts = Product.getAllProduct();
        // the first row is the product spinners' "Clear" placeholder, which the search leaves out
        allProducts.remove(0);
        arrWrapperProductList.clear();
        for (Product product : allProducts){
            TreeModelWrapper Obj = new TreeModelWrapper(product, 0);
            arrWrapperProductList.add(Obj);
        }
        // Reapplies the text already typed, so the search results match the refreshed products.
        updateSearchList(etSearchText.getText().toString());
    }

    /**
     * Case-insensitive substring match on the product name. An empty query keeps every product,
     * and "cof" matches "Coffee". Only Product wrappers pass.
     */
    private void updateSearchList(String text){
        arrWrapperSearchList.clear();
        for (TreeModelWrapper wrapper: arrWrapperProductList){
            if (wrapper.getObject() instanceof Product){
                if (((Product)wrapper.getObject()).getName().toLowerCase().contains(text.toLowerCase())){
                    arrWrapperSearchList.add(wrapper);
                }
            }
        }
    }

    /**
     * this method set object TreeModelWrapper node childrens for treeview list
     * @param rootObj ProductCategory obj wraped to TreeModelWrapper
     * @return return TreeModelWrapper array with parent childrens (categories, products)
     *
     * <ul>
     *     <li>                1.level </li>
     *     <li>      --------  2.level  --------- </li>
     *     <li>        3.level      3.level       </li>
     *     <li>     4.level 4.level 4.level</li>
     * </ul>
     * <ul>return <br>rootObj <br>level 1. <br>2. level <br>3.level <br>4.level</br></br></br></br></ul>
     */
    private ArrayList<TreeModelWrapper> getSubCategoriesAndProducts(TreeModelWrapper rootObj){

        // Result order is the root, then each subcategory followed by its whole subtree, then the
        // root's own products. For root R with subcategory S holding product p2, and own product
        // p1, the result is R(0), S(1), p2(2), p1(1). The root's children list gets its direct
        // subcategories then its direct products, and the expand checks in updateData and
        // onTreeItemClickListener read the first entry of that list.
        ArrayList<TreeModelWrapper> arrAllCategories = new ArrayList<>();

        arrAllCategories.add(rootObj);

        // get actual node level
        int level = rootObj.getLevel() + 1;
        // get root sub category sub categories
        ArrayList<TreeModelWrapper> arrRootSubCategories = arrSubCategories((ProductCategory)rootObj.getObject(), level);
        // get root sub category products
        ArrayList<TreeModelWrapper> arrRootProducts = arrProducts((ProductCategory)rootObj.getObject(), level);

        //get next level category child
        rootObj.getArrChildren().addAll(arrRootSubCategories);
        rootObj.getArrChildren().addAll(arrRootProducts);

        for (TreeModelWrapper Obj : arrRootSubCategories){
            arrAllCategories.addAll(getSubCategoriesAndProducts(Obj));
        }

        //  add root sub categories products
        arrAllCategories.addAll(arrRootProducts);

        // return all categories
        return arrAllCategories;
    }

    /**
     * Return array with all products into one ProductCategory Object SubCategories
     * @param category object whic contains all products
     * @param level level of depth where products are
     * @return only products whic are in ProductCategory Object
     */
    private ArrayList<TreeModelWrapper> arrProducts(ProductCategory category, int level){
        ArrayList<TreeModelWrapper> arr = new ArrayList<>();
        // Each product of the category gets a new wrapper at the given level.
        for(Product product : category.getProducts()){
            TreeModelWrapper objWrapper = new TreeModelWrapper(product, level);
            arr.add(objWrapper);
        }
        return arr;
    }

    /**
     * Return array with SubCategories into one ProductCategory Object
     * @param category object whic contain sub SubCategories
     * @param level level of depth where sub Categories are
     * @return only SubCategories whic are in ProductCategory Object
     */
    private ArrayList<TreeModelWrapper> arrSubCategories(ProductCategory category, int level){
        ArrayList<TreeModelWrapper> arr = new ArrayList<>();
        // Only direct subcategories are wrapped here; getSubCategoriesAndProducts recurses into
        // them.
        for(ProductCategory subCategory : category.getSubcategories()){
            TreeModelWrapper objWrapper = new TreeModelWrapper(subCategory, level);
            arr.add(objWrapper);
        }
        return arr;
    }

    @Override
    public String getCustomTag() {
        return TAG;
    }

    /**
     * Success and failure both rebuild the lists; updateData also turns off the spinners once no
     * request of either kind is active.
     */
    @Override
    public void onSuccess(Object response, Api.REQUEST request, String tag) {
        realm.beginTransaction();
        realm.commitTransaction();
        updateData();
    }

    @Override
    public void onFail(Object response, Api.REQUEST request, Api.Error error) {
        updateData();
    }

    private void setListener(FragmentProdCatChooserListener listener){
        this.listener = listener;
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Refilters on every keystroke, including the change made when Cancel clears the
            // field, which restores the full product list.
            updateSearchList(etSearchText.getText().toString());
            adapterSearchView.notifyDataSetChanged();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Search swaps which SwipeRefreshLayout is visible. Both lists stay built, so
            // switching shows their current contents without a new request.
            switch (v.getId()){
                case R.id.btSearch:
                    btSearch.setVisibility(View.INVISIBLE);
                    tvCancel.setVisibility(View.VISIBLE);
                    etSearchText.setVisibility(View.VISIBLE);
                    srNormalList.setVisibility(View.INVISIBLE);
                    srSearchList.setVisibility(View.VISIBLE);
                    break;
                case R.id.tvCancel:
                    btSearch.setVisibility(View.VISIBLE);
                    tvCancel.setVisibility(View.INVISIBLE);
                    etSearchText.setVisibility(View.INVISIBLE);
                    srNormalList.setVisibility(View.VISIBLE);
                    srSearchList.setVisibility(View.INVISIBLE);
                    // Clearing the text fires textWatcher, which refills the search list with
                    // every product for the next search.
                    etSearchText.setText("");
                    break;
            }
        }
    };

    private AdapterView.OnItemClickListener onTreeItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            TreeModelWrapper wrapperObj = adapterTreeView.getItem(position);
            // Products go to the listener. Tapping a category flips its children between shown and
            // hidden, taking the current state from the first child, and a category with no
            // children is only redrawn.
            if (wrapperObj.getObject() instanceof Product){
                Product productObj = (Product) wrapperObj.getObject();
                // The listener is not kept when the system recreates the fragment.
                if (listener != null)
                    listener.onProductChoosed(productObj);
            }else{
                if (wrapperObj.getArrChildren().size() > 0)
                    wrapperObj.setChildrenVisible(wrapperObj, !wrapperObj.getArrChildren().get(0).isVisible());
                adapterTreeView.notifyDataSetChanged();
            }
        }
    };

    private AdapterView.OnItemClickListener onSearchListItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            TreeModelWrapper wrapperObj = adapterSearchView.getItem(position);
            // Only products react here; the search list holds no categories.
            if (wrapperObj.getObject() instanceof Product){
                Product productObj = (Product) wrapperObj.getObject();
                // The listener is not kept when the system recreates the fragment.
                if (listener != null)
                    listener.onProductChoosed(productObj);
            }
        }
    };

    /**
     * Shared by both swipe layouts. It records the call time under this fragment's tag and
     * requests products and categories with this fragment as the callback, so their results end in
     * onSuccess or onFail.
     */
    SwipeRefreshLayout.OnRefreshListener onSwipeRefreshListener = new SwipeRefreshLayout.OnRefreshListener(){

        @Override
        public void onRefresh() {
            RequestTime.saveLastSuccesfullCall(getCustomTag());
            Api.getProduct(FragmentProductChooser.this, false);
            Api.getProductCategory(Api.getLangCode(), FragmentProductChooser.this);
            Log.i("CHOOSER", "Tag " + getCustomTag());
        }
    };

    /**
     * Receives the product tapped in either list.
     */
    public  interface FragmentProdCatChooserListener{
        void onProductChoosed(Product product);
    }

}
