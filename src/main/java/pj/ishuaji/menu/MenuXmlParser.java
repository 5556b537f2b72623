/*
 * Reads one XML stream into lists of MenuBean entries, one list each for the tool, brush and home
 * sections under the menu element. Each public getter sets a fresh pull parser on the shared
 * stream and uses advanceToTag to go down to menu, then to the section, then to each item in turn.
 * For every item it builds a bean from the item's attributes and fills extra fields from its child
 * elements until the closing item tag. Every getter consumes the same stream and nothing here
 * rewinds it, so a second getter call on one instance does not start again at the document's
 * beginning. Any exception empties the list being built.
 */
package pj.ishuaji.menu;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.LinkedList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

final class MenuXmlParser implements MenuSource {

	/**
	 * Keeps the stream without reading it; parsing happens only when a getter is called, and the
	 * stream is not closed anywhere here.
	 */
	MenuXmlParser(InputStream input) {
		this.input = input;
	}

	private final InputStream input;
	/**
	 * Empty namespace passed to every attribute lookup, so attributes are matched by their plain
	 * names.
	 */
	private static String attrNamespace = "";

	@Override
	public final List getMenus() {
		List menus = new LinkedList();
		int id;
		String title;
		String sub;
		String icon;
		boolean isNew;
		// A new parser on each call; no parser state carries over between the getters.
		XmlPullParser parser = Xml.newPullParser();

		try {
			int type;

			// Forces UTF-8 decoding of the stream instead of relying on an encoding detected from
			// the XML prolog.
			parser.setInput(input, "UTF-8");

			// 找到data下的menu节点
			if (advanceToTag(parser, "menu", "data")) {
				// 找到tool节点
				if (advanceToTag(parser, "tool", "menu")) {
					// Ids count from 0 within this list only and rise by one per item of a known
					// type; with items of type 1, 7 and 3, the beans get ids 0 and 1.
					id = 0;

					// 循环找到所有的item节点
					while (advanceToTag(parser, "item", "tool")) {
						// A missing type attribute makes parseInt fail, and a missing title, sub,
						// icon or new attribute makes trim throw on null; either lands in the
						// catch below and empties the whole list, not just this item.
						type = Integer.parseInt(
								parser.getAttributeValue(attrNamespace, "type"));
						// URLDecoder turns percent escapes into characters and '+' into spaces, so
						// "a%20b+c" becomes "a b c"; a malformed escape throws and also clears the
						// list. The icon attribute is kept undecoded.
						title = URLDecoder.decode(
								parser.getAttributeValue(attrNamespace, "title").trim());
						sub = URLDecoder.decode(
								parser.getAttributeValue(attrNamespace, "sub").trim());
						icon = parser.getAttributeValue(attrNamespace, "icon").trim();
						// Only the trimmed value 1 marks the entry as new; "true" or "2" give
						// false.
						isNew = parser.getAttributeValue(attrNamespace, "new").trim()
								.equalsIgnoreCase("1");

						// Types 1 to 4 map to Url, Dialog, Component and DetailDialog. Any other
						// type creates no bean and uses no id, and the next advanceToTag call
						// passes over that item's children while it looks for the next item start
						// tag.
						if (type == 1) {
							MenuBean menu = new MenuBean(id++, title, sub, icon,
									MenuType.Url, isNew);
							// Starts from the item's own start tag and walks its content. Each
							// nextText call reads a child's text and leaves the parser on that
							// child's end tag, which the following parser.next() steps past.
							int eventType = parser.getEventType();
							while (eventType != XmlPullParser.END_DOCUMENT) {
								parser.next();
								eventType = parser.getEventType();
								if (eventType == XmlPullParser.START_TAG) {
									String tagName = parser.getName();
									// A Url entry reads only url and extras; any other child is
									// walked past without effect.
									if (tagName.equalsIgnoreCase("url")) {
										menu.setExtra(parser.nextText().trim());
									} else if (tagName.equalsIgnoreCase("extras")) {
										// The trimmed extras text goes to
										// MenuBean.parseKeyValuePairs to be split into pairs.
										menu.parseKeyValuePairs(parser.nextText().trim());
									}
								} else if (eventType == XmlPullParser.END_TAG) {
									String tagName = parser.getName();
									// The bean is added only on reaching the closing item tag; if
									// the document ends first, the loop exits and this entry is
									// dropped.
									if (tagName.equalsIgnoreCase("item")) {
										menus.add(menu);
										break;
									}
								}
							}
						} else if (type == 2) {
							// nextText throws if a child element holds nested elements, and that
							// also clears the whole list.
							MenuBean menu = new MenuBean(id++, title, sub, icon,
									MenuType.Dialog, isNew);
							int eventType = parser.getEventType();
							while (eventType != XmlPullParser.END_DOCUMENT) {
								parser.next();
								eventType = parser.getEventType();
								if (eventType == XmlPullParser.START_TAG) {
									String tagName = parser.getName();
									if (tagName.equalsIgnoreCase("url")) {
										menu.setExtra(parser.nextText().trim());
									} else if (tagName.equalsIgnoreCase("desc")) {
										// desc, name and title texts are URL-decoded, while url,
										// pkg and class texts are stored as written.
										menu.setExtra2(URLDecoder.decode(parser.nextText().trim()));
									} else if (tagName.equalsIgnoreCase("pkg")) {
										menu.setExtra3(parser.nextText().trim());
									} else if (tagName.equalsIgnoreCase("name")) {
										menu.setExtra5(URLDecoder.decode(parser.nextText().trim()));
									} else if (tagName.equalsIgnoreCase("title")) {
										// This child title fills extra4 and is separate from the
										// title attribute already passed to the constructor.
										menu.setExtra4(URLDecoder.decode(parser.nextText().trim()));
									} else if (tagName.equalsIgnoreCase("code")) {
										// A non-numeric code text throws NumberFormatException and
										// clears the list.
										menu.setExtra8(Integer.parseInt(parser.nextText().trim()));
									} else if (tagName.equalsIgnoreCase("class")) {
										menu.setExtra9(parser.nextText().trim());
									} else if (tagName.equalsIgnoreCase("extras")) {
										menu.parseKeyValuePairs(parser.nextText().trim());
									}
								} else if (eventType == XmlPullParser.END_TAG) {
									String tagName = parser.getName();
									if (tagName.equalsIgnoreCase("item")) {
										menus.add(menu);
										break;
									}
								}
							}
						} else if (type == 3) {
							// Component entries read only class, code and extras; url or desc
							// children are ignored for this type.
							MenuBean menu = new MenuBean(id++, title, sub, icon,
									MenuType.Component, isNew);
							int eventType = parser.getEventType();
							while (eventType != XmlPullParser.END_DOCUMENT) {
								parser.next();
								eventType = parser.getEventType();
								if (eventType == XmlPullParser.START_TAG) {
									String tagName = parser.getName();
									if (tagName.equalsIgnoreCase("class")) {
										menu.setExtra9(parser.nextText().trim());
									} else if (tagName.equalsIgnoreCase("code")) {
										menu.setExtra8(Integer.parseInt(parser.nextText().trim()));
									} else if (tagName.equalsIgnoreCase("extras")) {
										menu.parseKeyValuePairs(parser.nextText().trim());
									}
								} else if (eventType == XmlPullParser.END_TAG) {
									String tagName = parser.getName();
									if (tagName.equalsIgnoreCase("item")) {
										menus.add(menu);
										break;
									}
								}
							}
						} else if (type == 4) {
							// DetailDialog entries read every child a Dialog entry reads, plus
							// brief (decoded into extra6) and icon (kept raw in extra7).
							MenuBean menu = new MenuBean(id++, title, sub, icon,
									MenuType.DetailDialog, isNew);
							int eventType = parser.getEventType();
							while (eventType != XmlPullParser.END_DOCUMENT) {
								parser.next();
								eventType = parser.getEventType();
								if (eventType == XmlPullParser.START_TAG) {
									String tagName = parser.getName();
									if (tagName.equalsIgnoreCase("url")) {
										menu.setExtra(parser.nextText().trim());
									} else if (tagName.equalsIgnoreCase("desc")) {
										menu.setExtra2(URLDecoder.decode(parser.nextText().trim()));
									} else if (tagName.equalsIgnoreCase("pkg")) {
										menu.setExtra3(parser.nextText().trim());
									} else if (tagName.equalsIgnoreCase("name")) {
										menu.setExtra5(URLDecoder.decode(parser.nextText().trim()));
									} else if (tagName.equalsIgnoreCase("title")) {
										menu.setExtra4(URLDecoder.decode(parser.nextText().trim()));
									} else if (tagName.equalsIgnoreCase("brief")) {
										menu.setExtra6(URLDecoder.decode(parser.nextText().trim()));
									} else if (tagName.equalsIgnoreCase("icon")) {
										// This child icon is separate from the icon attribute on
										// the item tag.
										menu.setExtra7(parser.nextText().trim());
									} else if (tagName.equalsIgnoreCase("code")) {
										menu.setExtra8(Integer.parseInt(parser.nextText().trim()));
									} else if (tagName.equalsIgnoreCase("class")) {
										menu.setExtra9(parser.nextText().trim());
									} else if (tagName.equalsIgnoreCase("extras")) {
										menu.parseKeyValuePairs(parser.nextText().trim());
									}
								} else if (eventType == XmlPullParser.END_TAG) {
									String tagName = parser.getName();
									if (tagName.equalsIgnoreCase("item")) {
										menus.add(menu);
										break;
									}
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// Catches runtime errors as well as parser and I/O errors; clearing means callers get
			// either every parsed item or none.
			e.printStackTrace();
			menus.clear();
		}
		// Empty when the menu or tool element is missing, when the tool section has no item of a
		// known type, or after any error.
		return menus;
	}

	@Override
	public final List getBanners() {
		// Same walk as getMenus, but over the brush section; the per-type handling of child
		// elements is identical.
		List menus = new LinkedList();
		int id;
		String title;
		String sub;
		String icon;
		boolean isNew;
		XmlPullParser parser = Xml.newPullParser();

		try {
			int type;

			// Reads from wherever the shared stream now stands, so the result depends on whether
			// another getter already used this stream.
			parser.setInput(input, "UTF-8");

			// 找到data下的menu节点
			if (advanceToTag(parser, "menu", "data")) {
				// 找到brush节点
				if (advanceToTag(parser, "brush", "menu")) {
					// Banner ids restart at 0, so they can repeat ids used in the tool or home
					// lists.
					id = 0;

					// Stops at the closing brush tag; items inside other sections are not
					// collected here.
					while (advanceToTag(parser, "item", "brush")) {
						type = Integer.parseInt(
								parser.getAttributeValue(attrNamespace, "type"));
						title = URLDecoder.decode(
								parser.getAttributeValue(attrNamespace, "title").trim());
						sub = URLDecoder.decode(
								parser.getAttributeValue(attrNamespace, "sub").trim());
						icon = parser.getAttributeValue(attrNamespace, "icon").trim();
						isNew = parser.getAttributeValue(attrNamespace, "new").trim()
								.equalsIgnoreCase("1");

						// Same mapping from type number to MenuType as in getMenus.
						if (type == 1) {
							MenuBean menu = new MenuBean(id++, title, sub, icon,
									MenuType.Url, isNew);
							int eventType = parser.getEventType();
							while (eventType != XmlPullParser.END_DOCUMENT) {
								parser.next();
								eventType = parser.getEventType();
								if (eventType == XmlPullParser.START_TAG) {
									String tagName = parser.getName();
									if (tagName.equalsIgnoreCase("url")) {
										menu.setExtra(parser.nextText().trim());
									} else if (tagName.equalsIgnoreCase("extras")) {
										menu.parseKeyValuePairs(parser.nextText().trim());
									}
								} else if (eventType == XmlPullParser.END_TAG) {
									String tagName = parser.getName();
									if (tagName.equalsIgnoreCase("item")) {
										// Added only once the closing item tag is seen; an item
										// cut off by the end of the document is lost.
										menus.add(menu);
										break;
									}
								}
							}
						} else if (type == 2) {
							MenuBean menu = new MenuBean(id++, title, sub, icon,
									MenuType.Dialog, isNew);
							int eventType = parser.getEventType();
							while (eventType != XmlPullParser.END_DOCUMENT) {
								parser.next();
								eventType = parser.getEventType();
								if (eventType == XmlPullParser.START_TAG) {
									String tagName = parser.getName();
									if (tagName.equalsIgnoreCase("url")) {
										menu.setExtra(parser.nextText().trim());
									} else if (tagName.equalsIgnoreCase("desc")) {
										menu.setExtra2(URLDecoder.decode(parser.nextText().trim()));
									} else if (tagName.equalsIgnoreCase("pkg")) {
										menu.setExtra3(parser.nextText().trim());
									} else if (tagName.equalsIgnoreCase("name")) {
										menu.setExtra5(URLDecoder.decode(parser.nextText().trim()));
									} else if (tagName.equalsIgnoreCase("title")) {
										menu.setExtra4(URLDecoder.decode(parser.nextText().trim()));
									} else if (tagName.equalsIgnoreCase("code")) {
										// A non-numeric code text ends the whole parse with an
										// empty list.
										menu.setExtra8(Integer.parseInt(parser.nextText().trim()));
									} else if (tagName.equalsIgnoreCase("class")) {
										menu.setExtra9(parser.nextText().trim());
									} else if (tagName.equalsIgnoreCase("extras")) {
										menu.parseKeyValuePairs(parser.nextText().trim());
									}
								} else if (eventType == XmlPullParser.END_TAG) {
									String tagName = parser.getName();
									if (tagName.equalsIgnoreCase("item")) {
										menus.add(menu);
										break;
									}
								}
							}
						} else if (type == 3) {
							// Component banners read only class, code and extras.
							MenuBean menu = new MenuBean(id++, title, sub, icon,
									MenuType.Component, isNew);
							int eventType = parser.getEventType();
							while (eventType != XmlPullParser.END_DOCUMENT) {
								parser.next();
								eventType = parser.getEventType();
								if (eventType == XmlPullParser.START_TAG) {
									String tagName = parser.getName();
									if (tagName.equalsIgnoreCase("class")) {
										menu.setExtra9(parser.nextText().trim());
									} else if (tagName.equalsIgnoreCase("code")) {
										menu.setExtra8(Integer.parseInt(parser.nextText().trim()));
									} else if (tagName.equalsIgnoreCase("extras")) {
										menu.parseKeyValuePairs(parser.nextText().trim());
									}
								} else if (eventType == XmlPullParser.END_TAG) {
									String tagName = parser.getName();
									if (tagName.equalsIgnoreCase("item")) {
										menus.add(menu);
										break;
									}
								}
							}
						} else if (type == 4) {
							// DetailDialog banners also read brief and icon children, beyond what
							// Dialog banners read.
							MenuBean menu = new MenuBean(id++, title, sub, icon,
									MenuType.DetailDialog, isNew);
							int eventType = parser.getEventType();
							while (eventType != XmlPullParser.END_DOCUMENT) {
								parser.next();
								eventType = parser.getEventType();
								if (eventType == XmlPullParser.START_TAG) {
									String tagName = parser.getName();
									if (tagName.equalsIgnoreCase("url")) {
										menu.setExtra(parser.nextText().trim());
									} else if (tagName.equalsIgnoreCase("desc")) {
										menu.setExtra2(URLDecoder.decode(parser.nextText().trim()));
									} else if (tagName.equalsIgnoreCase("pkg")) {
										menu.setExtra3(parser.nextText().trim());
									} else if (tagName.equalsIgnoreCase("name")) {
										menu.setExtra5(URLDecoder.decode(parser.nextText().trim()));
									} else if (tagName.equalsIgnoreCase("title")) {
										menu.setExtra4(URLDecoder.decode(parser.nextText().trim()));
									} else if (tagName.equalsIgnoreCase("brief")) {
										menu.setExtra6(URLDecoder.decode(parser.nextText().trim()));
									} else if (tagName.equalsIgnoreCase("icon")) {
										menu.setExtra7(parser.nextText().trim());
									} else if (tagName.equalsIgnoreCase("code")) {
										menu.setExtra8(Integer.parseInt(parser.nextText().trim()));
									} else if (tagName.equalsIgnoreCase("class")) {
										menu.setExtra9(parser.nextText().trim());
									} else if (tagName.equalsIgnoreCase("extras")) {
										menu.parseKeyValuePairs(parser.nextText().trim());
									}
								} else if (eventType == XmlPullParser.END_TAG) {
									String tagName = parser.getName();
									if (tagName.equalsIgnoreCase("item")) {
										menus.add(menu);
										break;
									}
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// Any failure, including one in a single item, discards every banner parsed so far.
			e.printStackTrace();
			menus.clear();
		}
		// Returns a raw LinkedList of MenuBean, possibly empty.
		return menus;
	}

	@Override
	public final List getShortcuts() {
		// Reads the home section with the same rules as getMenus and getBanners.
		List menus = new LinkedList();
		int id;
		String title;
		String sub;
		String icon;
		boolean isNew;
		XmlPullParser parser = Xml.newPullParser();

		try {
			int type;

			parser.setInput(input, "UTF-8");

			// 找到data下的menu节点
			if (advanceToTag(parser, "menu", "data")) {
				// 找到home节点
				if (advanceToTag(parser, "home", "menu")) {
					// Shortcut ids restart at 0, independent of the other two lists.
					id = 0;

					// Stops at the closing home tag, or when no further item start tag appears
					// before the end of the document.
					while (advanceToTag(parser, "item", "home")) {
						type = Integer.parseInt(
								parser.getAttributeValue(attrNamespace, "type"));
						title = URLDecoder.decode(
								parser.getAttributeValue(attrNamespace, "title").trim());
						sub = URLDecoder.decode(
								parser.getAttributeValue(attrNamespace, "sub").trim());
						icon = parser.getAttributeValue(attrNamespace, "icon").trim();
						isNew = parser.getAttributeValue(attrNamespace, "new").trim()
								.equalsIgnoreCase("1");

						// Same mapping from type number to MenuType as in the other two getters.
						if (type == 1) {
							MenuBean menu = new MenuBean(id++, title, sub, icon,
									MenuType.Url, isNew);
							int eventType = parser.getEventType();
							while (eventType != XmlPullParser.END_DOCUMENT) {
								parser.next();
								eventType = parser.getEventType();
								if (eventType == XmlPullParser.START_TAG) {
									String tagName = parser.getName();
									if (tagName.equalsIgnoreCase("url")) {
										menu.setExtra(parser.nextText().trim());
									} else if (tagName.equalsIgnoreCase("extras")) {
										menu.parseKeyValuePairs(parser.nextText().trim());
									}
								} else if (eventType == XmlPullParser.END_TAG) {
									String tagName = parser.getName();
									if (tagName.equalsIgnoreCase("item")) {
										// Added only when the closing item tag is reached.
										menus.add(menu);
										break;
									}
								}
							}
						} else if (type == 2) {
							MenuBean menu = new MenuBean(id++, title, sub, icon,
									MenuType.Dialog, isNew);
							int eventType = parser.getEventType();
							while (eventType != XmlPullParser.END_DOCUMENT) {
								parser.next();
								eventType = parser.getEventType();
								if (eventType == XmlPullParser.START_TAG) {
									String tagName = parser.getName();
									if (tagName.equalsIgnoreCase("url")) {
										menu.setExtra(parser.nextText().trim());
									} else if (tagName.equalsIgnoreCase("desc")) {
										menu.setExtra2(URLDecoder.decode(parser.nextText().trim()));
									} else if (tagName.equalsIgnoreCase("pkg")) {
										menu.setExtra3(parser.nextText().trim());
									} else if (tagName.equalsIgnoreCase("name")) {
										menu.setExtra5(URLDecoder.decode(parser.nextText().trim()));
									} else if (tagName.equalsIgnoreCase("title")) {
										menu.setExtra4(URLDecoder.decode(parser.nextText().trim()));
									} else if (tagName.equalsIgnoreCase("code")) {
										// A non-numeric code text ends the whole parse with an
										// empty list.
										menu.setExtra8(Integer.parseInt(parser.nextText().trim()));
									} else if (tagName.equalsIgnoreCase("class")) {
										menu.setExtra9(parser.nextText().trim());
									} else if (tagName.equalsIgnoreCase("extras")) {
										menu.parseKeyValuePairs(parser.nextText().trim());
									}
								} else if (eventType == XmlPullParser.END_TAG) {
									String tagName = parser.getName();
									if (tagName.equalsIgnoreCase("item")) {
										menus.add(menu);
										break;
									}
								}
							}
						} else if (type == 3) {
							// Component shortcuts read only class, code and extras.
							MenuBean menu = new MenuBean(id++, title, sub, icon,
									MenuType.Component, isNew);
							int eventType = parser.getEventType();
							while (eventType != XmlPullParser.END_DOCUMENT) {
								parser.next();
								eventType = parser.getEventType();
								if (eventType == XmlPullParser.START_TAG) {
									String tagName = parser.getName();
									if (tagName.equalsIgnoreCase("class")) {
										menu.setExtra9(parser.nextText().trim());
									} else if (tagName.equalsIgnoreCase("code")) {
										menu.setExtra8(Integer.parseInt(parser.nextText().trim()));
									} else if (tagName.equalsIgnoreCase("extras")) {
										menu.parseKeyValuePairs(parser.nextText().trim());
									}
								} else if (eventType == XmlPullParser.END_TAG) {
									String tagName = parser.getName();
									if (tagName.equalsIgnoreCase("item")) {
										menus.add(menu);
										break;
									}
								}
							}
						} else if (type == 4) {
							// DetailDialog shortcuts read every Dialog child plus brief and icon.
							MenuBean menu = new MenuBean(id++, title, sub, icon,
									MenuType.DetailDialog, isNew);
							int eventType = parser.getEventType();
							while (eventType != XmlPullParser.END_DOCUMENT) {
								parser.next();
								eventType = parser.getEventType();
								if (eventType == XmlPullParser.START_TAG) {
									String tagName = parser.getName();
									if (tagName.equalsIgnoreCase("url")) {
										menu.setExtra(parser.nextText().trim());
									} else if (tagName.equalsIgnoreCase("desc")) {
										menu.setExtra2(URLDecoder.decode(parser.nextText().trim()));
									} else if (tagName.equalsIgnoreCase("pkg")) {
										menu.setExtra3(parser.nextText().trim());
									} else if (tagName.equalsIgnoreCase("name")) {
										menu.setExtra5(URLDecoder.decode(parser.nextText().trim()));
									} else if (tagName.equalsIgnoreCase("title")) {
										menu.setExtra4(URLDecoder.decode(parser.nextText().trim()));
									} else if (tagName.equalsIgnoreCase("brief")) {
										menu.setExtra6(URLDecoder.decode(parser.nextText().trim()));
									} else if (tagName.equalsIgnoreCase("icon")) {
										menu.setExtra7(parser.nextText().trim());
									} else if (tagName.equalsIgnoreCase("code")) {
										menu.setExtra8(Integer.parseInt(parser.nextText().trim()));
									} else if (tagName.equalsIgnoreCase("class")) {
										menu.setExtra9(parser.nextText().trim());
									} else if (tagName.equalsIgnoreCase("extras")) {
										menu.parseKeyValuePairs(parser.nextText().trim());
									}
								} else if (eventType == XmlPullParser.END_TAG) {
									String tagName = parser.getName();
									if (tagName.equalsIgnoreCase("item")) {
										menus.add(menu);
										break;
									}
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// Any failure discards every shortcut parsed so far.
			e.printStackTrace();
			menus.clear();
		}
		return menus;
	}

	/**
	 * Moves the parser forward one event at a time until it reaches a start tag named tagName
	 * (returns true), an end tag named endTagName (returns false) or the end of the document
	 * (returns false), comparing names case-insensitively. It calls next() before looking, so the
	 * event it starts on is never matched; with the parser on the tool start tag, a search for
	 * "item" finds the first item start tag after it. Depth is not tracked, so a deeper tag with a
	 * matching name also counts.
	 */
	private static boolean advanceToTag(XmlPullParser parser, String tagName,
			String endTagName) throws IOException, XmlPullParserException {
		for (int eventType = parser.getEventType();
				eventType != XmlPullParser.END_DOCUMENT; eventType = parser
						.getEventType()) {
			parser.next();
			eventType = parser.getEventType();
			// On a match the parser is left on that start tag, so the caller can read its
			// attributes straight away.
			if (eventType == XmlPullParser.START_TAG && parser.getName()
					.equalsIgnoreCase(tagName)) {
				return true;
			} else if (eventType == XmlPullParser.END_TAG && parser.getName()
					.equalsIgnoreCase(endTagName)) {
				return false;
			}
		}

		// Reached only when the document ends before either tag is found.
		return false;
	}
}
