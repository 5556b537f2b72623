package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

public class StubServerTest {

	@BeforeClass
	public static void start() {
		StubServer.start();
	}

	@Test
	public void answersTheMenuConfigAndRecordsTheRequest() throws Exception {
		StubServer.clearRequests();
		String config = new String(get("http://api.example/data/lvmenu?menuversion=1&imei=86001"), StandardCharsets.UTF_8);
		assertTrue(config, config.contains("\"code\":1"));
		String menufile = field(config, "menufile");
		String md5 = field(config, "md5");

		byte[] file = get(menufile);
		assertEquals(md5, Files.md5(file));
		String xml = new String(Base64.getDecoder().decode(file), StandardCharsets.UTF_8);
		assertTrue(xml, xml.contains("<for>pj.ishuaji</for>"));
		assertTrue(xml, xml.contains("<tool>") && xml.contains("<brush>") && xml.contains("<home>"));

		Request seen = StubServer.lastRequest("/data/lvmenu");
		assertEquals("api.example", seen.host);
		assertEquals("1", seen.param("menuversion"));
		assertEquals("86001", seen.param("imei"));

		// the same md5 back: nothing new
		String again = new String(get("http://api.example/data/lvmenu?menuversion=1&md5=" + md5), StandardCharsets.UTF_8);
		assertEquals("{\"code\":0}", again);
	}

	private static String field(String json, String name) {
		Matcher m = Pattern.compile("\"" + name + "\":\"([^\"]*)\"").matcher(json);
		assertTrue(json, m.find());
		return m.group(1);
	}

	private static byte[] get(String url) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		assertEquals(200, c.getResponseCode());
		InputStream in = c.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) != -1) {
			out.write(buf, 0, n);
		}
		in.close();
		return out.toByteArray();
	}
}
