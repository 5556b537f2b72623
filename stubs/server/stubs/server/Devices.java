package stubs.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The phones the server knows: Build.MODEL, brand and the name the server shows for it. */
public final class Devices {

	public static final class Device {
		public final String model;
		public final String brand;
		public final String name;

		Device(String model, String brand, String name) {
			this.model = model;
			this.brand = brand;
			this.name = name;
		}

		/** The model as a file name: letters and digits, the rest '_'. */
		public String fileName() {
			return model.replaceAll("[^A-Za-z0-9]", "_");
		}

		public String recoveryPath() {
			return "/recovery/" + fileName() + ".img";
		}

		public String patchPath() {
			return "/patch/" + fileName() + ".zip";
		}

		public byte[] recovery() {
			return Files.blob("recovery " + model, 4096);
		}

		public byte[] patch() {
			return Files.blob("patch " + model, 1024);
		}
	}

	public static final List<Device> ALL;

	static {
		List<Device> list = new ArrayList<Device>();
		list.add(new Device("GT-I9300", "samsung", "三星 Galaxy S3"));
		list.add(new Device("GT-N7100", "samsung", "三星 Galaxy Note2"));
		list.add(new Device("MI 2", "Xiaomi", "小米 2"));
		list.add(new Device("Nexus 4", "google", "Nexus 4"));
		list.add(new Device("HUAWEI C8813", "HUAWEI", "华为 C8813"));
		ALL = Collections.unmodifiableList(list);
	}

	private Devices() {
	}

	/** The device for a Build.MODEL (case-insensitive), or null. */
	public static Device find(String model) {
		if (model == null) {
			return null;
		}
		for (Device d : ALL) {
			if (d.model.equalsIgnoreCase(model.trim())) {
				return d;
			}
		}
		return null;
	}

	static Device byFileName(String fileName) {
		for (Device d : ALL) {
			if (d.fileName().equals(fileName)) {
				return d;
			}
		}
		return null;
	}
}
