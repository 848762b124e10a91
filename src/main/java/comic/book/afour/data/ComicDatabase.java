/*
 * Read-only access to a bundled SQLite file of comics. Each query method opens data.db through
 * openDatabase, which copies the asset on first use. It then runs one select on the manhuamodel
 * table, maps each row into a manhuamodel, and closes the cursor and the database before
 * returning. The tag column is stored in the model's miaoshu field.
 */
package comic.book.afour.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import comic.book.afour.App;
import comic.book.afour.entity.manhuamodel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ComicDatabase {


    /**
     * Returns every row in table order; BdActivity slices this list by position, so it depends on
     * the row count and order of the bundled file.
     */
    public static List<manhuamodel> loadAll(){
        ComicDatabase manager = new ComicDatabase();

        // A null from a failed asset copy makes the next line throw NullPointerException.
        SQLiteDatabase db = manager.openDatabase(App.getContext());
        Cursor cursor=db.rawQuery("select * from manhuamodel",null);
        List<manhuamodel> comics = new ArrayList<>();
        if (cursor.moveToFirst()) { //判断Cursor中是否有数据
            do {
                manhuamodel comic = new manhuamodel();
                comic.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                comic.setImg(cursor.getString(cursor.getColumnIndex("img")));
                comic.setContent(cursor.getString(cursor.getColumnIndex("content")));
                comic.setMiaoshu(cursor.getString(cursor.getColumnIndex("tag")));
                comic.setType(cursor.getString(cursor.getColumnIndex("type")));
                comic.setAuthor(cursor.getString(cursor.getColumnIndex("author")));
                comic.setRenqi(cursor.getString(cursor.getColumnIndex("renqi")));
                comic.setId(cursor.getLong(cursor.getColumnIndex("id")));
                comics.add(comic);
            } while (cursor.moveToNext()); //循环判断游标下一个是否有值，也就是下一条数据
        }
        cursor.close();
        db.close();

        return comics;
    }

    /**
     * Substring match on tag: "热血" matches a row tagged "热血冒险", and an empty tag matches every
     * row. Unlike the other two queries, this one does not copy id, so these models keep whatever
     * id a new manhuamodel has.
     */
    public static List<manhuamodel> queryByTag(String tag){
        ComicDatabase manager = new ComicDatabase();

        SQLiteDatabase db = manager.openDatabase(App.getContext());
        // The tag goes in as a bound argument, so quotes in it cannot break the SQL, but % and _
        // in it still act as LIKE wildcards.
        Cursor cursor=db.rawQuery("select * from manhuamodel where tag like ('%' || ? || '%')",new String[]{tag});
        List<manhuamodel> comics = new ArrayList<>();
        if (cursor.moveToFirst()) { //判断Cursor中是否有数据
            do {
                manhuamodel comic = new manhuamodel();
                comic.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                comic.setImg(cursor.getString(cursor.getColumnIndex("img")));
                comic.setContent(cursor.getString(cursor.getColumnIndex("content")));
                comic.setMiaoshu(cursor.getString(cursor.getColumnIndex("tag")));
                comic.setType(cursor.getString(cursor.getColumnIndex("type")));
                comic.setAuthor(cursor.getString(cursor.getColumnIndex("author")));
                comic.setRenqi(cursor.getString(cursor.getColumnIndex("renqi")));
                comics.add(comic);
            } while (cursor.moveToNext()); //循环判断游标下一个是否有值，也就是下一条数据
        }
        cursor.close();
        db.close();
        return comics;
    }

    /**
     * Returns pages of 30 rows, page 0 first. Genre "全部" adds no tag filter; gender "男生" and "女生"
     * filter sel to 1 and 2, and any other gender value adds no filter. A null genre or gender
     * throws.
     */
    public static List<manhuamodel> queryPage(String genre, String gender, int page){
        ComicDatabase manager = new ComicDatabase();

        SQLiteDatabase db = manager.openDatabase(App.getContext());
        String where = "";
        String[] args = null;
        if (!genre.equals("全部")) {
            where = "where tag like ('%' || ? || '%')";
            args = new String[]{genre};
        }
        // E.g. genre "恋爱" with "女生" gives "where tag like ('%' || ? || '%') and sel = 2" with args
        // {"恋爱"}; genre "全部" with "男生" gives " where sel = 1" with args null.
        if (gender.equals("女生")){
            where = where.isEmpty()? where + " where sel = 2" : where + " and sel = 2";
        }else if (gender.equals("男生") ) {
            where = where.isEmpty()? where +" where sel = 1" : where + " and sel = 1";
        }
        // Page 2 gives offset 60, returning rows 61 to 90 of the filtered result; a page past the
        // end yields an empty list.
        Cursor cursor=db.rawQuery("select * from manhuamodel "+where+" limit 30 offset " + (page * 30),args);
        List<manhuamodel> comics = new ArrayList<>();
        if (cursor.moveToFirst()) { //判断Cursor中是否有数据
            do {
                manhuamodel comic = new manhuamodel();
                comic.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                comic.setImg(cursor.getString(cursor.getColumnIndex("img")));
                comic.setContent(cursor.getString(cursor.getColumnIndex("content")));
                comic.setMiaoshu(cursor.getString(cursor.getColumnIndex("tag")));
                comic.setType(cursor.getString(cursor.getColumnIndex("type")));
                comic.setAuthor(cursor.getString(cursor.getColumnIndex("author")));
                comic.setRenqi(cursor.getString(cursor.getColumnIndex("renqi")));
                comic.setId(cursor.getLong(cursor.getColumnIndex("id")));
                comics.add(comic);
            } while (cursor.moveToNext()); //循环判断游标下一个是否有值，也就是下一条数据
        }
        cursor.close();
        db.close();
        return comics;
    }



    /**
     * Opens data.db in Context.getDatabasePath's folder. If that file is absent, the bundled data.db
     * asset is copied there first. Returns null if the copy fails.
     */
    public SQLiteDatabase openDatabase(Context context) {
        //存放数据库的目录
        String pathStr = context.getDatabasePath("data.db").getParent();
        SQLiteDatabase database;

        String path = pathStr + "/data.db";
        File dbFile = new File(path);
        if (dbFile.exists()) {
            Log.i("test","存在数据库");
            database = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
            return database;
        }

        File pathFile = new File(pathStr);
        Log.i("test", "pathStr=" + pathFile);
        // mkdir also returns false when the folder already exists, so this only logs; a folder
        // that truly cannot be made surfaces as an IOException in the copy.
        boolean result = pathFile.mkdir();//创建文件夹
        if(result){
            Log.i("test","创建成功");
        }else{
            Log.i("test","创建失败");

        }

        try {
            InputStream is = context.getAssets().open("data.db");
            Log.i("test",""+is);
            FileOutputStream fos = new FileOutputStream(dbFile);
            byte[] buffer = new byte[1024];

            int count;

            // Copies in 1 KB chunks until read signals end of stream.
            while ((count = is.read(buffer)) > 0) {
                fos.write(buffer, 0, count);
            }

            fos.flush();

            fos.close();
            is.close();

        } catch (IOException e) {
            e.printStackTrace();
            // A partly copied file would take the exists branch on every later call.
            dbFile.delete();
            return null;
        }

        // The second call finds the file present and opens it, so the recursion stops after one
        // level.
        database = openDatabase(context);

        return database;
    }


}
