/*
 * Reads words, sentences and favorite flags from a prebuilt SQLite file opened through
 * SQLiteOpenHelper under databaseName. copyDatabaseIfMissing, also reached through checkDatabase,
 * copies an app asset into the databases directory and must run before the first
 * getWritableDatabase call, because onCreate builds no tables and a new empty file would make
 * every query fail. Each query method takes the shared writable connection, runs one raw SQL
 * statement with bound arguments, turns cursor rows into DataClass or SentenseClass objects, and
 * closes the cursor in a finally block. updateFavorite writes the flag that getFavorites filters
 * on.
 */
package com.app.dictionary.animation;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.app.dictionary.model.DataClass;
import com.app.dictionary.model.SentenseClass;

import java.io.File;
import java.util.ArrayList;

public final class DatabaseHelper extends SQLiteOpenHelper {
    private final Context appContext;

    /**
     * Passed to SQLiteOpenHelper; raising it makes the helper call onUpgrade on devices that
     * already hold an older version, and onUpgrade deletes the file.
     */
    private static int version = 1;
    /**
     * Used both as the name SQLiteOpenHelper opens and to build the path copyDatabaseIfMissing
     * checks, so the copy and the open refer to one file.
     */
    private static String databaseName = "russiadb";
    /**
     * Read only by the German random-word methods, which take just its first three columns.
     */
    private static String germanWordsTable = "gerWords";
    /**
     * Queried with SELECT *, so the readers take columns by position: 0 _id, 1 engWord, 2
     * explanations, 3 engExplanations, 4 isFav, the order insertWord names them in.
     */
    private static String englishWordsTable = "engWords";
    private static final String sentenceTable = "sentenseList";
    /**
     * Table the sentence queries read; both searches filter on its english column.
     */
    private static String sentenceListTable = "sentenseList";
    /**
     * The word searches match against this column.
     */
    private static String searchColumn = "engWord";
    /**
     * Column updateFavorite writes and getFavorites compares against 1.
     */
    private static String favoriteColumn = "isFav";

    public static final Companion Companion = new Companion();
    public DatabaseHelper(Context context) {
        // Only stores the context; SQLiteOpenHelper opens the database lazily on the first
        // getWritableDatabase call, which leaves room for checkDatabase to place the file first.
        super(context, databaseName, null, version);
        appContext = context;
    }

    /**
     * Returns up to 20 engWords rows whose engWord begins with prefix: "app" becomes the pattern
     * "app%" and matches "apple" and "apply". SQLite LIKE ignores ASCII case and treats any % or _
     * inside prefix as wildcards; an empty prefix becomes "%" and matches any row up to the limit.
     */
    public ArrayList<DataClass> findWordsStartingWith( String prefix) {
        ArrayList<DataClass> dataSet = new ArrayList<>();
        String selectQuery = "SELECT * FROM "
                + englishWordsTable + " WHERE "
                + searchColumn + " LIKE ? LIMIT 20";

        SQLiteDatabase db = getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[]{prefix + "%"});
        try {
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    String wordId = cursor != null ? cursor.getString(0) : null;
                    String word = cursor != null ? cursor.getString(1) : null;
                    String explanation = cursor != null ? cursor.getString(2) : null;
                    String engExplanation = cursor != null ? cursor.getString(3) : null;
                    String isFav = cursor != null ? cursor.getString(4) : null;
                    Log.e("db", "RSS GET " + word);
                    DataClass dataClass = new DataClass(wordId, word, explanation, engExplanation, isFav);
                    dataSet.add(dataClass);
                } while (cursor.moveToNext());
            }
        } finally {
            // A failure while closing is printed and swallowed, so the rows already collected are
            // still returned; the other query methods close their cursors the same way.
            try {
                cursor.close();
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }
        return dataSet;


    }


    /**
     * Copies only when no file exists at the database path, so a database already in place, with
     * its favorite flags, is left untouched.
     */
    public void copyDatabaseIfMissing() {
        File dbFile = getDatabaseFile();
        if (!dbFile.exists()) {

            // Copies the bundled database file to the database file in the databases directory
            AssetCopier.copyAsset(  appContext.getApplicationContext(),"russiafont.ttf", dbFile.getAbsolutePath());

        }
    }

    /**
     * Creates nothing: the tables come from the copied file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * Drops the whole file through Context.deleteDatabase instead of migrating, then runs the
     * empty onCreate; copyDatabaseIfMissing is what puts a file back.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        appContext.deleteDatabase(databaseName);
        onCreate(db);
    }

    /**
     * Inserts t into engWords with four bound values converted by String.valueOf, while
     * engExplanations is fixed to an empty string in the SQL. An INSERT yields no rows, so the
     * read loop below does not run.
     */
    public void insertWord(DataClass t) {
        String insertQuery = "INSERT into "
                + englishWordsTable + " (_id,engWord,explanations,engExplanations,isFav) VALUES( ?,?,?,'',?)";


        SQLiteDatabase db = getWritableDatabase();

        Cursor cursor = db.rawQuery(insertQuery, new String[]{String.valueOf(t.getWordId()), String.valueOf(t.getWord()),
                String.valueOf(t.getExplanation()), String.valueOf(t.isFav())});


        try {
            // the statement runs when the cursor is first moved
            if (cursor.moveToFirst()) {
                do {
                    String cammand = cursor != null ? cursor.getString(1) : null;
                    String word = cursor != null ? cursor.getString(2) : null;
                    String explanation = cursor != null ? cursor.getString(3) : null;
                    Log.e("db", "SELECTED GET " + cammand + " :: " + word + " ::" + explanation);

                } while (cursor.moveToNext());
            }
        } finally {
            try {
                cursor.close();
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }
        // Closes the shared connection; SQLiteOpenHelper opens a fresh one on the next
        // getWritableDatabase call.
        db.close();
    }

    /**
     * Sets isFav to flag on the row whose _id equals wordId, both bound as text; an unknown wordId
     * changes no row and raises no error.
     */
    public void updateFavorite(String wordId, String flag ) {
        String updateQuery = "UPDATE "
                + englishWordsTable + " SET "
                + favoriteColumn + " = ?"
                + " WHERE  _id = ?";


        SQLiteDatabase db = getWritableDatabase();

        Cursor cursor = db.rawQuery(updateQuery, new String[]{flag, wordId});


        try {
            // the statement runs when the cursor is first moved
            if (cursor.moveToFirst()) {
                do {
                    String cammand = cursor != null ? cursor.getString(1) : null;
                    String word = cursor != null ? cursor.getString(2) : null;
                    String explanation = cursor != null ? cursor.getString(3) : null;
                    Log.e("db", "SELECTED GET " + cammand + " :: " + word + " ::" + explanation);

                } while (cursor.moveToNext());
            }
        } finally {
            try {
                cursor.close();
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }
    }
    /**
     * Matches wordId against engWord with LIKE and no added wildcards, so the whole value must
     * match apart from ASCII case: "Apple" finds the row "apple", and a % or _ in wordId acts as a
     * wildcard. At most one row is read.
     */
    public DataClass getWordById(String wordId){

        String selectQuery = "SELECT * FROM "
                + englishWordsTable + " WHERE "
                + searchColumn + " LIKE ? LIMIT 1";

        ArrayList<DataClass> dataSet = new ArrayList<>();

        SQLiteDatabase db = getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[]{wordId});

        try {
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    String wordIdFi = cursor != null ? cursor.getString(0) : null;
                    String wordFi = cursor != null ? cursor.getString(1) : null;
                    String explanationFi = cursor != null ? cursor.getString(2) : null;
                    String engExplanationFi = cursor != null ? cursor.getString(3) : null;
                    String isFavFi = cursor != null ? cursor.getString(4) : null;
                    Log.e("db", "SELECTED GET " + wordFi + " ==" + wordIdFi + " ::" + explanationFi + " :: " + engExplanationFi);
                    DataClass dataClass = new DataClass(wordIdFi, wordFi, explanationFi, engExplanationFi, isFavFi);
                    dataSet.add(dataClass);
                } while (cursor.moveToNext());
            }
        } finally {
            try {
                cursor.close();
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }

        DataClass dataClass;
        try{
             // get(0) throws on an empty list, and that exception is what sends a miss to the
             // fallback.
             dataClass = dataSet.get(0);

        } catch (Exception e){
            // no match: fall back to a random word
            e.printStackTrace();
            dataClass = getRandomWord();
        }

        return dataClass;

    }
    /**
     * Returns every engWords row whose isFav equals 1, with no limit, or an empty list when none
     * is flagged.
     */
    public ArrayList<DataClass> getFavorites(){
        ArrayList<DataClass> dataSet = new ArrayList<>();

        String selectQuery = "SELECT * FROM "
                + englishWordsTable + " WHERE "
                + favoriteColumn + " = 1";

        SQLiteDatabase db = getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, null);

        try {
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    String wordIdFi = cursor != null ? cursor.getString(0) : null;
                    String wordFi = cursor != null ? cursor.getString(1) : null;
                    String explanationFi = cursor != null ? cursor.getString(2) : null;
                    String engExplanationFi = cursor != null ? cursor.getString(3) : null;
                    String isFavFi = cursor != null ? cursor.getString(4) : null;
                    Log.e("db", "SELECTED GET " + wordIdFi + " ==" + wordFi + " :: " + explanationFi + "::" + engExplanationFi);
                    DataClass dataClassSelected = new DataClass(wordIdFi, wordFi, explanationFi, engExplanationFi, isFavFi);
                    dataSet.add(dataClassSelected);
                } while (cursor.moveToNext());
            }
        } finally {
            try {
                cursor.close();
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }


        return dataSet;
    }

    /**
     * Returns up to 10 sentences in random order; ORDER BY RANDOM() shuffles the whole table
     * before the limit, so fewer come back only when the table holds fewer than 10.
     */
    public ArrayList<SentenseClass> getRandomSentences() {
        SQLiteDatabase db = getWritableDatabase();

        String selectQuery = "SELECT * FROM "
                + sentenceListTable + " ORDER BY RANDOM() LIMIT 10";



        Log.e("query","=>"+selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, null);

        ArrayList<SentenseClass> dataSet;
        dataSet = new ArrayList<>();
        try {
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    String english = cursor != null ? cursor.getString(1) : null;
                    String translation = cursor != null ? cursor.getString(2) : null;
                    Log.e("db", "SELECTEDSQL " + english + " :: " + translation);
                    // Column 0 is the id, column 1 the English text and column 2 its
                    // translation.
                    SentenseClass sentenseClass = new SentenseClass(cursor != null ? cursor.getString(0) : null, english, translation);
                    dataSet.add(sentenseClass);
                } while (cursor.moveToNext());
            }
        } finally {
            try {
                cursor.close();
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }

        return dataSet;

    }
    /**
     * Finds up to 10 sentences whose english text contains str anywhere: "go" becomes "%go%" and
     * matches both "Good morning" and "Let's go". The getCount call in the log line runs the query
     * before the loop starts.
     */
    public ArrayList<SentenseClass> searchSentences(String str) {

        SQLiteDatabase db = getWritableDatabase();

        String selectQuery = "SELECT * FROM "
                + sentenceListTable + " WHERE english LIKE ? LIMIT 10";
        Cursor cursor=db.rawQuery(selectQuery, new String[]{"%"+str+"%"});

        Log.e("query",selectQuery+"=>"+cursor.getCount());

        ArrayList<SentenseClass> dataSet  = new ArrayList<>();

        try {
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    String english = cursor != null ? cursor.getString(1) : null;
                    String translation = cursor != null ? cursor.getString(2) : null;
                    Log.e("db", "SELECTEDSQL "  + english + " :: " + translation);
                    SentenseClass sentenseClass = new SentenseClass(cursor != null ? cursor.getString(0) : null, english, translation);
                    dataSet.add(sentenseClass);
                } while (cursor.moveToNext());
            }
        } finally {
            try {
                cursor.close();
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }

        return dataSet;

    }

    /**
     * Anchored at the start and capped at 40: "go" becomes "go%", so "Good morning" still matches
     * but "Let's go" no longer does.
     */
    public ArrayList<SentenseClass> searchSentencesByPrefix(String str) {
        SQLiteDatabase db = getWritableDatabase();

        String selectQuery = "SELECT * FROM "
                + sentenceListTable + " WHERE english LIKE ? LIMIT 40";
        Cursor cursor=db.rawQuery(selectQuery, new String[]{str+"%"});

        Log.e("query",selectQuery+"=>"+cursor.getCount());

        ArrayList<SentenseClass> dataSet  = new ArrayList<>();

        try {
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    String english = cursor != null ? cursor.getString(1) : null;
                    String translation = cursor != null ? cursor.getString(2) : null;
                    Log.e("db", "SELECTEDSQL "  + english + " :: " + translation);
                    SentenseClass sentenseClass = new SentenseClass(cursor != null ? cursor.getString(0) : null, english, translation);
                    dataSet.add(sentenseClass);
                } while (cursor.moveToNext());
            }
        } finally {
            try {
                cursor.close();
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }

        return dataSet;

    }
    /**
     * Returns one random engWords row; on an empty table the list stays empty and get(0) throws
     * IndexOutOfBoundsException.
     */
    public DataClass getRandomWord() {
        String selectQuery = "SELECT * FROM "
                + englishWordsTable + " ORDER BY RANDOM() LIMIT 1";

        ArrayList<DataClass> dataSet = new ArrayList<>();

        SQLiteDatabase db = getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[0]);
        try {
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    String wordId = cursor != null ? cursor.getString(0) : null;
                    String word = cursor != null ? cursor.getString(1) : null;
                    String explanation = cursor != null ? cursor.getString(2) : null;
                    String engExplanation = cursor != null ? cursor.getString(3) : null;
                    String isFav = cursor != null ? cursor.getString(4) : null;
                    Log.e("db", "RSS GET " + word);
                    DataClass dataClass = new DataClass(wordId, word, explanation, engExplanation, isFav);
                    dataSet.add(dataClass);
                } while (cursor.moveToNext());
            }
        } finally {
            try {
                cursor.close();
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }


        return dataSet.get(0);

    }
    /**
     * Picks one random gerWords row and reads columns 0 to 2 as id, word and explanation, filling
     * the English explanation with "" and the flag with "0"; an empty table throws from get(0) as
     * in getRandomWord.
     */
    public DataClass getRandomGermanWord() {
        String selectQuery = "SELECT * FROM "
                + DatabaseHelper.germanWordsTable + " ORDER BY RANDOM() LIMIT 1";

        ArrayList<DataClass> dataSet = new ArrayList<>();

        SQLiteDatabase db = getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[0]);
        try {
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    Log.e("db", "RSS GET " + (cursor != null ? cursor.getString(1) : null));
                    DataClass dataClass = new DataClass(cursor != null ? cursor.getString(0) : null, cursor != null ? cursor.getString(1) : null, cursor != null ? cursor.getString(2) : null, "", "0");
                    dataSet.add(dataClass);
                } while (cursor.moveToNext());
            }
        } finally {
            try {
                cursor.close();
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }


        return dataSet.get(0);

    }
    /**
     * Returns up to six distinct random engWords rows, fewer when the table is smaller, and an
     * empty list instead of an exception when it is empty.
     */
    public ArrayList<DataClass> getRandomWords() {
        String selectQuery = "SELECT * FROM "
                + englishWordsTable + " ORDER BY RANDOM() LIMIT 6";

        ArrayList<DataClass> dataSet = new ArrayList<>();

        SQLiteDatabase db = getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[0]);
        try {
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    String wordId = cursor != null ? cursor.getString(0) : null;
                    String word = cursor != null ? cursor.getString(1) : null;
                    String explanation = cursor != null ? cursor.getString(2) : null;
                    String engExplanation = cursor != null ? cursor.getString(3) : null;
                    String isFav = cursor != null ? cursor.getString(4) : null;
                    Log.e("db", "RSS GET " + word);
                    DataClass dataClass = new DataClass(wordId, word, explanation, engExplanation, isFav);
                    dataSet.add(dataClass);
                } while (cursor.moveToNext());
            }
        } finally {
            try {
                cursor.close();
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }


        return dataSet;

    }
    /**
     * Up to six random gerWords rows, each built like getRandomGermanWord's with "" and "0" for
     * the last two fields.
     */
    public ArrayList<DataClass> getRandomGermanWords() {
        String selectQuery = "SELECT * FROM "
                + DatabaseHelper.germanWordsTable + " ORDER BY RANDOM() LIMIT 6";

        ArrayList<DataClass> dataSet = new ArrayList<>();

        SQLiteDatabase db = getWritableDatabase();

        Cursor cursor = db.rawQuery(selectQuery, new String[0]);
        try {
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    DataClass dataClass = new DataClass(cursor != null ? cursor.getString(0) : null, cursor != null ? cursor.getString(1) : null, cursor != null ? cursor.getString(2) : null, "", "0");
                    dataSet.add(dataClass);
                } while (cursor.moveToNext());
            }
        } finally {
            try {
                cursor.close();
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }


        return dataSet;

    }

    /**
     * On a device this is /data/data/<package>/databases/russiadb.
     */
    public File getDatabaseFile() {
        // Joining the directory and databaseName with "/" gives the same path as
        // getDatabasePath(databaseName).
        return new File(getDatabaseDirectory() + "/" + databaseName);
    }

    /**
     * The directory SQLiteOpenHelper opens databaseName from, so the existence check and the real
     * open look at the same file.
     */
    public File getDatabaseDirectory() {

        return appContext.getDatabasePath(databaseName).getParentFile();
    }

    /**
     * Call before any query method; later calls find the file in place and copy nothing.
     */
    public void checkDatabase() {
        copyDatabaseIfMissing();
        getDatabaseFile().exists();
    }

    /**
     * Holds no members, and its private constructor leaves the static Companion field as the only
     * instance.
     */
    public static final class Companion {

        private Companion() {

        }

    }
}
