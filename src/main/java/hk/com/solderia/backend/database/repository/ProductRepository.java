/*
 * Caches products per center in the product table and reads them back with one synthetic
 * forfeited-payment product added per center. saveProduct upserts a batch keyed by productkey in
 * one transaction, getProducts queries all requested centers at once, and clear empties the table.
 * LanguageService supplies the localized names and remark of the synthetic product.
 */
package hk.com.solderia.backend.database.repository;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ProductRecord;
import hk.com.solderia.backend.system.localization.LanguageService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProductRepository {

    private static final Logger LOGGER = LoggerFactory.getLogger(ProductRepository.class);

    private final SQLiteDatabase database;
    private final LanguageService languageService;

    @Inject
    public ProductRepository(SQLiteDatabase database, LanguageService languageService) {
        this.database = database;
        this.languageService = languageService;
    }

    /**
     * Returns true only if every update or insert succeeded. The try/finally ends the transaction
     * even if a getter or the database throws, and an unmarked transaction rolls the whole batch
     * back.
     */
    public boolean saveProduct(ProductRecord[] productRecords) {
        database.beginTransaction();

        boolean success = true;

        try {
        for (ProductRecord product : productRecords) {
            ContentValues values = new ContentValues();

            values.put("centerkey",
                    product.getCenterkey());
            values.put("category",
                    product.getCategory());
            values.put("englishname",
                    product.getEnglishname());
            values.put("chinesename",
                    product.getChinesename());
            values.put("code",
                    product.getCode());
            values.put("price",
                    product.getPrice());
            values.put("status",
                    product.getStatus());
            values.put("remarks",
                    product.getRemarks());
            values.put("notification",
                    product.getNotification());

            // productkey is left out of the update values and added only for the insert, so an
            // existing row keeps its key and has every other column overwritten.
            int updateCount = database.update(
                    "product",
                    values,
                    "productkey=?",
                    new String[]{product.getProductkey()});

            if (updateCount == 0) {
                values.put("productkey",
                        product.getProductkey());
                // insert returns -1 on failure; the loop stops at the first one and success stays
                // false.
                success = database.insert("product", null, values) != -1;
                if (!success)
                    break;
            }
        }

        if (success)
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

        return success;
    }

    /**
     * Center keys are joined into the SQL text, not bound as arguments: for centers 3 and 7 the
     * clause is "centerkey in (3,7)". The query returns rows of all listed centers in one cursor.
     */
    public <C extends AbstractCenterRecord> List<ProductRecord> getProducts(List<C> centerRecord) {

        LOGGER.debug("Time Stamp Start");

        String condition = Stream.ofNullable(centerRecord)
                .map(AbstractCenterRecord::getCenterkey)
                .map(String::valueOf)
                .collect(Collectors.joining(","));

        String whereClause = String.format("%s in (%s)",
                "centerkey",
                condition);

        Cursor cursor = database.query(
                "product",
                null,
                whereClause,
                null,
                null,
                null,
                null);


        // With no stored products the method returns an empty list at once, so the synthetic
        // products below are added only when at least one product row was found.
        if (!cursor.moveToFirst()) {
            LOGGER.debug("no local product");
            cursor.close();
            return new ArrayList<>();
        }

        int count = cursor.getCount();
        LOGGER.debug("local stored " + count + " products");
        List<ProductRecord> productRecords = new ArrayList<>();
        // Reads getCount rows from the first position, advancing with moveToNext after each one.
        for (int i = 0; i < count; i++) {
            ProductRecord productRecord = new ProductRecord();

            productRecord.setCenterkey(cursor.getString(cursor.getColumnIndexOrThrow("centerkey")));
            productRecord.setProductkey(cursor.getString(cursor.getColumnIndexOrThrow("productkey")));
            productRecord.setCategory(cursor.getString(cursor.getColumnIndexOrThrow("category")));
            productRecord.setEnglishname(cursor.getString(cursor.getColumnIndexOrThrow("englishname")));
            productRecord.setChinesename(cursor.getString(cursor.getColumnIndexOrThrow("chinesename")));
            productRecord.setCode(cursor.getString(cursor.getColumnIndexOrThrow("code")));
            productRecord.setPrice(cursor.getString(cursor.getColumnIndexOrThrow("price")));
            productRecord.setStatus(cursor.getString(cursor.getColumnIndexOrThrow("status")));
            productRecord.setRemarks(cursor.getString(cursor.getColumnIndexOrThrow("remarks")));
            productRecord.setNotification(cursor.getString(cursor.getColumnIndexOrThrow("notification")));
            productRecords.add(productRecord);

            cursor.moveToNext();
        }
        // Appends one fixed product per requested center after all stored ones: productkey "-1",
        // code FPAY, category Accounting and price "0.1", with English and traditional Chinese
        // names from LanguageService. With 5 stored rows and centers [3, 7] the result has 7
        // entries.
        for (C record : centerRecord) {
            int centerKey = record.getCenterkey();

            ProductRecord productRecord = new ProductRecord();
            productRecord.setProductkey("-1");

            productRecord.setCategory("Accounting");
            productRecord.setEnglishname(
                    languageService.getTitleByLocale(centerKey, "Forfeited Payment",
                            Locale.ENGLISH));
            productRecord.setChinesename(
                    languageService.getTitleByLocale(centerKey, "Forfeited Payment",
                            Locale.TRADITIONAL_CHINESE));
            productRecord.setCode("FPAY");
            productRecord.setPrice("0.1");
            productRecord.setStatus("Active");
            productRecord.setRemarks(
                    languageService.getTitle(centerKey, "Forfeited Class Payment"));
            productRecord.setNotification("No");
            productRecords.add(productRecord);
        }


        cursor.close();

        LOGGER.debug("Time Stamp End");
        return productRecords;
    }

    /**
     * Deletes every product row. If there were none, delete returns 0 and the transaction ends
     * without being marked.
     */
    public void clear() {
        database.beginTransaction();
        if (database.delete("product", "1", null) > 0) {
            database.setTransactionSuccessful();
        }
        database.endTransaction();
    }
}
