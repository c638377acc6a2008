/*
 * Opens the SQLite file astrology.db through one shared helper and hands its handle to a
 * HoroscopeTable that owns the four period tables. getGathaDB builds the helper, attaches the
 * table object and forces an open. Android then runs onCreate or onUpgrade as needed, followed by
 * onOpen, which stores the live database in the table object. Schema work for every table is
 * delegated to HoroscopeTable.
 */
package com.client.astrology.Database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AstrologyDB extends SQLiteOpenHelper {

    // Database Version
    private static final int DATABASE_VERSION = 1;


    // Database Name
    private static final String DATABASE_NAME = "astrology.db";

    public static AstrologyDB astroDB;

    public HoroscopeTable horoTable;

    public static AstrologyDB getGathaDB(Context context) {

        if (astroDB == null) {
            // horoTable must be attached before getWritableDatabase, because onCreate runs inside
            // that call and dereferences horoTable.
            astroDB = new AstrologyDB(context);
            astroDB.horoTable = new HoroscopeTable();
            astroDB.getWritableDatabase();
        }
        return astroDB;
    }

    public AstrologyDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);

        // Goes through the static instance rather than this, so the handle reaches the
        // HoroscopeTable created in getGathaDB on every open.
        astroDB.horoTable.sqLiteDatabase = db;

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        horoTable.onCreateTodayTable(db);
        horoTable.onCreateWeekTable(db);
        horoTable.onCreateMonthTable(db);
        horoTable.onCreateYearTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        horoTable.onUpgradeTodayTable(db, oldVersion, newVersion);
        horoTable.onUpgradeWeekTable(db,oldVersion,newVersion);
        horoTable.onUpgradeMonthTable(db,oldVersion,newVersion);
        horoTable.onUpgradeYearTable(db,oldVersion,newVersion);

    }
}
