package framework.contact;

import java.io.FileNotFoundException;
import java.util.List;

public interface ContactRepository {

    List loadContacts() throws FileNotFoundException;

    void saveContacts(List contacts) throws FileNotFoundException;
}
