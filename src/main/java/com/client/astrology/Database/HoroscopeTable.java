/*
 * Stores horoscope text per sign for four periods (today, week, month, year), each in its own
 * SQLite table with sign, date and description TEXT columns under period-specific names. Every
 * period repeats the same operations: create, drop-and-recreate on upgrade, clear, batch insert, a
 * sync that updates signs already present and inserts the rest, an existence check, update by
 * sign, read all rows, and read one sign's date or description. All of them go through the shared
 * sqLiteDatabase handle, which AstrologyDB assigns when the database opens. Rows enter and leave
 * as GetHoroscopeData objects.
 */
package com.client.astrology.Database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.client.astrology.DataModel.GetHoroscopeData;

import java.util.ArrayList;
import java.util.List;

public class HoroscopeTable {

    /**
     * Shared by every method below. It is set by the onCreate*Table methods during creation and by
     * AstrologyDB.onOpen on each open, and stays null until then, so any data method called
     * earlier throws NullPointerException.
     */
    SQLiteDatabase sqLiteDatabase;

    public static final String TABLE_NAME_TODAY = "today_table";
    public static final String TABLE_NAME_WEEK = "week_table";
    public static final String TABLE_NAME_MONTH = "month_table";
    public static final String TABLE_NAME_YEAR = "month_year";

    /**
     * Each table has its own suffixed column names, so the same GetHoroscopeData fields map to
     * different columns per period; these constants are concatenated directly into the SQL text.
     */
    public static final String KEY_SIGN_TODAY = "sign_today";
    public static final String KEY_DATE_TODAY = "date_today";
    public static final String KEY_DESCRIPTION_TODAY = "description_today";

    public static final String KEY_SIGN_WEEK = "sign_week";
    public static final String KEY_DATE_WEEK = "date_week";
    public static final String KEY_DESCRIPTION_WEEK = "description_week";

    public static final String KEY_SIGN_MONTH = "sign_month";
    public static final String KEY_DATE_MONTH = "date_month";
    public static final String KEY_DESCRIPTION_MONTH = "description_month";

    public static final String KEY_SIGN_YEAR = "sign_year";
    public static final String KEY_DATE_YEAR = "date_year";
    public static final String KEY_DESCRIPTION_YEAR = "description_year";


    /*****Today table functions*****/

    public void onCreateTodayTable(SQLiteDatabase db) {
        // Assigns the handle here too, so the table is usable during onCreate, before onOpen has
        // run.
        sqLiteDatabase = db;
        // IF NOT EXISTS makes a rerun harmless. There is no key or UNIQUE constraint, so several
        // rows may share one sign; the sync method is what normally keeps one row per sign.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS "+TABLE_NAME_TODAY+"("+KEY_SIGN_TODAY+" TEXT, "+KEY_DATE_TODAY+" TEXT, "+KEY_DESCRIPTION_TODAY+" TEXT)"+";");
    }

    public void onUpgradeTodayTable(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Discards every row whatever the version numbers are, then recreates the table empty;
        // data survives an upgrade only if it is fetched again.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_TODAY);
        onCreateTodayTable(db);
    }

    public void drop_TodayTable() {
        // Removes all rows but keeps the table and its schema, so later inserts work without
        // recreating it.
        sqLiteDatabase.execSQL("delete from "+ TABLE_NAME_TODAY);
    }

    public boolean insertToday(ArrayList<GetHoroscopeData> list) {
        // Compiled once and reused for every row, with parameters rebound each pass. All inserts
        // run in one transaction so they commit together. bindString throws
        // IllegalArgumentException if a sign, date or description is null.
        SQLiteStatement sqLiteStatement = sqLiteDatabase.compileStatement("INSERT INTO "+TABLE_NAME_TODAY+"("+KEY_SIGN_TODAY+", "+KEY_DATE_TODAY+", "+KEY_DESCRIPTION_TODAY+") VALUES (?,?,?);");
        sqLiteDatabase.beginTransaction();

        for(int i=0;i<list.size();i++) {
            sqLiteStatement.clearBindings();
            GetHoroscopeData getData = list.get(i);
            sqLiteStatement.bindString(1, getData.getSign());
            sqLiteStatement.bindString(2,getData.getDate());
            sqLiteStatement.bindString(3,getData.getDescription());

            sqLiteStatement.execute();
        }
        // endTransaction commits only because success was marked first. The method returns true
        // for any list, including an empty one, which commits nothing.
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
        sqLiteStatement.close();

        return true;
    }

    /**
     * Upserts by sign. Example: the table holds Aries, and the input is Aries and Leo; the Aries
     * row is rewritten in place and Leo is queued, then inserted in one batch. Existence is
     * checked against the table before the batch runs, so two new items with the same sign are
     * both inserted. Rows whose sign is absent from the input are left untouched.
     */
    public void syncTodayDatabase(List<GetHoroscopeData> itemData) {
        ArrayList<GetHoroscopeData> addData = new ArrayList<GetHoroscopeData>();

        for(GetHoroscopeData getData : itemData)
        {
            if(checkTodayExists(KEY_SIGN_TODAY,getData.getSign()))
            {
                // Each update runs on its own, outside the insert transaction below.
                updateToday(getData);
            }
            else
            {
                addData.add(getData);
            }
        }

        insertToday(addData);
    }
    public boolean checkTodayExists(String key, String value)
    {
        // key is pasted into the SQL as a column name, while value is bound as a parameter.
        // String.valueOf turns a null value into the text "null", which matches only rows holding
        // that literal text.
        String query = "Select * from "+TABLE_NAME_TODAY+" where "+key+" = ?";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(value)});
        // A count of one or more means the sign exists. The cursor is closed on both paths before
        // returning.
        if(cursor.getCount()<=0){
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

    /**
     * Rewrites all three columns on every row whose sign matches, with the sign set to its own
     * value. The affected-row count from update is ignored, so true comes back even when nothing
     * matched.
     */
    public boolean updateToday(GetHoroscopeData getData) {

        ContentValues contentValues = new ContentValues();

        contentValues.put(KEY_SIGN_TODAY, getData.getSign());
        contentValues.put(KEY_DATE_TODAY, getData.getDate());
        contentValues.put(KEY_DESCRIPTION_TODAY, getData.getDescription());

        sqLiteDatabase.update(TABLE_NAME_TODAY, contentValues, KEY_SIGN_TODAY+"=? ", new String[]{getData.getSign()});
        return true;
    }

    /**
     * Reads every row with no ORDER BY, so the list order is whatever SQLite returns. On an empty
     * table moveToFirst fails and the cursor is already after the last row, so the loop is skipped
     * and an empty list is returned.
     */
    public ArrayList<GetHoroscopeData> getAllTodayData() {
        ArrayList<GetHoroscopeData> itemList = new ArrayList<GetHoroscopeData>();

        Cursor cursor= sqLiteDatabase.query(TABLE_NAME_TODAY,new String[]{KEY_SIGN_TODAY,KEY_DATE_TODAY,KEY_DESCRIPTION_TODAY},null, null, null, null, null);

        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
                GetHoroscopeData getHoraData = new GetHoroscopeData();
                getHoraData.setSign(cursor.getString(cursor.getColumnIndex(KEY_SIGN_TODAY)));
                getHoraData.setDate(cursor.getString(cursor.getColumnIndex(KEY_DATE_TODAY)));
                getHoraData.setDescription(cursor.getString(cursor.getColumnIndex(KEY_DESCRIPTION_TODAY)));

                itemList.add(getHoraData);

            cursor.moveToNext();
        }

        cursor.close();
        return itemList;
    }

    /**
     * Returns the description of the first row matching the sign, or "" when no row matches.
     * getColumnIndex finds the column because SELECT * includes it.
     */
    public String getTodayDescription(String sign)
    {
        String description = "";
        String query = "Select * from "+TABLE_NAME_TODAY+" where "+ KEY_SIGN_TODAY +"=?";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(sign)});

        if (cursor != null && cursor.moveToFirst()) {
            description = cursor.getString(cursor.getColumnIndex(KEY_DESCRIPTION_TODAY));
        }
        cursor.close();

        return description;
    }
    /**
     * Same lookup as getTodayDescription, but returns the stored date text, or "" when the sign is
     * absent.
     */
    public String getTodayDate(String sign)
    {
        String date = "";
        String query = "Select * from "+TABLE_NAME_TODAY+" where "+ KEY_SIGN_TODAY +"=?";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(sign)});

        if (cursor != null && cursor.moveToFirst()) {
            date = cursor.getString(cursor.getColumnIndex(KEY_DATE_TODAY));
        }
        cursor.close();

        return date;
    }



    /*****Week table functions*****/

    public void onCreateWeekTable(SQLiteDatabase db) {
        // Like the today table, the handle is assigned here so the week table can be used during
        // onCreate.
        sqLiteDatabase = db;
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS "+TABLE_NAME_WEEK+"("+KEY_SIGN_WEEK+" TEXT, "+KEY_DATE_WEEK+" TEXT, "+KEY_DESCRIPTION_WEEK+" TEXT)"+";");
    }

    public void onUpgradeWeekTable(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Upgrade loses all weekly rows, whatever the version numbers are, and leaves an empty
        // table.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_WEEK);
        onCreateWeekTable(db);
    }

    public void drop_WeekTable() {
        // Clears rows only; the week table itself stays in place.
        sqLiteDatabase.execSQL("delete from "+ TABLE_NAME_WEEK);
    }

    public boolean insertWeek(ArrayList<GetHoroscopeData> list) {
        // One compiled statement and one transaction cover the whole list. A null field makes
        // bindString throw, and true is returned regardless of list size.
        SQLiteStatement sqLiteStatement = sqLiteDatabase.compileStatement("INSERT INTO "+TABLE_NAME_WEEK+"("+KEY_SIGN_WEEK+", "+KEY_DATE_WEEK+", "+KEY_DESCRIPTION_WEEK+") VALUES (?,?,?);");
        sqLiteDatabase.beginTransaction();

        for(int i=0;i<list.size();i++) {
            sqLiteStatement.clearBindings();
            GetHoroscopeData getData = list.get(i);
            sqLiteStatement.bindString(1, getData.getSign());
            sqLiteStatement.bindString(2,getData.getDate());
            sqLiteStatement.bindString(3,getData.getDescription());

            sqLiteStatement.execute();
        }
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
        sqLiteStatement.close();

        return true;
    }

    /**
     * Week version of the sign upsert: existing signs are updated one by one, new ones are
     * inserted together at the end. Duplicated new signs in the input each get a row.
     */
    public void syncWeekDatabase(List<GetHoroscopeData> itemData) {
        ArrayList<GetHoroscopeData> addData = new ArrayList<GetHoroscopeData>();

        for(GetHoroscopeData getData : itemData)
        {
            if(checkWeekExists(KEY_SIGN_WEEK,getData.getSign()))
            {
                updateWeek(getData);
            }
            else
            {
                addData.add(getData);
            }
        }

        insertWeek(addData);
    }
    public boolean checkWeekExists(String key, String value)
    {
        // Column name concatenated, value bound; true when at least one weekly row matches.
        String query = "Select * from "+TABLE_NAME_WEEK+" where "+key+" = ?";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(value)});
        if(cursor.getCount()<=0){
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

    /**
     * Updates every weekly row with this sign and always returns true, whatever the changed-row
     * count.
     */
    public boolean updateWeek(GetHoroscopeData getData) {

        ContentValues contentValues = new ContentValues();

        contentValues.put(KEY_SIGN_WEEK, getData.getSign());
        contentValues.put(KEY_DATE_WEEK, getData.getDate());
        contentValues.put(KEY_DESCRIPTION_WEEK, getData.getDescription());

        sqLiteDatabase.update(TABLE_NAME_WEEK, contentValues, KEY_SIGN_WEEK+"=? ", new String[]{getData.getSign()});
        return true;
    }

    /**
     * Unordered full read of the week table; an empty table yields an empty list.
     */
    public ArrayList<GetHoroscopeData> getAllWeekData() {
        ArrayList<GetHoroscopeData> itemList = new ArrayList<GetHoroscopeData>();

        Cursor cursor= sqLiteDatabase.query(TABLE_NAME_WEEK,new String[]{KEY_SIGN_WEEK,KEY_DATE_WEEK,KEY_DESCRIPTION_WEEK},null, null, null, null, null);

        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            GetHoroscopeData getHoraData = new GetHoroscopeData();
            getHoraData.setSign(cursor.getString(cursor.getColumnIndex(KEY_SIGN_WEEK)));
            getHoraData.setDate(cursor.getString(cursor.getColumnIndex(KEY_DATE_WEEK)));
            getHoraData.setDescription(cursor.getString(cursor.getColumnIndex(KEY_DESCRIPTION_WEEK)));

            itemList.add(getHoraData);

            cursor.moveToNext();
        }

        cursor.close();
        return itemList;
    }

    /**
     * First matching row's description, or "" if the sign has no weekly row.
     */
    public String getWeekDescription(String sign)
    {
        String description = "";
        String query = "Select * from "+TABLE_NAME_WEEK+" where "+ KEY_SIGN_WEEK +"=?";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(sign)});

        if (cursor != null && cursor.moveToFirst()) {
            description = cursor.getString(cursor.getColumnIndex(KEY_DESCRIPTION_WEEK));
        }
        cursor.close();

        return description;
    }
    /**
     * First matching row's date text, or "" if the sign has no weekly row.
     */
    public String getWeekDate(String sign)
    {
        String date = "";
        String query = "Select * from "+TABLE_NAME_WEEK+" where "+ KEY_SIGN_WEEK +"=?";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(sign)});

        if (cursor != null && cursor.moveToFirst()) {
            date = cursor.getString(cursor.getColumnIndex(KEY_DATE_WEEK));
        }
        cursor.close();

        return date;
    }



    /*****Month table functions*****/

    public void onCreateMonthTable(SQLiteDatabase db) {
        // The handle is assigned here as well, so the month table works during creation.
        sqLiteDatabase = db;
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS "+TABLE_NAME_MONTH+"("+KEY_SIGN_MONTH+" TEXT, "+KEY_DATE_MONTH+" TEXT, "+KEY_DESCRIPTION_MONTH+" TEXT)"+";");
    }

    public void onUpgradeMonthTable(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Drops all monthly rows on any upgrade and recreates the table empty.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_MONTH);
        onCreateMonthTable(db);
    }

    public void drop_MonthTable() {
        // Empties the month table but keeps its schema.
        sqLiteDatabase.execSQL("delete from "+ TABLE_NAME_MONTH);
    }

    public boolean insertMonth(ArrayList<GetHoroscopeData> list) {
        // Batch insert inside one transaction with a reused statement. It returns true for any
        // list, and null fields cause bindString to throw.
        SQLiteStatement sqLiteStatement = sqLiteDatabase.compileStatement("INSERT INTO "+TABLE_NAME_MONTH+"("+KEY_SIGN_MONTH+", "+KEY_DATE_MONTH+", "+KEY_DESCRIPTION_MONTH+") VALUES (?,?,?);");
        sqLiteDatabase.beginTransaction();

        for(int i=0;i<list.size();i++) {
            sqLiteStatement.clearBindings();
            GetHoroscopeData getData = list.get(i);
            sqLiteStatement.bindString(1, getData.getSign());
            sqLiteStatement.bindString(2,getData.getDate());
            sqLiteStatement.bindString(3,getData.getDescription());

            sqLiteStatement.execute();
        }
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
        sqLiteStatement.close();

        return true;
    }

    /**
     * Month upsert by sign: matching rows are rewritten, unmatched items are inserted in one batch
     * after the loop.
     */
    public void syncMonthDatabase(List<GetHoroscopeData> itemData) {
        ArrayList<GetHoroscopeData> addData = new ArrayList<GetHoroscopeData>();

        for(GetHoroscopeData getData : itemData)
        {
            if(checkMonthExists(KEY_SIGN_MONTH,getData.getSign()))
            {
                updateMonth(getData);
            }
            else
            {
                addData.add(getData);
            }
        }

        insertMonth(addData);
    }
    public boolean checkMonthExists(String key, String value)
    {
        // The key becomes part of the SQL text; the sign is bound. A count above zero means
        // present.
        String query = "Select * from "+TABLE_NAME_MONTH+" where "+key+" = ?";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(value)});
        if(cursor.getCount()<=0){
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

    /**
     * Rewrites sign, date and description for all monthly rows matching the sign; the result is
     * always true.
     */
    public boolean updateMonth(GetHoroscopeData getData) {

        ContentValues contentValues = new ContentValues();

        contentValues.put(KEY_SIGN_MONTH, getData.getSign());
        contentValues.put(KEY_DATE_MONTH, getData.getDate());
        contentValues.put(KEY_DESCRIPTION_MONTH, getData.getDescription());

        sqLiteDatabase.update(TABLE_NAME_MONTH, contentValues, KEY_SIGN_MONTH+"=? ", new String[]{getData.getSign()});
        return true;
    }

    /**
     * Returns every monthly row in unspecified order, or an empty list for an empty table.
     */
    public ArrayList<GetHoroscopeData> getAllMonthData() {
        ArrayList<GetHoroscopeData> itemList = new ArrayList<GetHoroscopeData>();

        Cursor cursor= sqLiteDatabase.query(TABLE_NAME_MONTH,new String[]{KEY_SIGN_MONTH,KEY_DATE_MONTH,KEY_DESCRIPTION_MONTH},null, null, null, null, null);

        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            GetHoroscopeData getHoraData = new GetHoroscopeData();
            getHoraData.setSign(cursor.getString(cursor.getColumnIndex(KEY_SIGN_MONTH)));
            getHoraData.setDate(cursor.getString(cursor.getColumnIndex(KEY_DATE_MONTH)));
            getHoraData.setDescription(cursor.getString(cursor.getColumnIndex(KEY_DESCRIPTION_MONTH)));

            itemList.add(getHoraData);

            cursor.moveToNext();
        }

        cursor.close();
        return itemList;
    }

    /**
     * First monthly description for the sign, "" when absent.
     */
    public String getMonthDescription(String sign)
    {
        String description = "";
        String query = "Select * from "+TABLE_NAME_MONTH+" where "+ KEY_SIGN_MONTH +"=?";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(sign)});

        if (cursor != null && cursor.moveToFirst()) {
            description = cursor.getString(cursor.getColumnIndex(KEY_DESCRIPTION_MONTH));
        }
        cursor.close();

        return description;
    }
    /**
     * First monthly date for the sign, "" when absent.
     */
    public String getMonthDate(String sign)
    {
        String date = "";
        String query = "Select * from "+TABLE_NAME_MONTH+" where "+ KEY_SIGN_MONTH +"=?";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(sign)});

        if (cursor != null && cursor.moveToFirst()) {
            date = cursor.getString(cursor.getColumnIndex(KEY_DATE_MONTH));
        }
        cursor.close();

        return date;
    }


    /*****Year table functions*****/

    public void onCreateYearTable(SQLiteDatabase db) {
        // The year data lives in the table named by TABLE_NAME_YEAR. The handle is assigned here
        // for use during onCreate.
        sqLiteDatabase = db;
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS "+TABLE_NAME_YEAR+"("+KEY_SIGN_YEAR+" TEXT, "+KEY_DATE_YEAR+" TEXT, "+KEY_DESCRIPTION_YEAR+" TEXT)"+";");
    }

    public void onUpgradeYearTable(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Any upgrade empties the year table by dropping and recreating it.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME_YEAR);
        onCreateYearTable(db);
    }

    public void drop_YearTable() {
        // Deletes all yearly rows; the table remains.
        sqLiteDatabase.execSQL("delete from "+ TABLE_NAME_YEAR);
    }

    public boolean insertYear(ArrayList<GetHoroscopeData> list) {
        // Yearly batch insert: one compiled statement, one transaction, and true for any list.
        // Null fields make bindString throw.
        SQLiteStatement sqLiteStatement = sqLiteDatabase.compileStatement("INSERT INTO "+TABLE_NAME_YEAR+"("+KEY_SIGN_YEAR+", "+KEY_DATE_YEAR+", "+KEY_DESCRIPTION_YEAR+") VALUES (?,?,?);");
        sqLiteDatabase.beginTransaction();

        for(int i=0;i<list.size();i++) {
            sqLiteStatement.clearBindings();
            GetHoroscopeData getData = list.get(i);
            sqLiteStatement.bindString(1, getData.getSign());
            sqLiteStatement.bindString(2,getData.getDate());
            sqLiteStatement.bindString(3,getData.getDescription());

            sqLiteStatement.execute();
        }
        sqLiteDatabase.setTransactionSuccessful();
        sqLiteDatabase.endTransaction();
        sqLiteStatement.close();

        return true;
    }

    /**
     * Year upsert by sign, the same as the other periods: updates happen first and per item, then
     * one batch inserts the new signs.
     */
    public void syncYearDatabase(List<GetHoroscopeData> itemData) {
        ArrayList<GetHoroscopeData> addData = new ArrayList<GetHoroscopeData>();

        for(GetHoroscopeData getData : itemData)
        {
            if(checkYearExists(KEY_SIGN_YEAR,getData.getSign()))
            {
                updateYear(getData);
            }
            else
            {
                addData.add(getData);
            }
        }

        insertYear(addData);
    }
    public boolean checkYearExists(String key, String value)
    {
        // key is concatenated as a column name and value is bound. It reports whether any yearly
        // row matches.
        String query = "Select * from "+TABLE_NAME_YEAR+" where "+key+" = ?";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(value)});
        if(cursor.getCount()<=0){
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

    /**
     * Overwrites all yearly rows for the sign and returns true even if none existed.
     */
    public boolean updateYear(GetHoroscopeData getData) {

        ContentValues contentValues = new ContentValues();

        contentValues.put(KEY_SIGN_YEAR, getData.getSign());
        contentValues.put(KEY_DATE_YEAR, getData.getDate());
        contentValues.put(KEY_DESCRIPTION_YEAR, getData.getDescription());

        sqLiteDatabase.update(TABLE_NAME_YEAR, contentValues, KEY_SIGN_YEAR+"=? ", new String[]{getData.getSign()});
        return true;
    }

    /**
     * Unordered full read of the year table; an empty table gives an empty list.
     */
    public ArrayList<GetHoroscopeData> getAllYearData() {
        ArrayList<GetHoroscopeData> itemList = new ArrayList<GetHoroscopeData>();

        Cursor cursor= sqLiteDatabase.query(TABLE_NAME_YEAR,new String[]{KEY_SIGN_YEAR,KEY_DATE_YEAR,KEY_DESCRIPTION_YEAR},null, null, null, null, null);

        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            GetHoroscopeData getHoraData = new GetHoroscopeData();
            getHoraData.setSign(cursor.getString(cursor.getColumnIndex(KEY_SIGN_YEAR)));
            getHoraData.setDate(cursor.getString(cursor.getColumnIndex(KEY_DATE_YEAR)));
            getHoraData.setDescription(cursor.getString(cursor.getColumnIndex(KEY_DESCRIPTION_YEAR)));

            itemList.add(getHoraData);

            cursor.moveToNext();
        }

        cursor.close();
        return itemList;
    }

    /**
     * Description from the first yearly row with this sign, or "" if there is none.
     */
    public String getYearDescription(String sign)
    {
        String description = "";
        String query = "Select * from "+TABLE_NAME_YEAR+" where "+ KEY_SIGN_YEAR +"=?";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(sign)});

        if (cursor != null && cursor.moveToFirst()) {
            description = cursor.getString(cursor.getColumnIndex(KEY_DESCRIPTION_YEAR));
        }
        cursor.close();

        return description;
    }
    /**
     * Date text from the first yearly row with this sign, or "" if there is none.
     */
    public String getYearDate(String sign)
    {
        String date = "";
        String query = "Select * from "+TABLE_NAME_YEAR+" where "+ KEY_SIGN_YEAR +"=?";
        Cursor cursor = sqLiteDatabase.rawQuery(query, new String[]{String.valueOf(sign)});

        if (cursor != null && cursor.moveToFirst()) {
            date = cursor.getString(cursor.getColumnIndex(KEY_DATE_YEAR));
        }
        cursor.close();

        return date;
    }
}
