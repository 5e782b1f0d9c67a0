/*
 * Stores and reads downloaded-APK records in an SQLite table named apkCache, mapping rows to and
 * from ApkEntity. createTable must have run on the database before any instance method touches it.
 * Each query, insert, update and delete method returns null or false when the database given to
 * the constructor is null, and catches exceptions, printing them and returning null or false. Each
 * reader builds the same eleven-field ApkEntity from the cursor, newest apkModifyTime first. The
 * two async methods hand work to AsyncExecutor, ending in a private method that runs the matching
 * synchronous call and passes its result to the callback when the callback is not null.
 */
package com.meta.android.bobtail.cache.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.meta.android.bobtail.cache.apk.ApkCacheCallback;
import com.meta.android.bobtail.apk.model.ApkEntity;
import com.meta.android.bobtail.util.AsyncExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * 安装包下载信息存储类
 *
 */
public final class ApkCacheDao implements ApkCache {

    /**
     * 数据库实体字段，保存安装包下载信息
     *
     */
    public static class ApkCacheColumns implements BaseColumns {

        /**
         * 字段数组
         *
         * @return 返回字段数组
         */
        public static String[] getProjection() {
            // Returns the shared array itself, not a copy, so a caller that writes into it changes
            // the columns selected by every later query.
            return projection;
        }

        /**
         * Twelve columns without _id. apkIndex is selected, but none of the readers below takes it
         * from the cursor when building an ApkEntity.
         */
        private static final String[] projection = {//投影
                "apkIndex",
                "apkTitle",
                "apkPackageName",
                "apkIcon",
                "apkUrl",
                "apkAllowJumpMarket",
                "apkRecommendCount",
                "apkRecommendTime",

                "apkFileSize",
                "apkModifyTime",
                "apkFileName",
                "apkLocalPath",
        };
    }

    /**
     * 创建表
     *
     * @param db 数据库
     */
    public static void createTable(SQLiteDatabase db) {
        // "if not exists" lets this run on every open without failing when the table is already
        // there, but it never alters an existing table. apkIndex has no unique constraint, so the
        // same index can be inserted twice, and update and delete by index then touch every
        // matching row.
        db.execSQL("create table if not exists apkCache (_id integer primary key autoincrement, apkIndex text, apkTitle text, apkPackageName varchar, apkIcon text, apkUrl text, apkAllowJumpMarket integer, apkRecommendCount integer, apkRecommendTime integer, apkFileSize integer, apkModifyTime integer, apkFileName text, apkLocalPath text)");
    }

    /**
     * May be null; the query, insert, update and delete methods check it first instead of
     * throwing.
     */
    private final SQLiteDatabase database;

    public ApkCacheDao(SQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Returns every row, newest apkModifyTime first. An empty table gives an empty list. Null
     * means either no database or an exception while reading.
     */
    public List<ApkEntity> queryAll() {
        if (database == null) {
            return null;
        }
        List<ApkEntity> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.query("apkCache", ApkCacheColumns.getProjection(),
                    null, null, null, null, "apkModifyTime desc");
            // The null check keeps a null cursor from throwing; the loop just ends and an empty
            // list is returned.
            while (cursor != null && cursor.moveToNext()) {
                String title = cursor.getString(cursor.getColumnIndexOrThrow("apkTitle"));
                String packageName = cursor.getString(cursor.getColumnIndexOrThrow("apkPackageName"));
                String icon = cursor.getString(cursor.getColumnIndexOrThrow("apkIcon"));
                String url = cursor.getString(cursor.getColumnIndexOrThrow("apkUrl"));
                // insert stores 1 or 0, and any positive stored value reads back as true.
                boolean allowJumpMarket = cursor.getInt(cursor.getColumnIndexOrThrow("apkAllowJumpMarket")) > 0;
                int recommendCount = cursor.getInt(cursor.getColumnIndexOrThrow("apkRecommendCount"));
                long recommendTime = cursor.getLong(cursor.getColumnIndexOrThrow("apkRecommendTime"));
                long fileSize = cursor.getLong(cursor.getColumnIndexOrThrow("apkFileSize"));
                long modifyTime = cursor.getLong(cursor.getColumnIndexOrThrow("apkModifyTime"));
                String fileName = cursor.getString(cursor.getColumnIndexOrThrow("apkFileName"));
                String localPath = cursor.getString(cursor.getColumnIndexOrThrow("apkLocalPath"));
                ApkEntity apkEntity = new ApkEntity(title, packageName, icon, url, allowJumpMarket, recommendCount, recommendTime,
                        fileSize, modifyTime, fileName, localPath);
                list.add(apkEntity);
            }
            // The finally block still closes the cursor after this return.
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached only after an exception, since the try block returns the list otherwise.
        return null;
    }

    @Override
    public List<ApkEntity> queryRecent(int count) {
        if (database == null) {
            return null;
        }
        List<ApkEntity> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.query("apkCache", ApkCacheColumns.getProjection(),
                    null, null, null, null, "apkModifyTime desc", String.valueOf(count));
            while (cursor != null && cursor.moveToNext()) {
                String title = cursor.getString(cursor.getColumnIndexOrThrow("apkTitle"));
                String packageName = cursor.getString(cursor.getColumnIndexOrThrow("apkPackageName"));
                String icon = cursor.getString(cursor.getColumnIndexOrThrow("apkIcon"));
                String url = cursor.getString(cursor.getColumnIndexOrThrow("apkUrl"));
                boolean allowJumpMarket = cursor.getInt(cursor.getColumnIndexOrThrow("apkAllowJumpMarket")) > 0;
                int recommendCount = cursor.getInt(cursor.getColumnIndexOrThrow("apkRecommendCount"));
                long recommendTime = cursor.getLong(cursor.getColumnIndexOrThrow("apkRecommendTime"));
                long fileSize = cursor.getLong(cursor.getColumnIndexOrThrow("apkFileSize"));
                long modifyTime = cursor.getLong(cursor.getColumnIndexOrThrow("apkModifyTime"));
                String fileName = cursor.getString(cursor.getColumnIndexOrThrow("apkFileName"));
                String localPath = cursor.getString(cursor.getColumnIndexOrThrow("apkLocalPath"));
                ApkEntity apkEntity = new ApkEntity(title, packageName, icon, url, allowJumpMarket, recommendCount, recommendTime,
                        fileSize, modifyTime, fileName, localPath);
                list.add(apkEntity);
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    @Override
    public void queryAllAsync(ApkCacheCallback<List<ApkEntity>> callback) {
        // The lambda keeps this dao and the callback. The callback learns the result only when
        // AsyncExecutor runs the task; this method returns nothing.
        AsyncExecutor.execute(() -> queryAllAndNotifyStatic(this, callback));
    }

    @Override
    public void deleteAsync(String index, ApkCacheCallback<Boolean> callback) {
        // Kind 0 is the only kind ActionRunnable handles. Its run casts target, value and arg1
        // back to this dao, the index and the callback, then calls deleteAndNotifyStatic.
        AsyncExecutor.execute(new ActionRunnable(this, index, callback, 0));
    }

    @Override
    public boolean insert(ApkEntity apkEntity) {
        if (database == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("apkIndex", apkEntity.getIndex());
        values.put("apkTitle", apkEntity.getTitle());
        values.put("apkPackageName", apkEntity.getPackageName());
        values.put("apkIcon", apkEntity.getIcon());
        values.put("apkUrl", apkEntity.getUrl());
        // SQLite has no boolean column type here, so the flag is stored as the integer 1 or 0.
        values.put("apkAllowJumpMarket", apkEntity.isAllowJumpMarket() ? 1 : 0);
        values.put("apkRecommendCount", apkEntity.getRecommendCount());
        values.put("apkRecommendTime", apkEntity.getRecommendTime());

        values.put("apkFileSize", apkEntity.getFileSize());
        values.put("apkModifyTime", apkEntity.getModifyTime());
        values.put("apkFileName", apkEntity.getFileName());
        values.put("apkLocalPath", apkEntity.getLocalPath());
        try {
            long insert = database.insert("apkCache", null, values);
            if (insert > 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean update(ApkEntity apkEntity) {
        if (database == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("apkTitle", apkEntity.getTitle());
        values.put("apkIcon", apkEntity.getIcon());
        values.put("apkUrl", apkEntity.getUrl());
        values.put("apkAllowJumpMarket", apkEntity.isAllowJumpMarket() ? 1 : 0);
        values.put("apkRecommendCount", apkEntity.getRecommendCount());
        values.put("apkRecommendTime", apkEntity.getRecommendTime());
        try {
            String selection = "apkIndex = ?";
            String[] selectionArgs = {apkEntity.getIndex()};
            // update returns the number of changed rows, so any match at all gives true.
            long result = database.update("apkCache", values, selection, selectionArgs);
            if (result > 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Removes every row whose apkIndex equals the argument. False covers both "no such row" and a
     * failure, and callers cannot tell them apart.
     */
    public boolean deleteByIndex(String index) {
        if (database == null) {
            return false;
        }
        try {
            String selection = "apkIndex = ?";
            String[] selectionArgs = {index};
            int delete = database.delete("apkCache", selection, selectionArgs);
            if (delete > 0) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public List<ApkEntity> queryByPackageName(String packageName) {
        if (database == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            String selection = "apkPackageName = ?";
            String[] selectionArgs = {packageName};
            String sortOrder = "apkModifyTime desc";
            cursor = database.query("apkCache", ApkCacheColumns.getProjection(),
                    selection, selectionArgs, null, null, sortOrder);
            // The list is created only after the query succeeds, so an exception from the query
            // skips it and the method ends with null.
            List<ApkEntity> list = new ArrayList<>();
            while (cursor != null && cursor.moveToNext()) {
                String title = cursor.getString(cursor.getColumnIndexOrThrow("apkTitle"));
                String pkgName = cursor.getString(cursor.getColumnIndexOrThrow("apkPackageName"));
                String icon = cursor.getString(cursor.getColumnIndexOrThrow("apkIcon"));
                String url = cursor.getString(cursor.getColumnIndexOrThrow("apkUrl"));
                boolean allowJumpMarket = cursor.getInt(cursor.getColumnIndexOrThrow("apkAllowJumpMarket")) > 0;
                int recommendCount = cursor.getInt(cursor.getColumnIndexOrThrow("apkRecommendCount"));
                long recommendTime = cursor.getLong(cursor.getColumnIndexOrThrow("apkRecommendTime"));
                long fileSize = cursor.getLong(cursor.getColumnIndexOrThrow("apkFileSize"));
                long modifyTime = cursor.getLong(cursor.getColumnIndexOrThrow("apkModifyTime"));
                String fileName = cursor.getString(cursor.getColumnIndexOrThrow("apkFileName"));
                String localPath = cursor.getString(cursor.getColumnIndexOrThrow("apkLocalPath"));
                ApkEntity apkEntity = new ApkEntity(title, pkgName, icon, url, allowJumpMarket, recommendCount, recommendTime,
                        fileSize, modifyTime, fileName, localPath);
                list.add(apkEntity);
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    @Override
    public ApkEntity findByLocalPath(String localPath) {
        if (database == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            String selection = "apkLocalPath = ?";
            String[] selectionArgs = {localPath};
            String sortOrder = "apkModifyTime desc";
            cursor = database.query("apkCache", ApkCacheColumns.getProjection(),
                    selection, selectionArgs, null, null, sortOrder);
            // An empty result skips this block, so "no match" returns the same null as a missing
            // database or a failure.
            if (cursor.moveToNext()) {
                String title = cursor.getString(cursor.getColumnIndexOrThrow("apkTitle"));
                String packageName = cursor.getString(cursor.getColumnIndexOrThrow("apkPackageName"));
                String icon = cursor.getString(cursor.getColumnIndexOrThrow("apkIcon"));
                String url = cursor.getString(cursor.getColumnIndexOrThrow("apkUrl"));
                boolean allowJumpMarket = cursor.getInt(cursor.getColumnIndexOrThrow("apkAllowJumpMarket")) > 0;
                int recommendCount = cursor.getInt(cursor.getColumnIndexOrThrow("apkRecommendCount"));
                long recommendTime = cursor.getLong(cursor.getColumnIndexOrThrow("apkRecommendTime"));
                long fileSize = cursor.getLong(cursor.getColumnIndexOrThrow("apkFileSize"));
                long modifyTime = cursor.getLong(cursor.getColumnIndexOrThrow("apkModifyTime"));
                String fileName = cursor.getString(cursor.getColumnIndexOrThrow("apkFileName"));
                String lPath = cursor.getString(cursor.getColumnIndexOrThrow("apkLocalPath"));
                ApkEntity apkEntity = new ApkEntity(title, packageName, icon, url, allowJumpMarket, recommendCount, recommendTime,
                        fileSize, modifyTime, fileName, lPath);
                return apkEntity;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Static entry point for ActionRunnable, which only holds this dao as an Object and must call
     * through the class.
     */
    public static void deleteAndNotifyStatic(ApkCacheDao dao, String index, ApkCacheCallback callback) {
        dao.deleteAndNotify(index, callback);
    }

    /**
     * The callback receives null when there is no database or the read failed, and otherwise a
     * list that may be empty.
     */
    private void queryAllAndNotify(ApkCacheCallback<List<ApkEntity>> callback) {
        List<ApkEntity> list = queryAll();
        if (callback != null) {
            callback.onResult(list);
        }
    }

    /**
     * Static entry point used by queryAllAsync's lambda; it forwards to the private method on the
     * given dao.
     */
    public static void queryAllAndNotifyStatic(ApkCacheDao dao, ApkCacheCallback callback) {
        dao.queryAllAndNotify(callback);
    }

    private void deleteAndNotify(String index, ApkCacheCallback<Boolean> callback) {
        // The callback receives the same boolean as deleteByIndex, so false may mean either no
        // matching row or an error.
        boolean b = deleteByIndex(index);
        if (callback != null) {
            callback.onResult(b);
        }
    }

}
