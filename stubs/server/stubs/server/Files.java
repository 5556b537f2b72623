package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Bytes the server hands out: placeholder packages and images, and their MD5. */
public final class Files {

	private Files() {
	}

	/** A placeholder package (a zip with one text entry naming it). */
	public static byte[] apk(String name) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ZipOutputStream zip = new ZipOutputStream(out);
			ZipEntry entry = new ZipEntry("placeholder.txt");
			entry.setTime(0L);
			zip.putNextEntry(entry);
			zip.write(("placeholder package " + name + "\n").getBytes(StandardCharsets.UTF_8));
			zip.closeEntry();
			zip.close();
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Placeholder binary content (recovery images, patches): a fixed pattern named by its path. */
	public static byte[] blob(String name, int size) {
		byte[] seed = name.getBytes(StandardCharsets.UTF_8);
		byte[] b = new byte[size];
		for (int i = 0; i < size; i++) {
			b[i] = (byte) (seed[i % seed.length] + i / seed.length);
		}
		return b;
	}

	/** A 48x48 solid PNG whose colour comes from the name. */
	public static byte[] png(String name) {
		int[] pixels = new int[48 * 48];
		Arrays.fill(pixels, name.hashCode() & 0xffffff);
		return png(48, 48, pixels);
	}

	/** A PNG of the given RGB pixels, row by row. */
	public static byte[] png(int w, int h, int[] pixels) {
		try {
			ByteArrayOutputStream raw = new ByteArrayOutputStream();
			DeflaterOutputStream z = new DeflaterOutputStream(raw);
			for (int y = 0; y < h; y++) {
				z.write(0);
				for (int x = 0; x < w; x++) {
					int rgb = pixels[y * w + x];
					z.write((rgb >> 16) & 0xff);
					z.write((rgb >> 8) & 0xff);
					z.write(rgb & 0xff);
				}
			}
			z.close();
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			png.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
			ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
			int32(ihdr, w);
			int32(ihdr, h);
			ihdr.write(new byte[] { 8, 2, 0, 0, 0 });
			chunk(png, "IHDR", ihdr.toByteArray());
			chunk(png, "IDAT", raw.toByteArray());
			chunk(png, "IEND", new byte[0]);
			return png.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		int32(out, data.length);
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		out.write(t);
		out.write(data);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		int32(out, (int) crc.getValue());
	}

	private static void int32(ByteArrayOutputStream out, int v) {
		out.write((v >>> 24) & 0xff);
		out.write((v >>> 16) & 0xff);
		out.write((v >>> 8) & 0xff);
		out.write(v & 0xff);
	}

	public static String md5(byte[] data) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(data);
			StringBuilder sb = new StringBuilder();
			for (byte b : d) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
