/*
 * Mutable record of one text message whose fields mirror the columns SmsProvider reads and writes,
 * and which SmsJson converts to and from JSON.
 */
package framework.sms;

public final class SmsBean {

    /**
     * Row id from the provider; it is not written to JSON, so beans read back from the backup file
     * keep 0.
     */
    public long id;

    public long threadId;

    public String address;

    public long person;

    public long date;

    public int protocol;

    public int read;

    public int status;

    public int type;

    public String subject;

    public String body;

    public String serviceCenter;

    public int locked;

    public int errorCode;

    public int seen;

    /**
     * Package-private, so only code in framework.sms creates beans.
     */
    SmsBean() {
    }

    // ~ Override ==============================

    @Override
    public final String toString() {
        return "SMSBean [id=" + this.id + ", threadId=" + this.threadId
                + ", address=" + this.address + ", person=" + this.person
                + ", date=" + this.date + ", protocol=" + this.protocol
                + ", read=" + this.read + ", status=" + this.status + ", type="
                + this.type + ", subject=" + this.subject + ", body="
                + this.body + ", serviceCenter=" + this.serviceCenter
                + ", locked=" + this.locked + ", errorCode=" + this.errorCode
                + ", seen=" + this.seen + "]";
    }
}
