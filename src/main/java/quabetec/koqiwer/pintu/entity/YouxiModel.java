/*
 * Persists game records through the LitePal ORM; each public field becomes a column, and every
 * value, including score, is stored as text.
 */
package quabetec.koqiwer.pintu.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {
    public String sysId;
    public String title;
    public String image;
    public String biaoqian;
    public String yunyingshang;
    public String type;
    public String huamian;
    public String renqi;
    public String score;
}
