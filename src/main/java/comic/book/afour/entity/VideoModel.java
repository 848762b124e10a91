/*
 * A plain holder whose constructor fills all five public text fields, including tags as a single
 * string, from its arguments in order.
 */
package comic.book.afour.entity;

public class VideoModel {

    public String img;
    public String title;
    public String time;
    public String url;
    public String tags;

    public VideoModel(String img, String title, String time, String url, String tags) {
        this.img = img;
        this.title = title;
        this.time = time;
        this.url = url;
        this.tags = tags;
    }
}
