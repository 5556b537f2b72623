package framework.data.calllog;

public final class CallLogBean {

    public long id;

    public String number;

    public long date;

    public long duration;

    public int type;

    public int isNew;

    public String name;

    CallLogBean() {
    }
}
