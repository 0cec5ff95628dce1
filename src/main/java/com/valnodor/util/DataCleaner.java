/*
 * Deletes every stored product, plan and quote-file row, building a fresh DAO on the given context
 * for each table.
 */
package com.valnodor.util;

import android.content.Context;

import com.valnodor.database.PlanDao;
import com.valnodor.database.ProductDao;
import com.valnodor.database.QuoteFileDao;

public class DataCleaner {

    public static void clearLocalData(Context context) {

        new ProductDao(context).deleteAll();
        new PlanDao(context).deleteAll();
        new QuoteFileDao(context).deleteAll();
    }
}
