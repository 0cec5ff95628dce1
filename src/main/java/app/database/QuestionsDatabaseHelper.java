/*
 * Provides the questions database by copying a prebuilt SQLite file from the app's assets into the
 * databases directory and opening that copy directly; onCreate builds nothing, so all content
 * comes from the asset.
 */
package app.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

public class QuestionsDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Static and set by the constructor; buildDatabaseFilePath, copyFromAssets and
     * openCopiedDatabase all read it, so a helper must be constructed before any of them runs.
     */
    static Context appContext;

    private static String buildDatabaseFilePath() {
        return appContext.getApplicationInfo().dataDir + "/databases/" + "questions_database.sqlite";
    }

    public QuestionsDatabaseHelper(Context context) {
        // When the file's stored version is below 7, the helper calls onUpgrade, which replaces
        // the file with the asset copy.
        super(context, "questions_database.sqlite", null, 7);
        appContext = context;
    }

    private AtomicInteger openCount = new AtomicInteger();

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // The handle openCopiedDatabase returns is closed at once, because only the replaced file
        // matters here.
        openCopiedDatabase().close();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    public void copyFromAssets() throws IOException {
        InputStream is = appContext.getAssets().open("questions_database.sqlite");
        try {
            String outFileName = buildDatabaseFilePath();

            File f = new File(appContext.getApplicationInfo().dataDir + "/databases/");
            // mkdir creates only the last directory level, which is enough as long as the app's
            // data directory itself exists.
            if (!f.exists())
                f.mkdir();

            OutputStream os = new FileOutputStream(outFileName);
            try {

                byte[] buffer = new byte[1024];
                int length;
                // read returns -1 at end of stream, which ends the loop. Each pass writes only the
                // bytes read, so a final partial block of, say, 300 bytes is not padded to 1024.
                while ((length = is.read(buffer)) > 0) {
                    os.write(buffer, 0, length);
                }

                os.flush();
            } finally {
                os.close();
            }
        } finally {
            is.close();
        }
    }

    // Always replaces the on-disk copy with the bundled asset before opening it
    public SQLiteDatabase openCopiedDatabase() throws SQLException {

        File dbfile = appContext.getDatabasePath("questions_database.sqlite");
        if (!dbfile.exists()) {
            try {
                copyFromAssets();
            } catch (IOException e) {
                throw new RuntimeException("Error creating source database", e);
            }
        } else {
            // With an existing file, a failed copy is also fatal and surfaces as a RuntimeException.
            try {
                // The old file is deleted and copied again, so anything written to the previous
                // copy is lost on every call.
                dbfile.delete();
                copyFromAssets();
            } catch (IOException e) {
                throw new RuntimeException("Error creating source database", e);
            }
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(dbfile.getPath(), null, SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);

        return db;
    }

}
