package framework.data;

import java.io.FileNotFoundException;
import java.util.List;

public interface SmsStore {

    List readSms() throws FileNotFoundException;

    void writeSms(List smses) throws FileNotFoundException;
}
