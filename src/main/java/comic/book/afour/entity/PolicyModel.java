/*
 * Holds a status code, a message, and a nested object whose only field is privContent; the three
 * constants are values to compare code against.
 */
package comic.book.afour.entity;

public class PolicyModel {
    public static final int ERRORCODE = 0;
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;

    public int code;
    public Obj obj;
    public String msg;

    public static class Obj {
        public String privContent;
    }
}
