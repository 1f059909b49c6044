package com.qualazo.funingring;

import android.app.Activity;
import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.qualazo.feichanggeiliring.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Uses a prebuilt SQLite file rather than a schema created in onCreate.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	/**
	 * The constructor casts the context to Activity, so it must be given an Activity, not an
	 * application or service context.
	 */
	private final Activity activity;
	private final int MAX_READ_BYTES = 4096;
	private String db_path = ""; // the path will get from activity
	private static String DB_NAME = "database.s3db";
	private SQLiteDatabase myDataBase;
	private int databasefilenumber = 0;

	private final Context myContext;

	/**
	 * Constructor Takes and keeps a reference of the passed context in order to
	 * access to the application resources.
	 * 
	 * @param context
	 */
	@SuppressWarnings("static-access")
	public DataBaseHelper(Context context) {
		// The version is fixed at 1, and onCreate and onUpgrade do nothing, so the schema comes
		// only from the copied file.
		super(context, DB_NAME, null, 1);
		this.myContext = context;
		activity = (Activity) context;
		// checkDataBase and openDataBase build the path as rootpath + DB_NAME with no separator,
		// while copyDataBase uses new File(db_path, DB_NAME). rootpath must end with a separator
		// for both to name the same file.
		db_path = ((BWApplication) activity.getApplication()).rootpath;
	}

	public int getMaxReadBytes() {
		return MAX_READ_BYTES;
	}

	/**
	 * Creates a empty database on the system and rewrites it with your own
	 * database.
	 * */
	public void createDataBase() throws IOException {

		boolean dbExist = checkDataBase();

		if (dbExist) {
			// do nothing - database already exist
		} else {

			// By calling this method and empty database will be created into
			// the default system path
			// of your application so we are gonna be able to overwrite that
			// database with our database.
			this.getReadableDatabase();

			try {

				// getReadableDatabase above creates DB_NAME in the helper's default database
				// location. The copy writes to db_path.
				copyDataBase();

			} catch (IOException e) {

				// The IOException is rethrown as an unchecked Error, so callers catching
				// IOException will not see it.
				throw new Error("Error copying database");

			}
		}

	}

	/**
	 * Check if the database already exist to avoid re-copying the file each
	 * time you open the application.
	 * 
	 * @return true if it exists, false if it doesn't
	 */
	private boolean checkDataBase() {

		SQLiteDatabase checkDB = null;

		try {
			@SuppressWarnings("static-access")
			String myPath = ((BWApplication) activity.getApplication()).rootpath
					+ DB_NAME;
			System.out.println("checkDataBase is " + myPath);
			checkDB = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.NO_LOCALIZED_COLLATORS);

		} catch (SQLiteException e) {
			// database does't exist yet.

		}

		// The handle is closed right away. Only whether the open succeeded is reported.
		if (checkDB != null) {

			checkDB.close();

		}

		return checkDB != null ? true : false;
	}

	private void splitefile() {

	}

	/**
	 * Copies the database from the raw resource to the database file in
	 * db_path. This is done by transfering bytestream.
	 * */
	private void copyDataBase() throws IOException {
		System.out.println("copyDataBase 111");
	       
        File DBFile = new File(db_path, DB_NAME); 
        // FileOutputStream already creates or truncates the file, so the createNewFile call that
        // follows returns false.
        OutputStream os = new FileOutputStream(DBFile);   
        InputStream is = null;
        try {
            DBFile.createNewFile();   
            byte[] b = new byte[MAX_READ_BYTES];
            int r = 0;
            is =  activity.getResources().openRawResource(R.raw.database);
            // read returns -1 at end of stream. Only the r bytes actually read are written each pass.
            while((r = is.read(b)) != -1)   
            {   
                os.write(b, 0, r);   
            }   
        } finally {
            // Both streams are closed on the error paths too.
            if (is != null)
                is.close();   
            os.close(); 
        }
		System.out.println("copyDataBase 333");
	}

	public SQLiteDatabase openDataBase() throws SQLException {

		// Open the database
		String myPath = db_path + DB_NAME;

		System.out.println("openDataBase " + myPath);

		// The flags omit OPEN_READONLY, so the file is opened read-write. Without OPEN_CREATE, a
		// missing file throws.
		myDataBase = SQLiteDatabase.openDatabase(myPath, null,
				SQLiteDatabase.NO_LOCALIZED_COLLATORS);

		return myDataBase;
	}

	/**
	 * Closes the handle from openDataBase as well as the one managed by SQLiteOpenHelper.
	 */
	@Override
	public synchronized void close() {

		if (myDataBase != null)
			myDataBase.close();

		super.close();

	}

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * @return the databasefilenumber
	 */
	public int getDatabasefilenumber() {
		return databasefilenumber;
	}

	/**
	 * @param databasefilenumber
	 *            the databasefilenumber to set
	 */
	public void setDatabasefilenumber(int databasefilenumber) {
		this.databasefilenumber = databasefilenumber;
	}

}
