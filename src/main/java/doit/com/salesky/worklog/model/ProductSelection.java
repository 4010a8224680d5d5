package doit.com.salesky.worklog.model;

/**
 * One product row of the work log's product chooser: the chosen category and product, ids and
 * names as text. A new row holds nulls until something is chosen.
 */
public class ProductSelection {
    Long id;
    Long workLogId;
    String productCategoryId;
    String productCategoryName;
    String productId;
    String productName;

    public void setId(Long id) {
        this.id = id;
    }

    public void setWorkLogId(Long workLogId) {
        this.workLogId = workLogId;
    }

    public String getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(String productCategoryId) {
        this.productCategoryId = productCategoryId;
    }

    public String getProductCategoryName() {
        return productCategoryName;
    }

    public void setProductCategoryName(String productCategoryName) {
        this.productCategoryName = productCategoryName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
