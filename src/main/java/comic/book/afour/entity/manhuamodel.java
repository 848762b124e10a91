/*
 * Plain data holder for one comic: an id and seven text fields, each set through a setter and,
 * except type, read through a getter. Because it is Serializable, it can be put into an Intent
 * extra or a Bundle.
 */
package comic.book.afour.entity;

import java.io.Serializable;

/**
 * One comic row of data.db.
 */
public class manhuamodel implements Serializable {
    /**
     * The database tests expect loadAll to give ids from 1 upward in table order.
     */
    private long id;
    private String title;
    private String img;
    private String content;
    /**
     * The genre queries keep only rows whose miaoshu contains the genre, as the tests check.
     */
    private String miaoshu;
    private String type;
    private String author;
    private String renqi;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getRenqi() {
        return renqi;
    }

    public void setRenqi(String renqi) {
        this.renqi = renqi;
    }
}
