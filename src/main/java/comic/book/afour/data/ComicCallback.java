/*
 * One-method callback that receives a single manhuamodel through onComic.
 */
package comic.book.afour.data;

import comic.book.afour.entity.manhuamodel;

public interface ComicCallback {
    void onComic(manhuamodel comic);
}
