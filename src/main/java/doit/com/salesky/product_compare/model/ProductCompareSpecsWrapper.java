/*
 * Holds one cell value of the product comparison, with a flag marking whether the value is an item
 * name; the one-argument constructor sets that flag to false.
 */
package doit.com.salesky.product_compare.model;

public class ProductCompareSpecsWrapper {
    String value;
    boolean isItemName;

    public ProductCompareSpecsWrapper(String value) {
        this.value = value;
        this.isItemName = false;
    }
    public ProductCompareSpecsWrapper(String value, boolean isItemName) {
        this.isItemName = isItemName;
        this.value = value;
    }

    public boolean isItemName() {
        return isItemName;
    }

    public String getValue() {
        return value;
    }
}
