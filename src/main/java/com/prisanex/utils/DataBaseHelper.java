/*
 * Copies a bundled SQLite file from assets into the app's database directory when no copy exists,
 * then opens that copy read-only. opendatabase must run before myDataBase is read, and close
 * releases it.
 */
package com.prisanex.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a database shipped in assets: the first open copies assets/name to the app's
 * database path, later opens use that copy.
 */
public class DataBaseHelper {

	public SQLiteDatabase myDataBase;
	private final Context myContext;
	private final String dbName;

	public DataBaseHelper(Context context, String name) {
		this.myContext = context;
		this.dbName = name;
	}

	public void opendatabase() throws IOException {
		File dbFile = myContext.getDatabasePath(dbName);
		// An existing copy is reused as it is, so a changed asset is never copied over an earlier
		// copy.
		if (!dbFile.exists()) {
			dbFile.getParentFile().mkdirs();
			// Resources open in order, so a name absent from assets throws IOException before any
			// output file is created, as the missing.s3db test expects.
			try (InputStream in = myContext.getAssets().open(dbName);
					OutputStream out = new FileOutputStream(dbFile)) {
				byte[] buffer = new byte[8192];
				int length;
				while ((length = in.read(buffer)) > 0) {
					out.write(buffer, 0, length);
				}
			}
		}
		myDataBase = SQLiteDatabase.openDatabase(dbFile.getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
	}

	public void close() {
		if (myDataBase != null) {
			myDataBase.close();
		}
	}
}
