/*
 * Seeds one product, one plan and one quote file through their DAOs, runs
 * DataCleaner.clearLocalData, then reads each of the three stores back through new DAOs and
 * expects them all empty.
 */
package com.valnodor.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.valnodor.MainApplication;
import com.valnodor.database.PlanDao;
import com.valnodor.database.ProductDao;
import com.valnodor.database.QuoteFileDao;
import com.valnodor.model.PlanModel;
import com.valnodor.model.ProductModel;
import com.valnodor.model.QuoteFileModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DataCleanerTest {

    @Test
    public void clearLocalDataEmptiesProductsPlansAndQuoteFiles() throws Exception {
        // sharedCache is a static field of MainApplication, so get and set take null as the
        // instance; it is reset before any DAO below is made.
        Field cache = MainApplication.class.getDeclaredField("sharedCache");
        cache.setAccessible(true);
        cache.set(null, null); // a helper left by an earlier test in this JVM would keep that test's rows
        Context context = RuntimeEnvironment.getApplication();
        // ProductDetail is an inner class, so it can only be built from an enclosing ProductModel
        // instance.
        ProductModel.ProductDetail product = new ProductModel().new ProductDetail();
        product.setId("1");
        new ProductDao(context).insertProduct(product);
        PlanModel plan = new PlanModel();
        plan.setId("1");
        new PlanDao(context).insert(plan);
        QuoteFileModel file = new QuoteFileModel();
        file.setName("ncb");
        new QuoteFileDao(context).insert(file);
        // Confirms the quote file row exists first, so the zero count after clearing shows a
        // deletion rather than an insert that never happened.
        assertEquals(1, new QuoteFileDao(context).count());

        DataCleaner.clearLocalData(context);
        assertEquals(0, new ProductDao(context).getAllProducts().size());
        assertEquals(0, new PlanDao(context).getRowCount());
        assertEquals(0, new QuoteFileDao(context).count());
    }
}
