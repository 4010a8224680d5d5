/*
 * Represents one entry of the product comparison, either a product with its detail id, name, image
 * path and list of spec cells, or a header entry that carries only a name and spec cells.
 */
package doit.com.salesky.product_compare.model;

import java.util.ArrayList;

public class ProductCompareWrapper {
    boolean isHeader = false;
    long productDetailId;
    String name;
    String imagePath;
    ArrayList<ProductCompareSpecsWrapper> arrItems;

    public ProductCompareWrapper(long productDetailId, String name, String imagePath, ArrayList<ProductCompareSpecsWrapper> arrItems) {
        this.productDetailId = productDetailId;
        this.name = name;
        this.imagePath = imagePath;
        this.arrItems = arrItems;
    }

    /**
     * The header constructor sets isHeader and leaves productDetailId at 0 and imagePath null, so
     * those two values carry no meaning for header entries.
     */
    public ProductCompareWrapper(String name, ArrayList<ProductCompareSpecsWrapper> arrItems) {
        this.isHeader = true;
        this.name = name;
        this.arrItems = arrItems;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public long getProductDetailId() {
        return productDetailId;
    }

    public String getName() {
        return name;
    }

    public String getImagePath() {
        return imagePath;
    }

    public ArrayList<ProductCompareSpecsWrapper> getArrItems() {
        return arrItems;
    }
}
