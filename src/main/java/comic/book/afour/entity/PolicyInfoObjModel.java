/*
 * A plain holder for one policy record: an integer id plus seven text fields covering a privacy id
 * and content, channel id, name and type, a page address and a creation date. Each field is read
 * and written only through its final getter and setter. The text fields start as empty strings
 * rather than null, and id starts at 0. The setters accept any value, including null, without
 * checking it.
 */
package comic.book.afour.entity;

public final class PolicyInfoObjModel {
    private int id;
    private String privUid = "";
    private String privContent = "";
    private String channelId = "";
    private String channelName = "";
    private String channelType = "";
    private String pageUrl = "";
    private String createDate = "";

    public final String getChannelId() {
        return this.channelId;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    public final String getChannelType() {
        return this.channelType;
    }

    public final String getCreateDate() {
        return this.createDate;
    }

    public final int getId() {
        return this.id;
    }

    public final String getPageUrl() {
        return this.pageUrl;
    }

    public final String getPrivContent() {
        return this.privContent;
    }

    public final String getPrivUid() {
        return this.privUid;
    }

    public final void setChannelId(String str) {
        this.channelId = str;
    }

    public final void setChannelName(String str) {
        this.channelName = str;
    }

    public final void setChannelType(String str) {
        this.channelType = str;
    }

    public final void setCreateDate(String str) {
        this.createDate = str;
    }

    public final void setId(int i) {
        this.id = i;
    }

    public final void setPageUrl(String str) {
        this.pageUrl = str;
    }

    public final void setPrivContent(String str) {
        this.privContent = str;
    }

    public final void setPrivUid(String str) {
        this.privUid = str;
    }

    /**
     * Only pageUrl goes into the text, so two records with different ids or content but the same
     * pageUrl print identically.
     */
    @Override
    public String toString() {
        return "PolicyInfoObjModel(pageUrl='" + this.pageUrl + "')";
    }
}
