package framework.data.calllog;

import java.io.FileNotFoundException;
import java.util.List;

public interface CallLogStore {

    List loadCallLogs() throws FileNotFoundException;

    void saveCallLogs(List callLogs) throws FileNotFoundException;
}
