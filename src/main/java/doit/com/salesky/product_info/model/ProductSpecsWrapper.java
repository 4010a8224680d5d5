package doit.com.salesky.product_info.model;

/**
 * One row of the specs list. Only the first spec of an item carries the item name; the
 * three-argument constructor leaves it null.
 */
public class ProductSpecsWrapper {
    String item;
    String name;
    String unit;
    String value;

    public ProductSpecsWrapper(String item, String name, String unit, String value) {
        this.item = item;
        this.name = name;
        this.unit = unit;
        this.value = value;
    }

    public ProductSpecsWrapper(String name, String unit, String value) {
        this.name = name;
        this.unit = unit;
        this.value = value;
    }

    public String getItem() {
        return item;
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }
}
