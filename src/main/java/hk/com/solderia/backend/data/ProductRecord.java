/*
 * Plain bean for one product row, filled by Gson during the sync and stored in the product table.
 * Every field, keys and price included, is a String, so nothing is parsed or checked here and each
 * number must be converted by its reader.
 */
package hk.com.solderia.backend.data;

/**
 * A product a center sells, as synced into the "product" table.
 */
public class ProductRecord {

    private String productkey;
    /**
     * A String here, while SlideRecord and TitleTranslation hold centerkey as an int, so matching
     * a product to those records needs a conversion.
     */
    private String centerkey;
    private String category;
    private String englishname;
    private String chinesename;
    private String code;
    /**
     * Price stays text, so "12.50" and "12.5" are different strings; parse them before comparing
     * or adding amounts.
     */
    private String price;
    private String status;
    private String remarks;
    /**
     * Stored as sent; nothing here interprets the notification text.
     */
    private String notification;

    public String getProductkey() {
        return productkey;
    }

    public void setProductkey(String productkey) {
        this.productkey = productkey;
    }

    public String getCenterkey() {
        return centerkey;
    }

    public void setCenterkey(String centerkey) {
        this.centerkey = centerkey;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getEnglishname() {
        return englishname;
    }

    public void setEnglishname(String englishname) {
        this.englishname = englishname;
    }

    public String getChinesename() {
        return chinesename;
    }

    public void setChinesename(String chinesename) {
        this.chinesename = chinesename;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }
}
