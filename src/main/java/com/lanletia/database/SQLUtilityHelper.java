package com.lanletia.database;

/**
 * Statements that DBHelper shares between onCreate and onUpgrade.
 */
public class SQLUtilityHelper {

    public static final String CREATE_TBL_CONTACTS = "CREATE TABLE "
            + "TBL_CONTACTS" + " ("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "name" + " TEXT, "
            + "email" + " TEXT, "
            + "phone" + " TEXT)";
}
