/*
 * Defines and maintains the schema of the app's local SQLite file. When the helper first creates
 * the file, the statements in CREATE_TABLES run in array order. When the stored schema version is
 * lower than the one passed to the constructor, onUpgrade runs every statement in DROP_TABLES and
 * then onCreate again, so an upgrade discards the rows of each dropped table. Besides the helper's
 * own handles, openDatabase keeps one extra read-only handle on the same file, opened by the first
 * call only, and close releases it together with the helper's handles. replaceRows is a static
 * utility that swaps a table's contents inside a single transaction on whatever handle it is
 * given.
 */
package app.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Two kinds of handle can be open on the same file: the ones SQLiteOpenHelper caches and returns
 * from getReadableDatabase or getWritableDatabase, which create or upgrade the file on first use,
 * and the single read-only handle kept in database. openDatabase neither creates nor upgrades the
 * file, so the helper must have done that before it is called; close then shuts both kinds.
 */
public class AppDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Counts calls to openDatabase. incrementAndGet gives each caller a distinct value even across
     * threads, so exactly one call sees 1 and performs the open. No method in this class
     * decrements or resets it, so every call after the first skips the open.
     */
    private AtomicInteger openCount = new AtomicInteger();
    /**
     * Path of the file the constructor passes to super, in this app's databases directory.
     */
    private String dbPath;

    /**
     * Read-only handle opened by the first openDatabase call. It stays null until then, which is
     * why close checks it before closing. It is separate from the handles SQLiteOpenHelper caches,
     * so it reads the same file through its own connection.
     */
    private SQLiteDatabase database;

    /**
     * Only stores the name, version and path. Following SQLiteOpenHelper's contract, the file is
     * not created or opened here but on the first getReadableDatabase or getWritableDatabase call,
     * which is when onCreate or onUpgrade runs.
     */
    public AppDatabaseHelper(Context context) {
        // 106 is the schema version stored in the file; when a file on the device carries a lower
        // number, the helper calls onUpgrade, which drops and recreates the tables. Every create
        // statement uses "if not exists", so editing CREATE_TABLES alone never changes a table
        // that already exists on a device. Raising this number is what applies new definitions, at
        // the cost of the dropped tables' rows. The null factory means default cursors are used.
        super(context, "db_healthapp", null, 106);
        // Resolves the name given to super through getDatabasePath, so openDatabase opens the very
        // file SQLiteOpenHelper creates and upgrades rather than a second file.
        dbPath = context.getDatabasePath("db_healthapp").getPath();

    }

    /**
     * Declares SQLException because the open can fail; such a failure is not caught here and
     * reaches the caller.
     */
    public void openDatabase() throws SQLException {

        // Incremented before the open is attempted, so the value counts calls rather than
        // successful opens. Example: three calls return 1, 2 and 3, and only the call that got 1
        // opens the file.
        int current_count = openCount.incrementAndGet();

        // Only the first caller opens the database
        if (current_count == 1) {

            // NO_LOCALIZED_COLLATORS skips creating the locale-based LOCALIZED collator, and
            // OPEN_READONLY makes any write through this handle throw. Changes therefore have to
            // go through the helper's writable handle, for example via replaceRows. Without
            // CREATE_IF_NECESSARY, this call throws an SQLiteException if the file at dbPath does
            // not exist yet, for instance when no getWritableDatabase call has created it.
            database = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.OPEN_READONLY);

        }
    }

    /**
     * Closes the read-only handle opened by openDatabase, if any, along with the helper's own
     * handles.
     */
    @Override
    public synchronized void close() {
        // database is still null when openDatabase was never called, so closing it without this
        // guard would throw a NullPointerException.
        if (database != null) {
            // Releases the read-only connection opened by openDatabase before the helper's own
            // connections.
            database.close();
        }
        // Lets SQLiteOpenHelper close the handle it cached from getReadableDatabase or
        // getWritableDatabase; without this call that handle would stay open. Because this method
        // is synchronized, both steps run under the helper's lock, the same one SQLiteOpenHelper's
        // own close and open methods use.
        super.close();
    }

    /**
     * Runs the delete and the inserts in one transaction on database. When insertRows returns
     * false, or an insert's own transaction fails, the delete is rolled back and the old rows stay.
     */
    public static void replaceRows(SQLiteDatabase database, String deleteSql, BooleanSupplier insertRows) {
        // The transaction must start before the delete so that the delete and the later inserts
        // commit or roll back together. Started after it, the delete would commit on its own, and
        // a failed insert would leave the table empty. The handle must be writable: on the
        // read-only handle from openDatabase the delete throws.
        database.beginTransaction();
        // Example: with deleteSql "DELETE FROM table_city" and an insertRows that inserts two rows
        // and returns true, the call commits and leaves exactly those two rows. The same call
        // returning false leaves the old city rows in place.
        try {
            // If this statement throws, insertRows is never called. The finally block still ends
            // the transaction without marking it successful, and the SQLException reaches the
            // caller.
            database.execSQL(deleteSql);
            // Inserts belong to this transaction only when insertRows writes through the same
            // database object. If it throws instead of returning, the success mark is skipped, and
            // the exception propagates after the rollback in finally.
            if (insertRows.getAsBoolean()) {
                // Only marks the transaction for commit; the commit itself happens in
                // endTransaction. Following SQLiteDatabase's contract, no further database work
                // may run between this call and endTransaction.
                database.setTransactionSuccessful();
            }
        } finally {
            // Placed in finally so the transaction is always ended, even when execSQL or
            // insertRows throws. It commits when setTransactionSuccessful was called and rolls
            // back otherwise. Skipping it would leave the handle inside an open transaction that
            // keeps the database locked.
            database.endTransaction();
        }
    }

    /**
     * SQLiteOpenHelper calls this once, inside its own transaction, when it creates the file, and
     * onUpgrade calls it again after the drops. If any statement throws, that transaction rolls
     * back the whole creation and no version is recorded, so a partly built schema is not kept.
     */
    @Override
    @SuppressLint("LongLogTag")
    public void onCreate(SQLiteDatabase db) {

        // Provide each table inside this array to create.
        // Tables will be created in this order.
        int TABLES_SIZE = CREATE_TABLES.length;
        // Runs the statements one at a time because execSQL executes a single SQL statement. Order
        // would matter only if a statement referred to an earlier table, and none of these declare
        // foreign keys.
        for (int i = 0; i < TABLES_SIZE; i++) {
            // Each statement uses "if not exists", so a table that already exists keeps its old
            // columns and rows. This makes the repeated table_xml_explore_super_excl500000
            // statement a no-op the second time, and lets onUpgrade call this method on a schema
            // where some tables were not dropped.
            db.execSQL(CREATE_TABLES[i]);
        }
    }

    // Database Table Scripts
    public static final String[] CREATE_TABLES = new String[]{
            // Hospital Table
            "create table if not exists table_hospital(hospital_id text " +
                    ",hospital_name text " +
                    ",hospital_description text " +
                    ",hospital_address text " +
                    ",hospital_address2 text " +
                    ",hospital_city text " +
                    ",hospital_state text " +
                    ",hospital_country text " +
                    ",hospital_postal_code text " +
                    ",hospital_lng text " +
                    ",hospital_lat text " +
                    ",hospital_phone text " +
                    ",location text " +
                    ",is_hospital INTEGER " +
                    " );",
            // City Table
            "create table if not exists table_city(city_id text " +
                    ",city_name text " +
                    ",state_id text " + ");",
            // State Table
            "create table if not exists table_state(state_id text " +
                    ",state_name text " + ");",

            //Product Table
            "create table if not exists table_product(product_id text primary key " +
                    ",product_name text " +
                    ",product_status text " + ");",

            //Plan Table
            "create table if not exists table_plan(plan_id text primary key " +
                    ",plan_product_id text " +
                    ",plan_name text " +
                    ",plan_short_desc text " +
                    ",plan_Desc text " +
                    ",plan_status text" +
                    ", plan_feature_title text" +
                    ", plan_compare BLOB" +
                    ", Plan_Claim BLOB" +
                    ", plan_detail BLOB" +
                    ", plan_terms BLOB" +
                    ", plan_exclusion BLOB" +
                    ", plan_faq BLOB" +
                    ", plan_feature BLOB" +
                    " );",


            //Xml File Management Table
            "create table if not exists table_xml_files(name text primary key " +
                    ",update_status text " +
                    ",url text " + ");",

            // Health Care Table
            "create table if not exists table_xml_health_care(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            // Health Care Table 2
            "create table if not exists TABLE_XML_HEALTH_CARE_2(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            // Global Care Table
            "create table if not exists TABLE_XML_GLOBAL_CARE(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            // Super Saver Table
            "create table if not exists TABLE_XML_SUPER_SAVER_CARE(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            //Mediclaim Care Table
            "create table if not exists table_xml_assure(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",
            //Mediclaim Enhance Table
            "create table if not exists table_xml_enhance(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",
            //Mediclaim POS Table
            "create table if not exists table_xml_pos_enhance(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",
            //Care Anywhere Table
            "create table if not exists table_xml_enhance_anywhere(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",
            //Joy floater Table
            "create table if not exists table_xml_joy_floater(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",
            //Joy individual table
            "create table if not exists table_xml_joy_individual(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",
            //Secure table
            "create table if not exists table_xml_secure(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",
            //Africa table
            "create table if not exists table_xml_explore_africa(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",
            //Asia
            "create table if not exists table_xml_explore_asia(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",
            //Canada
            "create table if not exists table_xml_explore_canada(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",
            //Europe
            "create table if not exists table_xml_explore_europe(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",
            //NCB Table
            "create table if not exists table_xml_ncb(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",
            //RENEWAL Table

            "create table if not exists table_renewal(renewal_id text " +
                    " ,renewal_policy_no text " +
                    ",renewal_mob_no text " +//mobile number
                    ",renewal_date text " +
                    ",renewal_premium text " +
                    ",renewal_plan text " +//plan name
                    ",renewal_sum_insured text " +
                    ",renewal_status text " +
                    ",renewal_no_of_insured text " +
                    ",renewal_customer_name text " +
                    ",renewal_email_id text " +
                    ",renewal_covertype text" +
                    ", renewal_diff_day INTEGER" + " );",


            "create table if not exists table_policy(policy_id text " + "UNIQUE" +
                    ",customer_name text " +//customer name
                    ",customer_id text" +//customer_id
                    ", claim_no text " +
                    ");",
            //Gold Worldwide Table
            "create table if not exists table_xml_gold_worldwide(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",
            //Platinum Worldwide Table
            "create table if not exists table_xml_platinum_worldwide(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",
            //Gold Ex Worldwide Table
            "create table if not exists table_xml_gold_ex_worldwide(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",
            //Platinum Ex Worldwide Table
            "create table if not exists table_xml_platinum_ex_worldwide(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            //broker contact no table
            "create table if not exists table_contact(customer_id text " +
                    ",customer_email text " +//email id
                    ",customer_contact text " +//contact no
                    ",customer_name text" + ");",

            //Screen Table
            "create table if not exists table_screen(screen_id text" +
                    ",screen_name TEXT NOT NULL UNIQUE " +
                    ",updated_on INTEGER " +
                    ",screen_data BLOB " + ");",


            //Combi Care Enhance Table
            "create table if not exists table_xml_combi_care_enhance(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            //Arogya Sanjeevni Table
            "create table if not exists table_xml_arogya_sanjeevni(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            //Health Covid
            "create table if not exists TABLE_XML_HEALTH_COVID(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            //Health Care Freedom
            "create table if not exists table_xml_health_care_freedom(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            //Health POS Care Freedom
            "create table if not exists table_xml_health_pos_care_freedom(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            //Explore Plus World Wide 50000
            "create table if not exists table_xml_explore_plus_ww50000(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            //Explore Plus World Wide 100000
            "create table if not exists table_xml_explore_plus_ww100000(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            //Explore Plus Excluding 50000
            "create table if not exists table_xml_explore_plus_excl50000(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            //Explore Plus Excluding 100000
            "create table if not exists table_xml_explore_plus_excl100000(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            //Explore Start World Wide 30000
            "create table if not exists table_xml_explore_start_ww30000(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            //Explore Super Excluding 50000
            "create table if not exists table_xml_explore_super_excl50000(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            //Explore Super Excluding 100000
            "create table if not exists table_xml_explore_super_excl100000(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            //Explore Super Excluding 300000
            "create table if not exists table_xml_explore_super_excl300000(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            //Explore Super Excluding 500000
            "create table if not exists table_xml_explore_super_excl500000(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            //Explore Super World Wide 50000
            "create table if not exists table_xml_explore_super_ww50000(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            //Explore Super World Wide 100000
            "create table if not exists table_xml_explore_super_ww100000(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            //Explore Super World Wide 300000
            "create table if not exists table_xml_explore_super_ww300000(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            //Explore Super Excluding 500000
            "create table if not exists table_xml_explore_super_excl500000(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            //Explore Ultra Excluding 50000
            "create table if not exists table_xml_explore_ultra_excl50000(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            //Explore Ultra Excluding 100000
            "create table if not exists table_xml_explore_ultra_excl100000(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            //Explore Ultra Excluding 300000
            "create table if not exists table_xml_explore_ultra_excl300000(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            //Explore Ultra Excluding 500000
            "create table if not exists table_xml_explore_ultra_excl500000(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            //Explore Ultra Excluding 1000000
            "create table if not exists table_xml_explore_ultra_excl1000000(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            //Explore Ultra World Wide 50000
            "create table if not exists table_xml_explore_ultra_ww50000(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            //Explore Ultra World Wide 100000
            "create table if not exists table_xml_explore_ultra_ww100000(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            //Explore Ultra World Wide 300000
            "create table if not exists table_xml_explore_ultra_ww300000(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            //Explore Ultra World Wide 500000
            "create table if not exists table_xml_explore_ultra_ww500000(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            //Explore Ultra World Wide 1000000
            "create table if not exists table_xml_explore_ultra_ww1000000(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            //Explore Super World Wide 500000
            "create table if not exists table_xml_explore_super_ww500000(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            //HNI Care
            "create table if not exists TABLE_XML_HNI_CARE(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",
            //care Smart Select
            "create table if not exists TABLE_XML_CARE_SMART_SELECT(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",
            //POS Care Smart Select
            "create table if not exists TABLE_XML_POS_CARE_SMART_SELECT(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            "create table if not exists table_xml_joy_tommorow(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            //Group travel Select
            "create table if not exists TABLE_XML_GROUP_TRAVEL_SELECT(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            //Domestic travel Select
            "create table if not exists TABLE_XML_DOMESTIC_TRAVEL_SELECT(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            //TABLE_XML_CRITICAL_MEDICLAIM_SELECT
            "create table if not exists TABLE_XML_CRITICAL_MEDICLAIM_SELECT(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            //TABLE_XML_CANCER_MEDICLAIM_SELECT
            "create table if not exists TABLE_XML_CANCER_MEDICLAIM_SELECT(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            //TABLE_XML_HEART_MEDICLAIM_SELECT
            "create table if not exists TABLE_XML_HEART_MEDICLAIM_SELECT(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",


            //TABLE_XML_OPERATION_MEDICLAIM_SELECT
            "create table if not exists TABLE_XML_OPERATION_MEDICLAIM_SELECT(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",


            //TABLE_XML_CANCER_MEDICLAIM_ADVANCE
            "create table if not exists TABLE_XML_CANCER_MEDICLAIM_ADVANCE(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",


            //TABLE_XML_HEALTH_CARE_SENIOR
            "create table if not exists TABLE_XML_HEALTH_CARE_SENIOR(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            //TABLE_XML_HEALTH_CARE_HEART
            "create table if not exists TABLE_XML_HEALTH_CARE_HEART(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",


            "create table if not exists table_drafts(policy_number text " + "PRIMARY KEY " +
                    ",is_from_quotation text " +
                    ",planType text " +
                    ",PACKAGE_ID text " +
                    ",without_ncb text " +
                    ",ncb text " +
                    ",policy text " +
                    ",enable_si integer " +
                    ",travelling_to text " +
                    ",base_agent_id text "  +
                    ",sandBoxAddon text " +
                    ",policy_secure text " +
                    ");",

            "create table if not exists TABLE_XML_HEALTH_OPD_CARE(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            "create table if not exists table_xml_health_diabetes_freedom(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            "create table if not exists TABLE_XML_HEALTH_POS_CARE_SENIOR(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            "create table if not exists TABLE_XML_TRAVEL_POS_STUDENT_EXPLORE(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            "create table if not exists TABLE_XML_HEALTH_CARE_ADVANTAGE(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",

            //TABLE_XML_TRAVEL_NEW_EXPLORE
            "create table if not exists TABLE_XML_TRAVEL_NEW_EXPLORE(id integer primary key autoincrement" +
                    " ,detail text " +
                    ",content text" + " );",



            };


    /**
     * Runs inside SQLiteOpenHelper's transaction when the stored version is lower than 106. The
     * old and new version numbers in i and i1 are never read, so an upgrade from any older version
     * performs the same full drop and recreate.
     */
    @SuppressLint("LongLogTag")
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

        // Provide each table inside this array to drop.
        // Tables will be dropped in this order.
        int DROP_TABLE_SIZE = DROP_TABLES.length;
        // Each statement uses "IF EXISTS", so a table missing from an older file is skipped
        // instead of failing the upgrade. Example: going from version 105 to 106 drops every
        // listed table, including table_plan and table_renewal, together with their rows.
        for (int j = 0; j < DROP_TABLE_SIZE; j++) {
            // A table listed in CREATE_TABLES but not here survives upgrades with its old
            // definition and rows, as table_drafts does: it has no drop statement, and its "if not
            // exists" create is then skipped. A column added to such a table's create statement
            // therefore does not reach devices that already have the table.
            sqLiteDatabase.execSQL(DROP_TABLES[j]);
        }

        // Recreates every dropped table empty with the current definitions. Since the drops and
        // this call run in the same transaction, a failure here rolls back the drops too, and the
        // stored version keeps its old value.
        onCreate(sqLiteDatabase);

    }

    //Sql REcords Deletion
    // Provide each table inside this array to drop.
    // Tables will be dropped in this order.
    public static final String[] DROP_TABLES = new String[]{
            // Hospital table
            "DROP TABLE IF EXISTS table_hospital;",
            // City table
            "DROP TABLE IF EXISTS table_city;",
            // state table
            "DROP TABLE IF EXISTS table_state;",

            // product table
            "DROP TABLE IF EXISTS table_product;",
            // plan table
            "DROP TABLE IF EXISTS table_plan;",
            // XML Files Table
            "DROP TABLE IF EXISTS table_xml_files;",
            // Health Care Table
            "DROP TABLE IF EXISTS table_xml_health_care;",

            // Health Care 2 Table
            "DROP TABLE IF EXISTS TABLE_XML_HEALTH_CARE_2;",

            // Global Care Table
            "DROP TABLE IF EXISTS TABLE_XML_GLOBAL_CARE;",

            // Super Saver Table
            "DROP TABLE IF EXISTS TABLE_XML_SUPER_SAVER_CARE;",

            // ASSURE TABLE
            "DROP TABLE IF EXISTS table_xml_assure;",
            // ENHANCE TABLE
            "DROP TABLE IF EXISTS table_xml_enhance;",
            //POS ENHANCE TABLE
            "DROP TABLE IF EXISTS table_xml_pos_enhance;",
            //COMBI CARE ENHANCE TABLE
            "DROP TABLE IF EXISTS table_xml_combi_care_enhance;",
            //AROGYA SANJEEVNI TABLE
            "DROP TABLE IF EXISTS table_xml_arogya_sanjeevni;",
            //CARE COVID TABLE
            "DROP TABLE IF EXISTS TABLE_XML_HEALTH_COVID;",
            //CARE ANYWHERE TABLE
            "DROP TABLE IF EXISTS table_xml_enhance_anywhere;",
            //JOY FLOATER TABLE
            "DROP TABLE IF EXISTS table_xml_joy_floater;",
            //JOY individual TABLE
            "DROP TABLE IF EXISTS table_xml_joy_individual;",
            //SECURE TABLE
            "DROP TABLE IF EXISTS table_xml_secure;",
            //AFRICA
            "DROP TABLE IF EXISTS table_xml_explore_africa;",
            //ASIA
            "DROP TABLE IF EXISTS table_xml_explore_asia;",
            //CANADA
            "DROP TABLE IF EXISTS table_xml_explore_canada;",
            //EUROPE
            "DROP TABLE IF EXISTS table_xml_explore_europe;",
            //NCB
            "DROP TABLE IF EXISTS table_xml_ncb;",
            //Renewal Table
            "DROP TABLE IF EXISTS table_renewal;",
            //Policy Table
            "DROP TABLE IF EXISTS table_policy;",
            //GOLD WORLD WIDE TABLE
            "DROP TABLE IF EXISTS table_xml_gold_worldwide;",
            //PLATINUM WORLD WIDE TABLE
            "DROP TABLE IF EXISTS table_xml_platinum_worldwide;",
            //GOLD EX WORLD WIDE TABLE
            "DROP TABLE IF EXISTS table_xml_gold_ex_worldwide;",
            //PLATINUM EX WORLD WIDE TABLE
            "DROP TABLE IF EXISTS table_xml_platinum_ex_worldwide;",
            //Contact Table
            "DROP TABLE IF EXISTS table_contact;",

            "DROP TABLE IF EXISTS table_screen;",

            "DROP TABLE IF EXISTS table_xml_health_care_freedom;",

            "DROP TABLE IF EXISTS table_xml_health_pos_care_freedom;",

            "DROP TABLE IF EXISTS table_xml_explore_plus_ww50000;",

            "DROP TABLE IF EXISTS table_xml_explore_plus_ww100000;",

            "DROP TABLE IF EXISTS table_xml_explore_plus_excl50000;",

            "DROP TABLE IF EXISTS table_xml_explore_plus_excl100000;",

            "DROP TABLE IF EXISTS table_xml_explore_start_ww30000;",

            "DROP TABLE IF EXISTS table_xml_explore_super_excl50000;",

            "DROP TABLE IF EXISTS table_xml_explore_super_excl100000;",

            "DROP TABLE IF EXISTS table_xml_explore_super_excl300000;",

            "DROP TABLE IF EXISTS table_xml_explore_super_excl500000;",

            "DROP TABLE IF EXISTS table_xml_explore_super_ww50000;",

            "DROP TABLE IF EXISTS table_xml_explore_super_ww100000;",

            "DROP TABLE IF EXISTS table_xml_explore_super_ww300000;",

            "DROP TABLE IF EXISTS table_xml_explore_super_ww500000;",

            "DROP TABLE IF EXISTS table_xml_explore_ultra_excl50000;",

            "DROP TABLE IF EXISTS table_xml_explore_ultra_excl100000;",

            "DROP TABLE IF EXISTS table_xml_explore_ultra_excl300000;",

            "DROP TABLE IF EXISTS table_xml_explore_ultra_excl500000;",

            "DROP TABLE IF EXISTS table_xml_explore_ultra_excl1000000;",

            "DROP TABLE IF EXISTS table_xml_explore_ultra_ww50000;",

            "DROP TABLE IF EXISTS table_xml_explore_ultra_ww100000;",

            "DROP TABLE IF EXISTS table_xml_explore_ultra_ww300000;",

            "DROP TABLE IF EXISTS table_xml_explore_ultra_ww500000;",

            "DROP TABLE IF EXISTS table_xml_explore_ultra_ww1000000;",
            //HNI care TABLE
            "DROP TABLE IF EXISTS TABLE_XML_HNI_CARE;",
            //care smart select TABLE
            "DROP TABLE IF EXISTS TABLE_XML_CARE_SMART_SELECT;",

             //care POS smart select TABLE
            "DROP TABLE IF EXISTS TABLE_XML_POS_CARE_SMART_SELECT;",

            "DROP TABLE IF EXISTS table_xml_joy_tommorow;",
            //Group Travel Select
            "DROP TABLE IF EXISTS TABLE_XML_GROUP_TRAVEL_SELECT;",

            //Domestic Travel Select
            "DROP TABLE IF EXISTS TABLE_XML_DOMESTIC_TRAVEL_SELECT;",

            //Critical Mediclaim Select
            "DROP TABLE IF EXISTS TABLE_XML_CRITICAL_MEDICLAIM_SELECT;",

            //Cancer Mediclaim Select
            "DROP TABLE IF EXISTS TABLE_XML_CANCER_MEDICLAIM_SELECT;",

            //Heart Mediclaim Select
            "DROP TABLE IF EXISTS TABLE_XML_HEART_MEDICLAIM_SELECT;",

            //Operation Mediclaim Select
            "DROP TABLE IF EXISTS TABLE_XML_OPERATION_MEDICLAIM_SELECT;",

            //Cancer Mediclaim Advance
            "DROP TABLE IF EXISTS TABLE_XML_CANCER_MEDICLAIM_ADVANCE;",

            //Health Care Senior
            "DROP TABLE IF EXISTS TABLE_XML_HEALTH_CARE_SENIOR;",

            //Health Care Heart
            "DROP TABLE IF EXISTS TABLE_XML_HEALTH_CARE_HEART;",

            //Health OPD Care
            "DROP TABLE IF EXISTS TABLE_XML_HEALTH_OPD_CARE;",

            "DROP TABLE IF EXISTS table_xml_health_diabetes_freedom;",

            //Health POS Care Senior
            "DROP TABLE IF EXISTS TABLE_XML_HEALTH_POS_CARE_SENIOR;",

            //Travel POS Student Explore
            "DROP TABLE IF EXISTS TABLE_XML_TRAVEL_POS_STUDENT_EXPLORE;",

            //Health Care Advantage
            "DROP TABLE IF EXISTS TABLE_XML_HEALTH_CARE_ADVANTAGE;",

    //Travel New Explore
            "DROP TABLE IF EXISTS TABLE_XML_TRAVEL_NEW_EXPLORE;",
    };


}
