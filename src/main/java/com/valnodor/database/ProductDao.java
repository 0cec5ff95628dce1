/*
 * Stores and reads product rows (id, name and status) in table_product through one writable
 * handle, taken from the application's shared helper when the object is built. toContentValues
 * maps a ProductDetail onto columns for insertProduct, getAllProducts turns rows back into
 * ProductDetail objects, and deleteAll empties the table. Each method catches its exceptions and
 * reports failure only through its return value.
 */
package com.valnodor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valnodor.MainApplication;
import com.valnodor.model.ProductModel;
import com.valnodor.model.ProductModel.ProductDetail;

import java.util.ArrayList;

public class ProductDao {

	/**
	 * Opened once in the constructor and used by every method in this class; this class never
	 * closes it.
	 */
	protected SQLiteDatabase db;

	public ProductDao(Context context) {
		this.db = MainApplication.getSharedCache(context)
				.getWritableDatabase();
	}

	protected final void closeCursor(Cursor cursor) {
		if (null != cursor && !cursor.isClosed()) {
			cursor.close();
		}
	}

	public final int deleteAll() {
		try {
			// The where clause "1" matches every row, so the result is the number of rows removed;
			// 0 also comes back when the delete throws.
			return db.delete("table_product", "1", null);
		} catch (Exception e) {
		}
		return 0;
	}

	public ArrayList<ProductDetail> getAllProducts(){
		Cursor cursor = null;
		ArrayList<ProductDetail> list = new ArrayList<ProductDetail>();
		try {
			
			cursor = db.query(
					"table_product",null, null, null,null, null, null);

			
			if(cursor!=null){
				if(cursor.getCount() > 0){
					cursor.moveToFirst();
					do{
						ProductModel productModel = new ProductModel();
						// ProductDetail is an inner class, so each row needs an enclosing
						// ProductModel instance; a fresh one is made per row.
						ProductDetail productDetail = productModel.new ProductDetail();
						// A missing column makes getColumnIndex return -1 and getString throw; the
						// catch then returns only the rows already read.
						productDetail .setId(cursor.getString(cursor.getColumnIndex("product_id")));
						productDetail .setName(cursor.getString(cursor.getColumnIndex("product_name")));
						productDetail .setStatus(cursor.getString(cursor.getColumnIndex("product_status")));

						list.add(productDetail);
					}while(cursor.moveToNext());
				}
			}
		} catch (Exception e) {

		}finally{
			closeCursor(cursor);
		}
		return list;
	}

	/**
	 * The column names match the ones getAllProducts reads, so a written detail reads back with
	 * the same three fields.
	 */
	protected ContentValues toContentValues(ProductDetail pdl) {
		ContentValues value = new ContentValues();

		value.put("product_id", pdl.getId());
		value.put("product_name", pdl.getName());
		value.put("product_status", pdl.getStatus());

		return value;
	}

	public final Object insertProduct(ProductDetail pdl) {
		try {
			db.insert("table_product", null, toContentValues(pdl));
			// Returns a boxed Integer: 1 when db.insert does not throw and -1 when it does; the
			// row id from db.insert is not checked.
			return 1;
		} catch (Exception e) {
			return -1;
		}
	}
	
}
