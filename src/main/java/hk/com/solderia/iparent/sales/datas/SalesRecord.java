/*
 * Read-only record with no setters, so its values come only from the deserialized sales record
 * reply. SalesRecordsFragment uses studentkey and productcode to look up the student and product
 * locally.
 */
package hk.com.solderia.iparent.sales.datas;

import j$.util.Objects;

import java.util.Date;

/**
 * One product sold to a student: which student and product, when it was ordered, the total and
 * the amount paid so far.
 */
public class SalesRecord {

    private int centerkey;
    private String saleskey;
    private String studentkey;
    private String productcode;
    private Date orderdate;
    private float total;
    private float paid;
    private String invoiceRemarks;

    public int getCenterkey() {
        return centerkey;
    }

    public String getSaleskey() {
        return saleskey;
    }

    public String getStudentkey() {
        return studentkey;
    }

    public String getProductcode() {
        return productcode;
    }

    public Date getOrderdate() {
        return orderdate;
    }

    public float getTotal() {
        return total;
    }

    public float getPaid() {
        return paid;
    }

    public String getInvoiceRemarks() {
        return invoiceRemarks;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SalesRecord that = (SalesRecord) o;
        // Every field takes part. The floats go through Float.compare, so NaN equals NaN while 0.0
        // and -0.0 differ, which keeps equals consistent with the hash below.
        return centerkey == that.centerkey && Float.compare(that.total, total) == 0 && Float.compare(that.paid, paid) == 0
                && Objects.equals(saleskey, that.saleskey) && Objects.equals(studentkey, that.studentkey)
                && Objects.equals(productcode, that.productcode) && Objects.equals(orderdate, that.orderdate)
                && Objects.equals(invoiceRemarks, that.invoiceRemarks);
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal records always hash alike.
        // The int and float values are boxed for Objects.hash.
        return Objects.hash(centerkey, saleskey, studentkey, productcode, orderdate, total, paid, invoiceRemarks);
    }

    @Override
    public String toString() {
        // Leaves out centerkey and invoiceRemarks, so two records that differ only in those print
        // the same.
        return "SalesRecord{" +
                "saleskey='" + saleskey + '\'' +
                ", studentkey='" + studentkey + '\'' +
                ", productcode='" + productcode + '\'' +
                ", orderdate=" + orderdate +
                ", total=" + total +
                ", paid=" + paid +
                '}';
    }
}
