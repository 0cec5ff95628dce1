/*
 * Stores and reads hospital records in the table_hospital SQLite table, converting between
 * HospitalDetailModel objects and rows. The constructor takes one writable database from the
 * application's shared cache, and every method then runs against that field, so no open call is
 * needed before using the class. Bulk writes reuse one compiled statement in insertAll, while
 * insert and updateById go through ContentValues built by toContentValues. The four finders build
 * a where clause, read each matching row into a new model and close their cursor in a finally
 * block. Each method catches exceptions and turns them into -1, 0 or a partly filled or empty list
 * instead of throwing.
 */
package com.valnodor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.valnodor.MainApplication;
import com.valnodor.model.HospitalDetailModel;

import java.util.ArrayList;

public class HospitalDao{

    /**
     * Writable handle fetched once in the constructor and shared by every query and write in this
     * class; being protected, subclasses use the same connection.
     */
    protected SQLiteDatabase database;

    /**
     * The database is opened here, so a failure to get the writable database is thrown from the
     * constructor rather than from the later calls, which all assume the field is set.
     */
    public HospitalDao(Context context){
        this.database = MainApplication.getSharedCache(context).getWritableDatabase();
    }
    
    /**
     * Inserts each model as one row by rebinding a single compiled statement, and returns 1 when
     * the whole list went through or -1 on the first exception. No transaction wraps the loop, so
     * rows inserted before a failure stay in the table, and an empty list inserts nothing and
     * still returns 1.
     */
    public int insertAll(ArrayList<HospitalDetailModel> hospitalDetailModels)
    {   
        try {
            // The fourteen placeholders are numbered by this column order, not by the order of the
            // bind calls below: name is column 2 and lat is column 11, so a new column needs both
            // a place here and a bind with the matching index.
            String insStatement = "INSERT INTO table_hospital (" +
                    "hospital_id,hospital_name," +
                    "hospital_description," +
                    "hospital_address," +
                    "hospital_address2," +
                    "hospital_city," +
                    "hospital_state," +
                    "hospital_country," +
                    "hospital_postal_code," +
                    "hospital_lng," +
                    "hospital_lat," +
                    "hospital_phone," +
                    "location," +
                    "is_hospital) " +
                "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);";
            
            SQLiteStatement sqlStatement = database.compileStatement(insStatement);
            try {
            for(HospitalDetailModel model : hospitalDetailModels)
            {   
                // Clearing first keeps no value from the previous model on any index; all fourteen
                // indexes are rebound anyway.
                sqlStatement.clearBindings();
                // The id is bound without a null check, and bindString rejects null, so a model
                // with no id throws, ends the loop and makes the method return -1.
                sqlStatement.bindString(1, model.getId());  
                // Nullable text fields are stored as empty strings instead of NULL, so rows
                // written here differ from rows written through toContentValues, which keeps
                // nulls.
                sqlStatement.bindString(4, model.getAddress()==null ?"":model.getAddress());  
                sqlStatement.bindString(5, model.getAddress2()==null ?"":model.getAddress2());  
                sqlStatement.bindString(6, model.getCity() == null ?"":model.getCity());  
                sqlStatement.bindString(8, model.getCountry()==null ?"":model.getCountry());  
                sqlStatement.bindString(3, model.getDescription()==null ?"":model.getDescription());  
                sqlStatement.bindString(11, model.getLat()==null ?"":model.getLat());  
                sqlStatement.bindString(10, model.getLng()==null ?"":model.getLng());  
                sqlStatement.bindString(2, model.getName()==null ?"":model.getName());  
                sqlStatement.bindString(9, model.getPostal_code() == null ?"":model.getPostal_code());  
                sqlStatement.bindString(7, model.getState()==null ?"":model.getState());  
                sqlStatement.bindString(12, model.getPhone()==null ?"":model.getPhone());  
                sqlStatement.bindString(13, model.getLocation()==null ?"":model.getLocation());  
                // The flag is stored as 1 for a hospital and 0 otherwise, the values the finders
                // compare against.
                sqlStatement.bindLong(14, model.isHospital()? 1 : 0);  
                sqlStatement.executeInsert();
            }   
            } finally {
                // Closing in finally releases the compiled statement even when an insert throws;
                // the exception still reaches the outer catch afterwards.
                sqlStatement.close();
            }
            return 1;
        } catch(Exception e) {
            return -1;
        }  
    }
    

    /**
     * Null-safe, repeatable close used by every finally block, so a query that threw before
     * assigning the cursor leaves nothing to close.
     */
    protected final void closeCursor(Cursor c) {
        if (c != null && !c.isClosed()) {
            c.close();
        }
    }

    /**
     * Unlike findByCity and findByLocation, this finder takes no isHospital argument, so the flag
     * in its where clause is fixed.
     */
    public ArrayList<HospitalDetailModel> findByState(String state)
    {
        ArrayList<HospitalDetailModel> models = new ArrayList<HospitalDetailModel>();
        Cursor cursor = null;
        try {
            // Only entries that are not hospitals
            String whereClause = "hospital_state = ?" + " AND " + "is_hospital = " + "'" + 0 + "'";
            // A null column list selects every column, which the mapping loop reads by name;
            // String.valueOf turns a null state into the text "null", so it matches only rows
            // storing that text.
            cursor = database.query("table_hospital",
                                    null,
                                    whereClause,
                                    new String[] {String.valueOf(state)}, null, null, null);
           // Checking the count before moveToFirst lets the do-while read the first row without
           // skipping it; with no rows the list stays empty.
           if(cursor.getCount() > 0){
                cursor.moveToFirst();
               do {
                   HospitalDetailModel model = new HospitalDetailModel();
                   // Each column index is looked up by name on every row, so the order of the
                   // table's columns does not affect this mapping.
                   model.setId(cursor.getString(cursor.getColumnIndex("hospital_id")));
                   model.setAddress(cursor.getString(cursor.getColumnIndex("hospital_address")));
                   model.setAddress2(cursor.getString(cursor.getColumnIndex("hospital_address2")));
                   model.setCity(cursor.getString(cursor.getColumnIndex("hospital_city")));
                   model.setCountry(cursor.getString(cursor.getColumnIndex("hospital_country")));
                   model.setDescription(cursor.getString(cursor.getColumnIndex("hospital_description")));
                   model.setLat(cursor.getString(cursor.getColumnIndex("hospital_lat")));
                   model.setLng(cursor.getString(cursor.getColumnIndex("hospital_lng")));
                   model.setName(cursor.getString(cursor.getColumnIndex("hospital_name")));
                   model.setPostal_code(cursor.getString(cursor.getColumnIndex("hospital_postal_code")));
                   model.setState(cursor.getString(cursor.getColumnIndex("hospital_state")));
                   model.setPhone(cursor.getString(cursor.getColumnIndex("hospital_phone")));
                   model.setLocation(cursor.getString(cursor.getColumnIndex("location")));
                   // Only a stored 1 maps to true; any other value becomes false.
                   boolean flag = cursor.getInt(cursor.getColumnIndex("is_hospital"))==1?true:false;
                   model.setHospital(flag);
                   models.add(model);
               }while(cursor.moveToNext());
            }
        } catch (Exception ex) {
            // The error is printed and swallowed, so the caller gets the rows collected so far,
            // possibly none, with no sign of the failure.
            ex.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return models;
    }
    
    /**
     * Returns rows in the given city whose flag matches isHospital; for example true builds
     * is_hospital = '1'. Row mapping and error handling are the same as in findByState.
     */
    public ArrayList<HospitalDetailModel> findByCity(String city, boolean isHospital)
    {
        ArrayList<HospitalDetailModel> models = new ArrayList<HospitalDetailModel>();
        Cursor cursor = null;
        try {
            // Only the city is bound; the flag is inlined as '1' or '0' from the boolean, so it
            // takes no argument slot.
            String whereClause = "hospital_city = ?" + " AND " + "is_hospital = " + "'" + (isHospital?1:0) + "'";
            cursor = database.query("table_hospital",
                                    null,
                                    whereClause,
                                    new String[] {String.valueOf(city)}, null, null, null);
           if(cursor.getCount() > 0){
                cursor.moveToFirst();
               do {
                   HospitalDetailModel model = new HospitalDetailModel();
                   model.setId(cursor.getString(cursor.getColumnIndex("hospital_id")));
                   model.setAddress(cursor.getString(cursor.getColumnIndex("hospital_address")));
                   model.setAddress2(cursor.getString(cursor.getColumnIndex("hospital_address2")));
                   model.setCity(cursor.getString(cursor.getColumnIndex("hospital_city")));
                   model.setCountry(cursor.getString(cursor.getColumnIndex("hospital_country")));
                   model.setDescription(cursor.getString(cursor.getColumnIndex("hospital_description")));
                   model.setLat(cursor.getString(cursor.getColumnIndex("hospital_lat")));
                   model.setLng(cursor.getString(cursor.getColumnIndex("hospital_lng")));
                   model.setName(cursor.getString(cursor.getColumnIndex("hospital_name")));
                   model.setPostal_code(cursor.getString(cursor.getColumnIndex("hospital_postal_code")));
                   model.setState(cursor.getString(cursor.getColumnIndex("hospital_state")));
                   model.setPhone(cursor.getString(cursor.getColumnIndex("hospital_phone")));
                   model.setLocation(cursor.getString(cursor.getColumnIndex("location")));
                   boolean flag = cursor.getInt(cursor.getColumnIndex("is_hospital"))==1?true:false;
                   model.setHospital(flag);
                   models.add(model);
               }while(cursor.moveToNext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return models;
    }
    
    /**
     * Works like findByCity but filters on the location column, by exact equality.
     */
    public ArrayList<HospitalDetailModel> findByLocation(String location, boolean isHospital)
    {
        ArrayList<HospitalDetailModel> models = new ArrayList<HospitalDetailModel>();
        Cursor cursor = null;
        try {
            String whereClause = "location = ?" + " AND " + "is_hospital = " + "'" + (isHospital?1:0) + "'";
            cursor = database.query("table_hospital",
                                    null,
                                    whereClause,
                                    new String[] {String.valueOf(location)}, null, null, null);
           if(cursor.getCount() > 0){
                cursor.moveToFirst();
               do {
                   HospitalDetailModel model = new HospitalDetailModel();
                   model.setId(cursor.getString(cursor.getColumnIndex("hospital_id")));
                   model.setAddress(cursor.getString(cursor.getColumnIndex("hospital_address")));
                   model.setAddress2(cursor.getString(cursor.getColumnIndex("hospital_address2")));
                   model.setCity(cursor.getString(cursor.getColumnIndex("hospital_city")));
                   model.setCountry(cursor.getString(cursor.getColumnIndex("hospital_country")));
                   model.setDescription(cursor.getString(cursor.getColumnIndex("hospital_description")));
                   model.setLat(cursor.getString(cursor.getColumnIndex("hospital_lat")));
                   model.setLng(cursor.getString(cursor.getColumnIndex("hospital_lng")));
                   model.setName(cursor.getString(cursor.getColumnIndex("hospital_name")));
                   model.setPostal_code(cursor.getString(cursor.getColumnIndex("hospital_postal_code")));
                   model.setState(cursor.getString(cursor.getColumnIndex("hospital_state")));
                   model.setPhone(cursor.getString(cursor.getColumnIndex("hospital_phone")));
                   model.setLocation(cursor.getString(cursor.getColumnIndex("location")));
                   // The flag is set without a local variable here, under the same rule: only 1 is
                   // true.
                   model.setHospital(cursor.getInt(cursor.getColumnIndex("is_hospital"))==1?true:false);
                   models.add(model);
               }while(cursor.moveToNext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return models;
    }
    
    /**
     * Keyword search limited to one city, state and hospital flag: a row matches when key appears
     * anywhere in its location or its name. The argument array fills the four placeholders in
     * order, pattern twice, then city, then state.
     */
    public ArrayList<HospitalDetailModel> searchByNameOrLocation(String city,boolean isHospital, String key, String state)
    {
        ArrayList<HospitalDetailModel> models = new ArrayList<HospitalDetailModel>();
        Cursor cursor = null;
        try {
            String whereClause = "(location LIKE ? OR " +
                    "hospital_name LIKE ?) AND " +
                    "hospital_city = ? AND hospital_state = ? AND " + "is_hospital = " + "'" + (isHospital?1:0) + "'";
            // Wrapping key in % makes a substring match; key "gen" matches a name such as
            // "General", since SQLite LIKE ignores ASCII case by default. A % or _ typed in key is
            // not escaped and acts as a wildcard, and a null key becomes "%null%".
            String pattern = "%" + key + "%";
            cursor = database.query("table_hospital",
                                    null,
                                    whereClause,
                                    new String[] {pattern, pattern, String.valueOf(city), String.valueOf(state)}, null, null, null);
            if(cursor.getCount() > 0){
                cursor.moveToFirst();
                do {
                    HospitalDetailModel model = new HospitalDetailModel();
                    model.setId(cursor.getString(cursor.getColumnIndex("hospital_id")));
                    model.setAddress(cursor.getString(cursor.getColumnIndex("hospital_address")));
                    model.setAddress2(cursor.getString(cursor.getColumnIndex("hospital_address2")));
                    model.setCity(cursor.getString(cursor.getColumnIndex("hospital_city")));
                    model.setCountry(cursor.getString(cursor.getColumnIndex("hospital_country")));
                    model.setDescription(cursor.getString(cursor.getColumnIndex("hospital_description")));
                    model.setLat(cursor.getString(cursor.getColumnIndex("hospital_lat")));
                    model.setLng(cursor.getString(cursor.getColumnIndex("hospital_lng")));
                    model.setName(cursor.getString(cursor.getColumnIndex("hospital_name")));
                    model.setPostal_code(cursor.getString(cursor.getColumnIndex("hospital_postal_code")));
                    model.setState(cursor.getString(cursor.getColumnIndex("hospital_state")));
                    model.setPhone(cursor.getString(cursor.getColumnIndex("hospital_phone")));
                    model.setLocation(cursor.getString(cursor.getColumnIndex("location")));
                    model.setHospital(cursor.getInt(cursor.getColumnIndex("is_hospital"))==1?true:false);
                    models.add(model);
                }while(cursor.moveToNext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return models;
    }
    
    /**
     * Counts all rows with count(*) under the alias rowsCount and returns that number, or -1 when
     * the query throws or yields no row; an empty table returns 0, not -1.
     */
    public final int getRowCount() {
        int number = -1;
        Cursor query = null;
        try {
            query = database.query("table_hospital", new String[] {
                "count(*) as " + "rowsCount"
            }, null, null, null, null, null);
            // An aggregate query gives exactly one row, so moveToNext from the start position
            // lands on it.
            if (query.moveToNext()) {
                number = query.getInt(query.getColumnIndex("rowsCount"));
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finally {
            closeCursor(query);
        }
        return number;
    }
    
    /**
     * Inserts one row built by toContentValues and returns an Integer, 1 or -1. The row id that
     * database.insert returns, -1 on its own failures, is not checked, so the result reflects only
     * whether an exception was thrown.
     */
    public final Object insert(HospitalDetailModel item) {
        try {
            database.insert("table_hospital", null, toContentValues(item));
        }
        catch (Exception ex) {
            return -1;
        }
        return 1;
    }

    /**
     * Deletes rows whose hospital_id equals the decimal text of id, so 42 binds "42", and returns
     * how many rows were removed; an exception also returns 0, so a failure looks the same as no
     * match.
     */
    public final int deleteById(int id) {
        try {
            String s = "hospital_id = ? ";
            String[] array = {
             String.valueOf(id)
            };
            return database.delete("table_hospital", s, array);
        }
        catch (Exception ex) {
            return 0;
        }
    }
    
    /**
     * Overwrites every mapped column of the rows whose hospital_id equals id and returns the
     * number updated, or 0 on an exception. Because toContentValues also writes hospital_id, the
     * row takes item's id, which may differ from id.
     */
    public final int updateById(int id, HospitalDetailModel item) {
        try {
           
            String s = "hospital_id = ? ";
            String[] array = {
             String.valueOf(id)
            };
            return database.update("table_hospital", toContentValues(item), s, array);
        }
        catch (Exception ex) {
            return 0;
        }
    }
    
    /**
     * Maps a model to column values for insert and updateById; unlike insertAll, null fields are
     * put as NULL rather than empty strings.
     */
    protected ContentValues toContentValues(HospitalDetailModel item) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("hospital_id", item.getId());
        contentValues.put("hospital_address", item.getAddress());
        contentValues.put("hospital_address2", item.getAddress2());
        contentValues.put("hospital_city", item.getCity());
        contentValues.put("hospital_country", item.getCountry());
        contentValues.put("hospital_description", item.getDescription());
        contentValues.put("hospital_lat", item.getLat());
        contentValues.put("hospital_lng", item.getLng());
        contentValues.put("hospital_name", item.getName());
        contentValues.put("hospital_postal_code", item.getPostal_code());
        contentValues.put("hospital_state", item.getState());
        contentValues.put("hospital_phone", item.getPhone());
        contentValues.put("location", item.getLocation());
        // Stored as 1 or 0, so the finders' is_hospital comparisons also apply to rows written
        // here.
        contentValues.put("is_hospital", item.isHospital()?1:0);
        return contentValues;
    }
}
