/*
 * A row type persisted through LitePal, holding nine public fields, all stored as strings, even
 * score.
 */
package comic.book.afour.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {
    public String sysId;
    public String title;
    public String score;
    public String huamian;
    public String image;
    public String type;
    public String yunyingshang;
    public String renqi;
    public String biaoqian;
}
