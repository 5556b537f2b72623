/*
 * Converts between a list of Contact objects and one JSON object shaped as {"count": n, "data":
 * [...]}, and the file repository uses it for both loading and saving. parseContacts walks the
 * first count entries of data. It fills Name, Nickname, Organization and Note only when their key
 * exists, then passes each multi-valued part to a parse helper that appends to the contact's own
 * list. toJson mirrors this with the write helpers. Every multi-valued part uses the same nested
 * {"count", "data"} layout, and it is written only when its list is non-empty.
 */
package framework.contact.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通讯录单元信息JSON编解码类
 * <p>
 * 非安全线程 multi-thread <br>
 */
final class ContactJsonCodec {

    /**
     * All methods of this class are static, so the object returned by getInstance carries no state
     * the codec uses.
     */
    private static ContactJsonCodec instance = null;

    private ContactJsonCodec() {
    }

    static ContactJsonCodec getInstance() {
        if (instance == null) {
            instance = new ContactJsonCodec();
        }
        return instance;
    }

    /**
     * Builds one Contact per entry of data, in array order, into a list sized to count. A missing
     * count, data or id key throws JSONException, and so does a wrong value type. Nothing is
     * caught here, so a single bad entry fails the whole call.
     */
    static List parseContacts(JSONObject json) throws JSONException {
        int count = json.getInt("count");
        JSONArray array = json.getJSONArray("data");
        // Valid counts run from 0 to data.length(). Count 3 with a two-element data array throws
        // "count out of range: 3". Count 1 with three elements parses only the first entry and
        // ignores the rest.
        if (count < 0 || count > array.length()) {
            throw new JSONException("count out of range: " + count);
        }
        // The check above keeps count non-negative, so this ArrayList capacity is never negative.
        List contacts = new ArrayList(count);
        JSONObject itemJson;
        for (int i = 0; i < count; i++) {
            itemJson = array.getJSONObject(i);
            Contact contact = new Contact();
            // id is the one required field of an entry. getLong throws JSONException when it is
            // absent.
            contact.id = itemJson.getLong("id");
            // parse name
            if (itemJson.has("name")) {
                JSONObject nameJson = itemJson.getJSONObject("name");
                Name name = new Name();
                if (nameJson.has("displayName")) {
                    name.displayName = nameJson.getString("displayName");
                }
                if (nameJson.has("givenName")) {
                    name.givenName = nameJson.getString("givenName");
                }
                if (nameJson.has("familyName")) {
                    name.familyName = nameJson.getString("familyName");
                }

                if (nameJson.has("prefix")) {
                    name.prefix = nameJson.getString("prefix");
                }
                if (nameJson.has("middleName")) {
                    name.middleName = nameJson.getString("middleName");
                }
                if (nameJson.has("suffix")) {
                    name.suffix = nameJson.getString("suffix");
                }

                if (nameJson.has("phoneticGivenName")) {
                    name.phoneticGivenName = nameJson.getString("phoneticGivenName");
                }
                if (nameJson.has("phoneticMiddleName")) {
                    name.phoneticMiddleName = nameJson.getString("phoneticMiddleName");
                }
                if (nameJson.has("phoneticFamilyName")) {
                    name.phoneticFamilyName = nameJson.getString("phoneticFamilyName");
                }
                contact.name = name;
            }
            // parse nickname
            if (itemJson.has("nickName")) {
                JSONObject nicknameJson = itemJson.getJSONObject("nickName");
                Nickname nickname = new Nickname();
                if (nicknameJson.has("name")) {
                    nickname.name = nicknameJson.getString("name");
                }
                if (nicknameJson.has("type")) {
                    nickname.type = nicknameJson.getInt("type");
                }
                if (nicknameJson.has("label")) {
                    nickname.label = nicknameJson.getString("label");
                }
                contact.nickName = nickname;
            }
            // parse organization
            if (itemJson.has("organization")) {
                JSONObject organizationJson = itemJson.getJSONObject("organization");
                Organization organization = new Organization();
                if (organizationJson.has("company")) {
                    organization.company = organizationJson.getString("company");
                }
                if (organizationJson.has("type")) {
                    organization.type = organizationJson.getInt("type");
                }
                if (organizationJson.has("label")) {
                    organization.label = organizationJson.getString("label");
                }
                if (organizationJson.has("title")) {
                    organization.title = organizationJson.getString("title");
                }
                if (organizationJson.has("department")) {
                    organization.department = organizationJson.getString("department");
                }
                if (organizationJson.has("jobDescription")) {
                    organization.jobDescription = organizationJson.getString("jobDescription");
                }
                if (organizationJson.has("symbol")) {
                    organization.symbol = organizationJson.getString("symbol");
                }
                if (organizationJson.has("phoneticName")) {
                    organization.phoneticName = organizationJson.getString("phoneticName");
                }
                if (organizationJson.has("officeLocation")) {
                    organization.officeLocation = organizationJson.getString("officeLocation");
                }
                contact.organization = organization;
            }
            // parse note
            if (itemJson.has("note")) {
                // The note text sits one level down, so its JSON path is note.note rather than a
                // plain string under "note".
                JSONObject noteJson = itemJson.getJSONObject("note");
                Note note = new Note();
                if (noteJson.has("note")) {
                    note.note = noteJson.getString("note");
                }
                contact.note = note;
            }
            // contact data
            if (itemJson.has("phones")) {
                parsePhones(contact, itemJson.getJSONObject("phones"));
            }
            if (itemJson.has("emails")) {
                parseEmails(contact, itemJson.getJSONObject("emails"));
            }
            if (itemJson.has("postals")) {
                parsePostals(contact, itemJson.getJSONObject("postals"));
            }
            if (itemJson.has("events")) {
                parseEvents(contact, itemJson.getJSONObject("events"));
            }
            if (itemJson.has("ims")) {
                parseIms(contact, itemJson.getJSONObject("ims"));
            }
            if (itemJson.has("relations")) {
                parseRelations(contact, itemJson.getJSONObject("relations"));
            }
            if (itemJson.has("websites")) {
                parseWebsites(contact, itemJson.getJSONObject("websites"));
            }
            contacts.add(contact);
        }
        return contacts;
    }

    /**
     * Builds the document that parseContacts reads. A JSONException from any put is printed here
     * and the partly built object is returned. For an empty list the result is just {"count": 0},
     * with no data key.
     */
    static JSONObject toJson(List contacts) {
        JSONObject json = new JSONObject();
        try {
            int count = contacts.size();
            json.put("count", count);
            if (count > 0) {
                JSONArray array = new JSONArray();
                // data is attached before it is filled. The JSONObject keeps a reference to the
                // array, so the items added later in the loop appear in the output. itemJson works
                // the same way.
                json.put("data", array);
                JSONObject itemJson;
                for (Iterator iterator = contacts.iterator(); iterator.hasNext();) {
                    Contact contact = (Contact) iterator.next();
                    itemJson = new JSONObject();
                    array.put(itemJson);
                    // id is written for every contact because parseContacts treats it as required.
                    itemJson.put("id", contact.id);
                    // name
                    if (contact.name != null) {
                        Name name = contact.name;
                        JSONObject nameJson = new JSONObject();
                        itemJson.put("name", nameJson);

                        // JSONObject.put with a null value removes the key instead of storing it,
                        // so a null field never reaches the output. On load it then counts as an
                        // absent key, and the Name default applies.
                        nameJson.put("displayName", name.displayName);
                        nameJson.put("givenName", name.givenName);
                        nameJson.put("familyName", name.familyName);

                        nameJson.put("prefix", name.prefix);
                        nameJson.put("middleName", name.middleName);
                        nameJson.put("suffix", name.suffix);

                        nameJson.put("phoneticGivenName", name.phoneticGivenName);
                        nameJson.put("phoneticMiddleName", name.phoneticMiddleName);
                        nameJson.put("phoneticFamilyName", name.phoneticFamilyName);
                    }
                    // nickname
                    if (contact.nickName != null) {
                        Nickname nickname = contact.nickName;
                        JSONObject nicknameJson = new JSONObject();
                        itemJson.put("nickName", nicknameJson);

                        nicknameJson.put("name", nickname.name);
                        // type is put as the same value that getInt restores on load. Unlike the
                        // string fields, it is not dropped by the null rule.
                        nicknameJson.put("type", nickname.type);
                        nicknameJson.put("label", nickname.label);
                    }
                    // organization
                    if (contact.organization != null) {
                        Organization organization = contact.organization;
                        JSONObject organizationJson = new JSONObject();
                        itemJson.put("organization", organizationJson);

                        organizationJson.put("company", organization.company);
                        organizationJson.put("type", organization.type);
                        organizationJson.put("label", organization.label);
                        organizationJson.put("title", organization.title);
                        organizationJson.put("department", organization.department);
                        organizationJson.put("jobDescription", organization.jobDescription);
                        organizationJson.put("symbol", organization.symbol);
                        organizationJson.put("phoneticName", organization.phoneticName);
                        organizationJson.put("officeLocation", organization.officeLocation);
                    }
                    // note
                    if (contact.note != null) {
                        Note note = contact.note;
                        JSONObject noteJson = new JSONObject();
                        itemJson.put("note", noteJson);

                        noteJson.put("note", note.note);
                    }

                    // contact data
                    if (contact.phones.size() > 0) {
                        // Lists are written only when non-empty, and parseContacts looks up these
                        // keys with has. An empty list therefore round-trips as a missing key and
                        // comes back as the contact's own empty list. size() is called without a
                        // null check, so these lists must be non-null here too.
                        writePhones(itemJson, contact.phones);
                    }
                    if (contact.emails.size() > 0) {
                        writeEmails(itemJson, contact.emails);
                    }
                    if (contact.postals.size() > 0) {
                        writePostals(itemJson, contact.postals);
                    }
                    if (contact.events.size() > 0) {
                        writeEvents(itemJson, contact.events);
                    }
                    if (contact.ims.size() > 0) {
                        writeIms(itemJson, contact.ims);
                    }
                    if (contact.relations.size() > 0) {
                        writeRelations(itemJson, contact.relations);
                    }
                    if (contact.websites.size() > 0) {
                        writeWebsites(itemJson, contact.websites);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * count comes from the JSON, not from the array length, and unlike the top-level count it is
     * not range-checked. With count 2 and a one-element data array, the first phone is appended
     * and then getJSONObject(1) throws JSONException. Count 0 adds nothing, but data must still be
     * present.
     */
    private static void parsePhones(Contact contact, JSONObject json) throws JSONException {
        int count = json.getInt("count");
        List phones = contact.phones;
        JSONArray array = json.getJSONArray("data");
        JSONObject childJson;
        for (int i = 0; i < count; i++) {
            childJson = array.getJSONObject(i);
            Phone phone = new Phone();
            if (childJson.has("phone")) {
                // The JSON key "phone" fills the field number, and "type" fills phoneType.
                // writePhones uses the same pairing in reverse.
                phone.number = childJson.getString("phone");
            }
            if (childJson.has("type")) {
                phone.phoneType = childJson.getInt("type");
            }
            phones.add(phone);
        }
    }

    /**
     * Adds {"count": size, "data": [...]} under "phones" with one item per phone in list order.
     * The other write helpers below follow this layout under their own key.
     */
    private static void writePhones(JSONObject json, List phones) throws JSONException {
        JSONObject childJson = new JSONObject();
        json.put("phones", childJson);

        int count = phones.size();
        childJson.put("count", count);
        JSONArray array = new JSONArray();
        childJson.put("data", array);
        for (Iterator iterator = phones.iterator(); iterator.hasNext();) {
            Phone phone = (Phone) iterator.next();
            JSONObject jsonItem = new JSONObject();
            array.put(jsonItem);
            jsonItem.put("phone", phone.number);
            jsonItem.put("type", phone.phoneType);
        }
    }

    /**
     * Same layout and count behaviour as parsePhones. Each item's email, type and label keys are
     * optional and fill a new Email appended to contact.emails.
     */
    private static void parseEmails(Contact contact, JSONObject json) throws JSONException {
        int count = json.getInt("count");
        List emails = contact.emails;
        JSONArray array = json.getJSONArray("data");
        JSONObject childJson;
        for (int i = 0; i < count; i++) {
            childJson = array.getJSONObject(i);
            Email email = new Email();
            if (childJson.has("email")) {
                email.email = childJson.getString("email");
            }
            if (childJson.has("type")) {
                email.type = childJson.getInt("type");
            }
            if (childJson.has("label")) {
                email.label = childJson.getString("label");
            }
            emails.add(email);
        }
    }

    /**
     * Writes the three keys parseEmails reads. A null email or label is dropped by put and
     * restored as the Email default on load.
     */
    private static void writeEmails(JSONObject json, List emails) throws JSONException {
        JSONObject childJson = new JSONObject();
        json.put("emails", childJson);

        int count = emails.size();
        childJson.put("count", count);
        JSONArray array = new JSONArray();
        childJson.put("data", array);
        for (Iterator iterator = emails.iterator(); iterator.hasNext();) {
            Email email = (Email) iterator.next();
            JSONObject jsonItem = new JSONObject();
            array.put(jsonItem);
            jsonItem.put("email", email.email);
            jsonItem.put("type", email.type);
            jsonItem.put("label", email.label);
        }
    }

    /**
     * Reads up to ten optional keys per address. formattedAddress is stored alongside the separate
     * street, city and country parts, and neither is derived from the other here.
     */
    private static void parsePostals(Contact contact, JSONObject json) throws JSONException {
        int count = json.getInt("count");
        List postals = contact.postals;
        JSONArray array = json.getJSONArray("data");
        JSONObject childJson;
        for (int i = 0; i < count; i++) {
            childJson = array.getJSONObject(i);
            PostalAddress postal = new PostalAddress();
            if (childJson.has("formattedAddress")) {
                postal.formattedAddress = childJson.getString("formattedAddress");
            }
            if (childJson.has("type")) {
                postal.type = childJson.getInt("type");
            }
            if (childJson.has("label")) {
                postal.label = childJson.getString("label");
            }

            if (childJson.has("street")) {
                postal.street = childJson.getString("street");
            }
            if (childJson.has("pobox")) {
                postal.pobox = childJson.getString("pobox");
            }
            if (childJson.has("neighborhood")) {
                postal.neighborhood = childJson.getString("neighborhood");
            }
            if (childJson.has("city")) {
                postal.city = childJson.getString("city");
            }
            if (childJson.has("region")) {
                postal.region = childJson.getString("region");
            }
            if (childJson.has("postcode")) {
                postal.postcode = childJson.getString("postcode");
            }
            if (childJson.has("country")) {
                postal.country = childJson.getString("country");
            }
            postals.add(postal);
        }
    }

    /**
     * Writes the same ten keys parsePostals reads, under "postals" in the shared count and data
     * wrapper.
     */
    private static void writePostals(JSONObject json, List postals) throws JSONException {
        JSONObject childJson = new JSONObject();
        json.put("postals", childJson);

        int count = postals.size();
        childJson.put("count", count);
        JSONArray array = new JSONArray();
        childJson.put("data", array);
        for (Iterator iterator = postals.iterator(); iterator.hasNext();) {
            PostalAddress postal = (PostalAddress) iterator.next();
            JSONObject jsonItem = new JSONObject();
            array.put(jsonItem);
            jsonItem.put("formattedAddress", postal.formattedAddress);
            jsonItem.put("type", postal.type);
            jsonItem.put("label", postal.label);
            jsonItem.put("street", postal.street);
            jsonItem.put("pobox", postal.pobox);
            jsonItem.put("neighborhood", postal.neighborhood);
            jsonItem.put("city", postal.city);
            jsonItem.put("region", postal.region);
            jsonItem.put("postcode", postal.postcode);
            jsonItem.put("country", postal.country);
        }
    }

    /**
     * startDate is kept as the stored string. No date parsing or format check happens here, so any
     * text round-trips unchanged.
     */
    private static void parseEvents(Contact contact, JSONObject json) throws JSONException {
        int count = json.getInt("count");
        List events = contact.events;
        JSONArray array = json.getJSONArray("data");
        JSONObject childJson;
        for (int i = 0; i < count; i++) {
            childJson = array.getJSONObject(i);
            Event event = new Event();
            if (childJson.has("startDate")) {
                event.startDate = childJson.getString("startDate");
            }
            if (childJson.has("type")) {
                event.type = childJson.getInt("type");
            }
            if (childJson.has("label")) {
                event.label = childJson.getString("label");
            }
            events.add(event);
        }
    }

    /**
     * Writes startDate, type and label for each event, matching the keys parseEvents accepts.
     */
    private static void writeEvents(JSONObject json, List events) throws JSONException {
        JSONObject childJson = new JSONObject();
        json.put("events", childJson);

        int count = events.size();
        childJson.put("count", count);
        JSONArray array = new JSONArray();
        childJson.put("data", array);
        for (Iterator iterator = events.iterator(); iterator.hasNext();) {
            Event event = (Event) iterator.next();
            JSONObject jsonItem = new JSONObject();
            array.put(jsonItem);
            jsonItem.put("startDate", event.startDate);
            jsonItem.put("type", event.type);
            jsonItem.put("label", event.label);
        }
    }

    /**
     * Inside each item the key "data" holds the IM value. It is separate from the wrapper's "data"
     * array one level up, which only holds the items.
     */
    private static void parseIms(Contact contact, JSONObject json) throws JSONException {
        int count = json.getInt("count");
        List ims = contact.ims;
        JSONArray array = json.getJSONArray("data");
        JSONObject childJson;
        for (int i = 0; i < count; i++) {
            childJson = array.getJSONObject(i);
            InstantMessage im = new InstantMessage();
            // Read from the item object childJson, not from the wrapper json, so the two "data"
            // keys cannot collide.
            if (childJson.has("data")) {
                im.data = childJson.getString("data");
            }
            if (childJson.has("type")) {
                im.type = childJson.getInt("type");
            }
            if (childJson.has("label")) {
                im.label = childJson.getString("label");
            }
            if (childJson.has("protocol")) {
                im.protocol = childJson.getString("protocol");
            }
            if (childJson.has("customProtocol")) {
                im.customProtocol = childJson.getString("customProtocol");
            }
            ims.add(im);
        }
    }

    /**
     * Writes protocol and customProtocol as two independent strings. This code does not tie one to
     * the other, and both round-trip when non-null.
     */
    private static void writeIms(JSONObject json, List ims) throws JSONException {
        JSONObject childJson = new JSONObject();
        json.put("ims", childJson);

        int count = ims.size();
        childJson.put("count", count);
        JSONArray array = new JSONArray();
        childJson.put("data", array);
        for (Iterator iterator = ims.iterator(); iterator.hasNext();) {
            InstantMessage im = (InstantMessage) iterator.next();
            JSONObject jsonItem = new JSONObject();
            array.put(jsonItem);
            jsonItem.put("data", im.data);
            jsonItem.put("type", im.type);
            jsonItem.put("label", im.label);
            jsonItem.put("protocol", im.protocol);
            jsonItem.put("customProtocol", im.customProtocol);
        }
    }

    /**
     * Same count and data pattern as parsePhones, reading name, type and label into Relation
     * objects appended to contact.relations.
     */
    private static void parseRelations(Contact contact, JSONObject json) throws JSONException {
        int count = json.getInt("count");
        List relations = contact.relations;
        JSONArray array = json.getJSONArray("data");
        JSONObject childJson;
        for (int i = 0; i < count; i++) {
            childJson = array.getJSONObject(i);
            Relation relation = new Relation();
            if (childJson.has("name")) {
                relation.name = childJson.getString("name");
            }
            if (childJson.has("type")) {
                relation.type = childJson.getInt("type");
            }
            if (childJson.has("label")) {
                relation.label = childJson.getString("label");
            }
            relations.add(relation);
        }
    }

    /**
     * Writes name, type and label per relation under "relations", the key parseContacts checks
     * before calling parseRelations.
     */
    private static void writeRelations(JSONObject json, List relations) throws JSONException {
        JSONObject childJson = new JSONObject();
        json.put("relations", childJson);

        int count = relations.size();
        childJson.put("count", count);
        JSONArray array = new JSONArray();
        childJson.put("data", array);
        for (Iterator iterator = relations.iterator(); iterator.hasNext();) {
            Relation relation = (Relation) iterator.next();
            JSONObject jsonItem = new JSONObject();
            array.put(jsonItem);
            jsonItem.put("name", relation.name);
            jsonItem.put("type", relation.type);
            jsonItem.put("label", relation.label);
        }
    }

    /**
     * Same count and data pattern as parsePhones. url, type and label are optional per item, and
     * each item becomes a Website appended to contact.websites.
     */
    private static void parseWebsites(Contact contact, JSONObject json) throws JSONException {
        int count = json.getInt("count");
        List websites = contact.websites;
        JSONArray array = json.getJSONArray("data");
        JSONObject childJson = null;
        for (int i = 0; i < count; i++) {
            childJson = array.getJSONObject(i);
            Website website = new Website();
            if (childJson.has("url")) {
                website.url = childJson.getString("url");
            }
            if (childJson.has("type")) {
                website.type = childJson.getInt("type");
            }
            if (childJson.has("label")) {
                website.label = childJson.getString("label");
            }
            websites.add(website);
        }
    }

    /**
     * Writes url, type and label per website under "websites". A null url is dropped by put, so
     * that Website comes back with its default url after a reload.
     */
    private static void writeWebsites(JSONObject json, List websites) throws JSONException {
        JSONObject childJson = new JSONObject();
        json.put("websites", childJson);

        int count = websites.size();
        childJson.put("count", count);
        JSONArray array = new JSONArray();
        childJson.put("data", array);
        for (Iterator iterator = websites.iterator(); iterator.hasNext();) {
            Website website = (Website) iterator.next();
            JSONObject jsonItem = new JSONObject();
            array.put(jsonItem);
            jsonItem.put("url", website.url);
            jsonItem.put("type", website.type);
            jsonItem.put("label", website.label);
        }
    }
}
