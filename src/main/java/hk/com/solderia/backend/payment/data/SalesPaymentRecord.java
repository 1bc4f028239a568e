package hk.com.solderia.backend.payment.data;

import j$.util.Objects;

import java.util.Date;

/**
 * Sales data object.
 */
public class SalesPaymentRecord implements PaymentRecord {

    /**
     * Center primary key.
     */
    private int centerKey;

    /**
     * Order date.
     */
    private Date orderDate;

    /**
     * Product code.
     */
    private String productCode;

    /**
     * Quantity.
     */
    private int quantity;

    /**
     * Paid amount.
     */
    private float paid;

    /**
     * Sales primary key.
     */
    private int salesKey;

    /**
     * Student primary key.
     */
    private int studentKey;

    /**
     * Total.
     */
    private float total;

    /**
     * @return Center primary key.
     */
    @Override
    public int getCenterKey() {
        return centerKey;
    }

    /**
     * @param centerKey Center primary key.
     */
    public void setCenterKey(int centerKey) {
        this.centerKey = centerKey;
    }

    /**
     * @return Order date.
     */
    public Date getOrderDate() {
        return orderDate;
    }

    /**
     * @param orderDate Order date.
     */
    public void setOrderDate(Date orderDate) {
        this.orderDate = orderDate;
    }

    /**
     * @return Product code.
     */
    public String getProductCode() {
        return productCode;
    }

    /**
     * @param productCode Product code.
     */
    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * @return Product quantity.
     */
    public int getQuantity() {
        return quantity;
    }

    /**
     * @param quantity Product quantity.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    @Override
    public float getTotalFee() {
        // For sales, the total fee is the stored total amount.
        return getTotal();
    }

    /**
     * @return Paid amount.
     */
    @Override
    public float getPaid() {
        return paid;
    }

    /**
     * @param paid Paid amount.
     */
    public void setPaid(float paid) {
        this.paid = paid;
    }

    /**
     * @return Sales primary key.
     */
    public int getSalesKey() {
        return salesKey;
    }

    /**
     * @param salesKey Sales primary key.
     */
    public void setSalesKey(int salesKey) {
        this.salesKey = salesKey;
    }

    /**
     * @return Student primary key.
     */
    @Override
    public int getStudentKey() {
        return studentKey;
    }

    /**
     * @param studentKey Student primary key.
     */
    public void setStudentKey(int studentKey) {
        this.studentKey = studentKey;
    }

    /**
     * @return String value of sales primary key.
     */
    @Override
    public String getPrimaryKey() {
        // The int sales key is turned into text to fit the String primary key, e.g. 42 gives "42".
        return String.valueOf(getSalesKey());
    }

    /**
     * @return Total amount.
     */
    public float getTotal() {
        return total;
    }

    /**
     * @param total Total amount.
     */
    public void setTotal(float total) {
        this.total = total;
    }

    @Override
    public String getType() {
        // This is always TYPE_SALES, in contrast to TYPE_CLASS for enrollments.
        return TYPE_SALES;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SalesPaymentRecord that = (SalesPaymentRecord) o;
        // All fields are compared. The floats go through Float.compare, so NaN equals NaN and 0.0f
        // differs from -0.0f. Mutating any field changes equality and hash.
        return centerKey == that.centerKey &&
                quantity == that.quantity &&
                Float.compare(that.paid, paid) == 0 &&
                salesKey == that.salesKey &&
                studentKey == that.studentKey &&
                Float.compare(that.total, total) == 0 &&
                Objects.equals(orderDate, that.orderDate) &&
                Objects.equals(productCode, that.productCode);
    }

    @Override
    public int hashCode() {
        // This covers the same fields as equals.
        return Objects.hash(centerKey, orderDate, productCode, quantity, paid, salesKey, studentKey, total);
    }
}
