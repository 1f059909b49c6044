/*
 * Prepares the app's one SQLite database for the list screen. init first records the database
 * folder in the static rootpath, then has DataBaseHelper copy the bundled file there when needed,
 * and finally keeps the opened handle in db.
 */
package com.qualazo.funingring;

import android.app.Activity;
import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;

/**
 * Application object holding the ringtone database that Main lists.
 */
public class BWApplication extends Application {

	/** The database opened by init. */
	public SQLiteDatabase db;
	/** Folder of the database file, ending with a separator. */
	public static String rootpath;

	/**
	 * Copies the bundled database into the folder where SQLiteOpenHelper keeps it, unless a
	 * readable copy is already there, and opens it.
	 */
	public void init(Activity activity) {
		// This is the parent folder of the path Android gives for database.s3db. A separator is
		// appended so that file names can simply be concatenated to it.
		rootpath = activity.getDatabasePath("database.s3db").getParent() + File.separator;
		DataBaseHelper helper = new DataBaseHelper(activity);
		try {
			helper.createDataBase();
		} catch (IOException e) {
			// An IOException from the copy ends init with an unchecked Error, before db is ever
			// assigned.
			throw new Error("Unable to create database");
		}
		db = helper.openDataBase();
	}
}
